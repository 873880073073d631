/*
 * Area of a rectangle as the product of its two sides.
 */
package tank.volume;

public class Rectangle {
    public static double area(double l, double w) {
        return l * w;
    }
}
