package tank.volume;

public class HorizontalTank {
    /**
     * Volume per unit length of a horizontal tank with flat heads and an elliptical cross-section
     * of the given height and width (a round one when both are the diameter).
     */
    public static double fullVolume(double height, double width) {
        return Math.PI * height * width / 4.0;
    }

    /**
     * The same volume per unit length, filled up to the given level.
     */
    public static double partialVolume(double height, double width, double level) {
        // level must lie within 0..height. Level 0 gives x = 1 and volume 0; outside that range,
        // acos or sqrt yields NaN.
        double x = 1.0 - level * 2.0 / height;
        return width * height / 4.0
                * (Math.acos(x) - x * Math.sqrt(level * 4.0 / height - Math.pow(level, 2.0) * 4.0 / Math.pow(height, 2.0)));
    }
}
