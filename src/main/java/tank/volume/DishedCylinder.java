package tank.volume;

public class DishedCylinder {
    /**
     * This function calculates the volume of a cylinder capped with
     * two dished heads.
     *
     * \param radius the radius of the tank
     * \param length the length of the cylinder
     */
    public static double volume(double radius, double length) {
        // Two identical heads are added. The partial form passes the same height to the cylinder
        // and to both heads.
        return Cylinder.volume(radius, length) + DishedHead.volume(radius) * 2;
    }

    public static double partialVolume(double radius, double length, double height) {
        return Cylinder.partialVolume(radius, length, height) + DishedHead.partialVolume(radius, height) * 2;
    }
}
