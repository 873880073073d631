package tank.volume;

public class DomedCylinder {
    public static double volume(double radius, double length) {
        // The radius serves both parts, and half of it scales the dome.
        return Cylinder.volume(radius, length) + Dome.volume(radius, radius / 2);
    }

    public static double partialVolume(double radius, double length, double level) {
        return Cylinder.partialVolume(radius, length, level) + Dome.capVolume(radius, radius / 2, level);
    }
}
