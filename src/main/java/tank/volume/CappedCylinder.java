package tank.volume;

public class CappedCylinder {
    public static double volume(double radius, double length) {
        // One full sphere is added. Both calls receive the same radius.
        return Cylinder.volume(radius, length) + Sphere.volume(radius);
    }

    public static double partialVolume(double radius, double length, double level) {
        return Cylinder.partialVolume(radius, length, level) + Sphere.capVolume(radius, level);
    }
}
