/*
 * Checks that a substituted value holding a '%' does not upset the matching of later %name%
 * variables.
 */
package com.mc.common.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class VariableUtilTest {

    @Test
    public void valueWithAPercentSignLeavesLaterVariablesReplaced() {
        Map<String, String> variables = new HashMap<String, String>();
        variables.put("d", "10%");
        variables.put("p", "shoes");

        // %d% becomes "10%", and that new '%' must not pair up with the '%' that opens %p%.
        assertEquals("Save 10% on shoes", new VariableUtil("Save %d% on %p%").replaceVariables(variables));
    }
}
