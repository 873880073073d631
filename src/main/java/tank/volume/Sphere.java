/*
 * Sphere volume, cap volume up to a level, and the volume of a cap given its base radius and
 * height.
 */
package tank.volume;

public class Sphere {
    public static double volume(double radius) {
        // volume(1) returns 4π/3.
        return Math.pow(radius, 3.0) * (4.0 * Math.PI / 3.0);
    }

    /**
     * πh²(3r−h)/3 with h as the level; a level of 2r gives the full 4πr³/3.
     */
    public static double capVolume(double radius, double level) {
        return Math.pow(level, 2.0) * (Math.PI / 3.0) * (radius * 3.0 - level);
    }

    public static double chordCapVolume(double radius, double height) {
        return Math.pow(height, 2.0) * (Math.PI / 3.0) * (Sphere.sphereRadius(radius, height) * 3.0 - height);
    }

    /**
     * Sphere radius from cap base radius a and height h as (a²+h²)/2h; a=3, h=1 gives 5.
     */
    public static double sphereRadius(double radius, double height) {
        return (Math.pow(radius, 2) + Math.pow(height, 2)) / (height * 2);
    }
}
