package tank.volume;

public class Cylinder {
    /**
     * Volume of a cylinder given its radius and length.
     *
     * \param radius the radius of the cylinder
     * \param length the length of the cylinder
     */
    public static double volume(double radius, double length) {
        return Circle.area(radius) * length;
    }

    public static double partialVolume(double radius, double length, double level) {
        // Cross-section segment area times length. level must stay within 0..2·radius, or the
        // result is NaN.
        return Circle.segmentArea(radius, level) * length;
    }
}
