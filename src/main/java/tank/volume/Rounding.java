/*
 * Rounds to a set number of decimals; round keeps four, so 1.23456 becomes 1.2346.
 */
package tank.volume;

public class Rounding {
    public static double round(double value) {
        return roundToDigits(value, 4);
    }

    public static double roundToDigits(double value, int digits) {
        double scale = Math.pow(10, digits);
        return Math.round(value * scale) / scale;
    }
}
