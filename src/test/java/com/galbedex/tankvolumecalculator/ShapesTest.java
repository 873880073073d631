/*
 * Unit-tests the shape calculators alone, without Android. check builds a MapValues from dimension
 * pairs, adds level and density, and runs the calculator that TankShapeFactory gives for a
 * home-list index. It then compares all five results and the engine number within 1e-4. Each test
 * passes the hand-worked total and liquid volumes; empty volume, percent and weight are derived
 * from those two inside check.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.tank.TankShapeFactory;
import tank.model.Calculation;

/** Each shape's volumes against hand-worked results, reached by its home-list index. */
public class ShapesTest {
    static final double PI = Math.PI, R3 = Math.sqrt(3), D = 1e-4;
    /**
     * With density 2, every expected weight is twice the liquid volume.
     */
    static final double DENSITY = 2;
    /** Segment of a unit circle filled to 0.5: acos(0.5) − 0.5·√(2·0.5 − 0.5²). */
    static final double SEGMENT = PI / 3 - R3 / 4;

    /** Computes shape {@code index} with the dimensions plus level and density, and checks it. */
    static void check(int index, double total, double level, double liquid, Object... dims) {
        MapValues values = MapValues.of(dims);
        // These are put after the dimensions, so level and density override any same-named keys in
        // dims.
        values.values.put("level", level);
        values.values.put("density", DENSITY);
        // The first argument is null here, so these calculators must compute from the values
        // alone.
        Calculation c = TankShapeFactory.getCalculator(index).calculate(null, values);
        String at = "shape " + index + " level " + level;
        assertEquals(at, total, c.getTotalVolume(), D);
        assertEquals(at, liquid, c.getOccupiedVolume(), D);
        assertEquals(at, total - liquid, c.getEmptyVolume(), D);
        // For example, the cylinder at level 1 gives 100·π/(3π) ≈ 33.3333.
        assertEquals(at, 100 * liquid / total, c.getOccupiedPercent(), D);
        assertEquals(at, DENSITY * liquid, c.getWeight(), D);
        // FmResult reopens a saved result with getCalculator(engine).
        assertEquals(at, index, c.getEngine());
    }

    @Test
    public void straightTanksFillTheirCrossSectionToTheLevel() {
        check(0, 24, 1, 6, "a", 2, "b", 3, "h", 4);              // 2·3·4, 2·3·1
        check(1, 3 * PI, 1, PI, "diameter", 2, "height", 3);     // π·1²·3, π·1²·1
    }

    @Test
    public void verticalTanksFillTheBottomPartFirst() {
        Object[] conical = {"d", 2, "h1", 3, "h2", 3};
        double conicalTotal = 4 * PI;                            // π·1²·3 + π·1²·3/3
        // Level 0 gives nothing, level 1.5 stays inside the cone, and level 4 passes into the
        // cylinder.
        check(2, conicalTotal, 0, 0, conical);
        check(2, conicalTotal, 1.5, PI / 8, conical);            // π·0.5²·1.5/3
        check(2, conicalTotal, 4, 2 * PI, conical);              // π·1²·3/3 + π·1²·1

        Object[] truncated = {"topDiameter", 4, "bottomDiameter", 2, "h1", 1, "coneHeight", 2};
        double truncatedTotal = 4 * PI + 14 * PI / 3;            // π·2²·1 + 2·π/3·(2² + 2·1 + 1²)
        check(3, truncatedTotal, 0, 0, truncated);
        // The frustum widens linearly from radius 1 to 2 over height 2, so at level 1 the radius
        // is 1 + 1·½ = 1.5.
        check(3, truncatedTotal, 1, 4.75 * PI / 3, truncated);   // radius 1.5: 1·π/3·(1.5² + 1.5·1 + 1²)
        check(3, truncatedTotal, 2.5, 14 * PI / 3 + 2 * PI, truncated); // frustum + π·2²·0.5

        // The bottom is a cap of height 1 on a sphere of radius (3² + 1²)/(2·1) = 5.
        Object[] halfSphere = {"diameter", 6, "cylinderHeight", 2, "bottomSphereHeight", 1};
        double halfSphereTotal = 18 * PI + 14 * PI / 3;          // π·3²·2 + π·1²·(3·5 − 1)/3
        check(4, halfSphereTotal, 0, 0, halfSphere);
        check(4, halfSphereTotal, 0.5, 29 * PI / 24, halfSphere); // π·0.5²·(3·5 − 0.5)/3
        check(4, halfSphereTotal, 2, 14 * PI / 3 + 9 * PI, halfSphere); // cap + π·3²·1

        // Top 4×6, bottom 2×3, frustum height 3, box height 1.
        Object[] pyramid = {"a", 4, "b", 6, "c", 2, "d", 3, "height1", 1, "height2", 3};
        check(5, 66, 0, 0, pyramid);                             // 4·6·1 + 3/3·(24 + 6 + √(24·6))
        // The sides grow linearly from 2×3 to 4×6 over height 3, so halfway up they are 3×4.5.
        check(5, 66, 1.5, 14.25, pyramid);                       // to 3×4.5: 1.5/3·(6 + 13.5 + √(6·13.5))
        // The full frustum is 66 − 24 = 42, and level 3.5 adds 0.5 of the 4×6 box on top.
        check(5, 66, 3.5, 54, pyramid);                          // 42 + 4·6·0.5
    }

    @Test
    public void horizontalTanksAndSphereFillASegmentOfTheirSection() {
        Object[] unit = {"diameter", 2, "length", 3};
        // Each horizontal tank's liquid is its section's segment area times the length 3.
        check(6, 3 * PI, 0.5, 3 * SEGMENT, unit);                // π·1²·3, segment·3
        // A 2 (vertical) by 4 ellipse is a unit circle stretched ×2 sideways.
        check(7, 6 * PI, 0.5, 2 * 3 * SEGMENT, "a", 2, "b", 4, "length", 3);
        // Two half-sphere heads: a sphere, and a sphere cap π·0.5²·(3 − 0.5)/3 = 5π/24.
        check(8, 3 * PI + 4 * PI / 3, 0.5, 3 * SEGMENT + 5 * PI / 24, unit);
        // Two 2:1 elliptical heads, π·2³/24 each: half a sphere's cap, 5π/48.
        check(9, 3 * PI + 2 * PI / 3, 0.5, 3 * SEGMENT + 5 * PI / 48, unit);
        // Two ASME F&D heads, 0.30939·π·2³/12 each, filled 3ρ² − 2ρ³ at ρ = 0.5/2.
        double head = 0.30939 * PI * 8 / 12;
        // With ρ = 0.25, 3·0.0625 − 2·0.015625 = 0.15625 of each head holds liquid.
        check(10, 3 * PI + 2 * head, 0.5, 3 * SEGMENT + 2 * head * (3 * 0.0625 - 2 * 0.015625), unit);
        check(11, 4 * PI / 3, 0.5, 5 * PI / 24, "diameter", 2);  // 4π·1³/3, π·0.5²·(3·1 − 0.5)/3
    }
}
