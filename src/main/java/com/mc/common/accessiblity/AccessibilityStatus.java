/*
 * Maps agent accessibility states to integer codes and derives a status from an error message by
 * substring matching, defaulting to Offline.
 */
package com.mc.common.accessiblity;

public enum AccessibilityStatus
{
	 Offline(0),
	 Online(1),
	 NotApplicable(3),
     OldAgent(4);
	
	  public final int code;
	  
	  public static AccessibilityStatus getStatusTypeByError (String errMessage)
	  {
		  //return Offline
		  AccessibilityStatus status = AccessibilityStatus.Offline;
		  String notApplicableError = "Couldn't reach enabled App or accessibility service";
		  String oldAgentError = "Code 18 not implemented";
		  // This check runs before the old-agent text, so a message containing both yields
		  // NotApplicable; a null message throws NullPointerException.
		  if (errMessage.contains(notApplicableError))
		  {
			  status = AccessibilityStatus.NotApplicable;
		  }
		  else if (errMessage.contains(oldAgentError))
		  {
			  status = AccessibilityStatus.OldAgent;
		  }
		  
		  return status;
	  }
	  private AccessibilityStatus(int code) {
	    this.code = code;
	  }

	  /**
	   * Gets status for integer.
	   *
	   * @param i the i
	   * @return the status for integer
	   */
	  public static AccessibilityStatus getByInt(int i) {
	    for (AccessibilityStatus value : AccessibilityStatus.values()) {
	      if (value.code == i) {
	        return value;
	      }
	    }
	    // Any code without a constant, such as 2, falls back to NotApplicable.
	    return AccessibilityStatus.NotApplicable;
	  } 

}
