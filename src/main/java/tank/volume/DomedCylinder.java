package tank.volume;

public class DomedCylinder {
    public static double volume(double length, double diameter) {
        // The first argument acts as the radius for both parts, and half of it scales the dome.
        return Cylinder.volume(length, diameter) + Dome.volume(length, length / 2);
    }

    public static double partialVolume(double length, double diameter, double level) {
        return Cylinder.partialVolume(length, diameter, level) + Dome.capVolume(length, length / 2, level);
    }
}
