package tank.volume;

public class HorizontalTank {
    /**
     * Full volume of a horizontal cylindrical tank with flat heads.
     */
    public static double fullVolume(double diameter, double length) {
        return Math.PI * diameter * length / 4.0;
    }

    /**
     * Volume of a horizontal cylindrical tank with flat heads filled up to the given level.
     */
    public static double partialVolume(double diameter, double length, double level) {
        // level must lie within 0..diameter. Level 0 gives x = 1 and volume 0; outside that range,
        // acos or sqrt yields NaN.
        double x = 1.0 - level * 2.0 / diameter;
        return length * diameter / 4.0
                * (Math.acos(x) - x * Math.sqrt(level * 4.0 / diameter - Math.pow(level, 2.0) * 4.0 / Math.pow(diameter, 2.0)));
    }
}
