/*
 * Plain JUnit checks of Calculation. Dimensions added one by one come back from their stored
 * strings in order, and a calculation stores NaN figures as 0 while keeping infinities.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

import app.tank.TankShapeFactory;
import tank.model.Calculation;
import tank.model.Dimension;

public class CalculationTest {
    @Test
    public void dimensionStringsGiveBackTheAddedDimensions() {
        Calculation c = new Calculation();
        // Dimension takes the label, the key and the value, in that order.
        c.addDimension(new Dimension("Diameter (D)", "diameter", 2.5));
        // 1.0E7 checks that a large value survives storage as text.
        c.addDimension(new Dimension("Length (L)", "length", 1.0E7));
        c.addDimension(new Dimension("Liquid level (H)", "level", 0.125));

        List<Dimension> back = c.getDimensionValues();
        assertEquals(3, back.size());
        String[][] expected = {{"Diameter (D)", "diameter"}, {"Length (L)", "length"},
                {"Liquid level (H)", "level"}};
        double[] values = {2.5, 1.0E7, 0.125};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], back.get(i).getDimen());
            assertEquals(expected[i][1], back.get(i).getKey());
            // A delta of 0 demands the exact double back.
            assertEquals(values[i], back.get(i).getValue(), 0);
        }
        // The leading ";" leaves an empty first key.
        assertArrayEquals(new String[]{"", "diameter", "length", "level"}, c.getDimenKeyArray());
    }

    @Test
    public void anEmptyFormStoresNaNAsZeroButKeepsInfinity() {
        // All inputs 0: the torispherical head's alpha is 0/0, so every figure comes out NaN.
        Calculation empty = TankShapeFactory.getCalculator(10).calculate(null, MapValues.of());
        double[] figures = {empty.getTotalVolume(), empty.getEmptyVolume(), empty.getOccupiedVolume(),
                empty.getOccupiedPercent(), empty.getWeight()};
        // new double[5] is five zeros, so all five figures must be exactly 0.
        assertArrayEquals(new double[5], figures, 0);

        // A cylinder of height 0 with liquid in it: π/0 stays +Infinity.
        Calculation flat = TankShapeFactory.getCalculator(1)
                .calculate(null, MapValues.of("diameter", 2, "level", 1));
        assertEquals(Double.POSITIVE_INFINITY, flat.getOccupiedPercent(), 0);
    }
}
