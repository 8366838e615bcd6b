package com.ad.cleanertemplate.util;

import java.util.Locale;

/**
 * Formats byte counts in 1024 steps, from B to TB, e.g. 1536 MB with one decimal is "1.5 GB".
 */
public class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
    private static final SizeFormatter INSTANCE = new SizeFormatter();

    public static SizeFormatter getInstance() {
        return INSTANCE;
    }

    public String format(long bytes, int decimals, String separator) {
        double value = bytes;
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + decimals + "f", value) + separator + UNITS[unit];
    }
}
