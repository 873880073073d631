/*
 * Full circle area, and the area of the segment up to a level measured from the bottom: level r
 * gives πr²/2, and level 2r gives πr².
 */
package tank.volume;

public class Circle {
    public static double area(double radius) {
        return Math.PI * Math.pow(radius, 2);
    }


    public static double segmentArea(double radius, double level) {
        return Math.pow(radius, 2) * Math.acos((radius - level) / radius) - (radius - level) * Math.sqrt((2 * radius) * level - Math.pow(level, 2));
    }
}
