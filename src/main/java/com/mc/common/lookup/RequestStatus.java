package com.mc.common.lookup;

/**
 * Request statuses with int codes 0 to 3 and a lookup from code to constant.
 */
public enum RequestStatus
{
    NOT_REQUESTED(0),
    WAITING(1),
    APPROVED(2),
    REJECTED(3);

    //////////////////////////////////////////////
    // Members
    //////////////////////////////////////////////

    private final int code;

    //////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////

    private RequestStatus(int _code)
    {
        this.code = _code;
    }

    //////////////////////////////////////////////
    // Accessors
    //////////////////////////////////////////////

    public int getCode()
    {
        return this.code;
    }

    /**
     * Overloads the built-in valueOf(String) with an int parameter. Unlike the other code lookups
     * in these enums, it throws instead of returning a default, so valueOf(4) throws
     * IllegalArgumentException with "Unknown request status code: 4".
     */
    public static RequestStatus valueOf(int code)
    {
        for(RequestStatus possibleMatch : RequestStatus.values())
        {
            if(possibleMatch.code == code)
            {
                return possibleMatch;
            }
        }
        throw new IllegalArgumentException("Unknown request status code: " + code);
    }


}
