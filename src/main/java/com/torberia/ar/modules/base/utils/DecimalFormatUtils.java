package com.torberia.ar.modules.base.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatUtils {

    /**
     * A new formatter for amounts: at most two decimals, trailing zeros dropped, halves rounded up
     * (99.0 gives "99", 9.5 gives "9.5", 0.125 gives "0.13"). A new instance per call, because
     * DecimalFormat is not thread-safe.
     */
    public static DecimalFormat createDecimalFormat() {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }
}
