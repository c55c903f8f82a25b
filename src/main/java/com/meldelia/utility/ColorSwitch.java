package com.meldelia.utility;

/**
 * Splits a colour written as hex text ("#RRGGBB" or "RRGGBB") into its red, green and blue parts.
 */
public class ColorSwitch {

    private int r;
    private int g;
    private int b;

    public void hex2Rgb(String hex) {
        // "#1A2B3C" gives r 26, g 43, b 60. Fewer than six digits throws
        // StringIndexOutOfBoundsException; a non-hex pair throws NumberFormatException after the
        // earlier parts are already set.
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        r = Integer.parseInt(digits.substring(0, 2), 16);
        g = Integer.parseInt(digits.substring(2, 4), 16);
        b = Integer.parseInt(digits.substring(4, 6), 16);
    }

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }
}
