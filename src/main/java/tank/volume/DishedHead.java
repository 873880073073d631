package tank.volume;

public class DishedHead {
    /**
     * This value is public and mutable, and both methods read it. At 0.06 the first term of alpha
     * is zero.
     */
    public static double factor = 0.06;

    /**
     * Volume of a single dished head; its diameter is twice the given radius.
     *
     * \param radius the radius of the dished head
     */
    public static double volume(double radius) {
        double diameter = radius * 2.0;
        double outerDiameter = diameter + 0.0;
        // With factor 0.06, alpha is 0.30939 for any nonzero diameter. A zero diameter gives NaN.
        double alpha = (factor * diameter - 0.06 * outerDiameter) * 1.7197 / diameter + 0.30939 - 0.0 / outerDiameter + Math.pow(0.0 / outerDiameter, 2.0) * 0.98997;
        double headVolume = Math.pow(diameter, 3.0) * alpha * Math.PI / 12.0;
        double ratio = diameter / diameter;
        return headVolume * (Math.pow(ratio, 2.0) * 3.0 - Math.pow(ratio, 3.0) * 2.0);
    }


    /**
     * Volume of a single dished head filled up to the given height.
     */
    public static double partialVolume(double radius, double height) {
        double diameter = radius * 2.0;
        double outerDiameter = diameter + 0.0;
        double alpha = (factor * diameter - 0.06 * outerDiameter) * 1.7197 / diameter + 0.30939 - 0.0 / outerDiameter + Math.pow(0.0 / outerDiameter, 2.0) * 0.98997;
        double headVolume = Math.pow(diameter, 3.0) * alpha * Math.PI / 12.0;
        // Height 0 gives 0. Height equal to diameter gives the full volume, matching volume().
        double ratio = height / diameter;
        return headVolume * (Math.pow(ratio, 2.0) * 3.0 - Math.pow(ratio, 3.0) * 2.0);
    }
}
