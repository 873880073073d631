/*
 * Maps a tank shape index to a calculator instance obtained through ObjectFactory.getInstance.
 * Indices 0 to 11 each select one shape class, so the order of the cases must match however the
 * caller numbers its shapes. Any other index falls back to the vertical cylinder.
 */
package app.tank;

import app.core.util.ObjectFactory;

import tank.shape.TankShape;
import tank.shape.RectangularTank;
import tank.shape.CylinderTank;
import tank.shape.CylinderConicalTank;
import tank.shape.ConicalTruncatedTank;
import tank.shape.CylinderHalfSphereTank;
import tank.shape.RectangularTruncatedPyramidTank;
import tank.shape.HorizontalCylinder;
import tank.shape.HorizontalEllipse;
import tank.shape.HorizontalCylinderCapsule;
import tank.shape.HorizontalCylinderElliptical;
import tank.shape.HorizontalCylinderTorispherical;
import tank.shape.SphereTank;

public class TankShapeFactory {
    public static TankShape getCalculator(int tankIndex) {
        switch (tankIndex) {
            case 0:
                return ObjectFactory.getInstance(RectangularTank.class);
            case 1:
                return ObjectFactory.getInstance(CylinderTank.class);
            case 2:
                return ObjectFactory.getInstance(CylinderConicalTank.class);
            case 3:
                return ObjectFactory.getInstance(ConicalTruncatedTank.class);
            case 4:
                return ObjectFactory.getInstance(CylinderHalfSphereTank.class);
            case 5:
                return ObjectFactory.getInstance(RectangularTruncatedPyramidTank.class);
            case 6:
                return ObjectFactory.getInstance(HorizontalCylinder.class);
            case 7:
                return ObjectFactory.getInstance(HorizontalEllipse.class);
            case 8:
                return ObjectFactory.getInstance(HorizontalCylinderCapsule.class);
            case 9:
                return ObjectFactory.getInstance(HorizontalCylinderElliptical.class);
            case 10:
                return ObjectFactory.getInstance(HorizontalCylinderTorispherical.class);
            case 11:
                return ObjectFactory.getInstance(SphereTank.class);
            default:
                // Any index outside 0 to 11, including negative values, gets the same cylinder
                // calculator as index 1.
                return ObjectFactory.getInstance(CylinderTank.class);
        }
    }
}
