/*
 * Base circle area times height; radius 1 and height 2 give 2π.
 */
package tank.volume;

public class CylinderVolume {

    public static double volume(double radius, double height) {
        return Circle.area(radius) * height;
    }
}
