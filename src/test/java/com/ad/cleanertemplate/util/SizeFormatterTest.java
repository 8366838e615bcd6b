/*
 * Checks the 1024 steps, the decimals and the separator. 1536L << 20 is 1536 MB, which becomes 1.5
 * GB, and 2048 TB stays in TB because the loop stops at the last unit.
 */
package com.ad.cleanertemplate.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeFormatterTest {
    private final SizeFormatter formatter = SizeFormatter.getInstance();

    @Test
    public void stepsBy1024FromBytesUpToTerabytes() {
        assertEquals("1023.0 B", formatter.format(1023, 1, " "));
        assertEquals("1.5 GB", formatter.format(1536L << 20, 1, " "));
        assertEquals("2 MB", formatter.format(2L << 20, 0, " "));
        assertEquals("1.00-KB", formatter.format(1024, 2, "-"));
        assertEquals("2048.0 TB", formatter.format(2048L << 40, 1, " "));
    }
}
