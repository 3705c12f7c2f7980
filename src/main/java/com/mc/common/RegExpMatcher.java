package com.mc.common;

/**
 * Implements matcher interface. 
 * Uses regular expression matching.
 */
public class RegExpMatcher implements Matcher<String, String>
{
    @Override
    public boolean matches(String regExp, String str)
    {
        // The second argument is the pattern, and punctuation or whitespace around the first is
        // ignored.
        return regExp.matches("[\\p{Punct}\\s]*" + str + "[\\p{Punct}\\s]*");
    }
}
