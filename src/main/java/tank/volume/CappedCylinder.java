package tank.volume;

public class CappedCylinder {
    public static double volume(double diameter, double length) {
        // One full sphere is added. Both calls receive the same first argument.
        return Cylinder.volume(diameter, length) + Sphere.volume(diameter);
    }

    public static double partialVolume(double diameter, double length, double level) {
        return Cylinder.partialVolume(diameter, length, level) + Sphere.capVolume(diameter, level);
    }
}
