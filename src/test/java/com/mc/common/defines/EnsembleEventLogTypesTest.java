/*
 * Checks that getByInt maps code 5 to the EnsembleStarted event type.
 */
package com.mc.common.defines;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnsembleEventLogTypesTest {

    @Test
    public void getByIntReturnsTheEventTypeWithThatCode() {
        assertEquals(EnsembleEventLogTypes.EnsembleStarted, EnsembleEventLogTypes.getByInt(5));
    }
}
