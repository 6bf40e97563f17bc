/*
 * Checks that a shell command with a large output exits with code zero and returns its whole
 * output.
 */
package com.renvirix.ft.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Running shell commands and collecting what they print. */
public class ShellUtilsTest {

    /**
     * The timeout turns a hanging command into a test failure instead of a stuck build.
     */
    @Test(timeout = 20000)
    public void aCommandPrintingMoreThanThePipeHoldsFinishesWithAllItsOutput() {
        ShellUtils.CommandResult result = ShellUtils.execCmd("seq 1 100000", false);
        assertEquals(0, result.result);
        // 488895 is the digit count of 1 to 100000 (9+180+2700+36000+450000+6), so the expected
        // text carries no line separators.
        assertEquals(488895, result.successMsg.length());
    }
}
