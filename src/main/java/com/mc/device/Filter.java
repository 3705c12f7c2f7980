/*
 * Maps filter operators between their display text and a stored operator value, and turns a value
 * string back into its operator, falling back to UNKNOWN.
 */
package com.mc.device;

import com.mc.common.Log;

/**
 * The enumeration of all possible operators. 
 */
public enum Filter
{
	EQUALS("is","="),
	NOT_EQUAL_TO("is not", "<>"),
	STARTS_WITH("starts with", "LIKE'%"),
	CONTAINS("contains", "LIKE"),
	DOES_NOT_CONTAIN("does not contain","NOT LIKE"),
	
	LESS_THAN("less than","<"),
	GREATER_THAN("greater than",">"),
	LESS_OR_EQUAL("less or equal","<="),
	GREATER_OR_EQUAL("greater or equal",">="),
	UNKNOWN("unknown", "unknown");
	
	private final String operatorText;
	private final String operatorValue;
	
	Filter(final String operatorText, final String operatorValue) 
	{
		this.operatorText = operatorText;
		this.operatorValue = operatorValue;
	}
	
	public String getText()
	{
		return this.operatorText;
	}
	
	public String getValue()
	{
		return this.operatorValue;
	}
	
    /**
     * Returns the display text, so a list of operators shows "is" or "less than" rather than the
     * constant names.
     */
    @Override
    public String toString() 
    {
        return getText();
    }
    
    /**
     * Matches on the value, ignoring case, in declaration order; for example "like" gives
     * CONTAINS. A null or unmatched value is logged and gives UNKNOWN.
     */
    public static Filter getByValue(final String requestedValue) 
    {
        for (Filter operator : Filter.values()) 
        {
            if (operator.getValue().equalsIgnoreCase(requestedValue)) 
            {
                return operator;
            }
        }
        Log.debug1("Operator", "Unknown operator specified: " + requestedValue);
        return UNKNOWN;
    }
}
