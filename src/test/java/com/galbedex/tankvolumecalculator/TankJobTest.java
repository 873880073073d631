/*
 * Fills a cylinder form, picks a fluid from the spinner and checks the result text printed after
 * Calculate.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.galbedex.tankvolumecalculator.fragment.FmGeneralForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TankJobTest {
    @Test
    public void computesACylinderFromTheHomeList() {
        ActivityMain activity = AppDriver.start();
        FmGeneralForm form = AppDriver.openFilledCylinder(activity);
        Spinner spinner = activity.findViewById(R.id.spMaterial);
        // Position 3 of the fluid spinner writes density 13.55 into the form.
        spinner.setSelection(3);
        AppDriver.idle();
        assertEquals("13.55", form.getInput("density").getText().toString());

        AppDriver.click(activity.findViewById(R.id.btCalculate));
        String result = ((TextView) activity.findViewById(R.id.tvResult)).getText().toString();
        // Diameter 2, height 3 and level 1.5 give a total of 3π ≈ 9.4248, half of it full, and a
        // weight of 13.55·4.7124 ≈ 63.8529.
        assertEquals("Total volume:\n  9.4248\nEmpty volume:\n  4.7124\nOccupied volume:\n  4.7124\n"
                + "Occupied percent:\n  50.0000\nWeight:\n  63.8529", result);
        // Calculating also leaves a record on the form.
        assertTrue(form.getRecord() != null);
    }
}
