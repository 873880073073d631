/*
 * Saves a computed cylinder, reopens it from the saved-results list and checks that the form is
 * restored and keeps an edit across a stop and restart. The activity is built with a controller
 * rather than AppDriver.start, so that its life cycle can be driven at the end.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galbedex.tankvolumecalculator.fragment.FmGeneralForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tank.shape.CylinderTank;

@RunWith(RobolectricTestRunner.class)
public class SavedResultsTest {
    @Test
    public void reopensASavedResultInTheFormOfItsShape() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain activity = controller.get();
        AppDriver.idle();
        AppDriver.openFilledCylinder(activity);
        AppDriver.click(activity.findViewById(R.id.btCalculate));
        AppDriver.click(activity.findViewById(R.id.imbtSaveForm));

        // Another shape is opened before the list, so the saved result must bring back its own.
        activity.onBackPressed();
        AppDriver.idle();
        AppDriver.clickRow(activity, 0);
        AppDriver.clickMenu(activity, R.id.mnitSavedResult);

        View row = AppDriver.row(activity, 0);
        assertEquals("Cylinder", ((TextView) row.findViewById(R.id.tvItemTitle)).getText().toString());
        // 9.4248 is π·1²·3 for diameter 2 and height 3, rounded to four decimals.
        assertEquals("Total volume: 9.4248",
                ((TextView) row.findViewById(R.id.tvItemSubtitle)).getText().toString());

        // On this list the row's more button reopens the form directly instead of showing a popup.
        AppDriver.click(row.findViewById(R.id.btItemMore));
        assertEquals(R.id.fmGeneralForm, activity.getNavController().getCurrentDestination().getId());
        FmGeneralForm reopened = (FmGeneralForm) AppDriver.screen(activity);
        assertTrue(reopened.getSelectedForm() instanceof CylinderTank);
        // Restored values are written as doubles, hence 2.0 rather than 2.
        assertEquals("2.0", reopened.getInput("diameter").getText().toString());
        assertEquals("3.0", reopened.getInput("height").getText().toString());
        assertEquals("1.5", reopened.getInput("level").getText().toString());

        // An edit survives leaving the app and coming back to it.
        reopened.getInput("level").setText("2.5");
        // The calls pause, stop, restart and resume mimic leaving the app and returning; the same
        // fragment object is read afterwards.
        controller.pause().stop().restart().resume();
        AppDriver.idle();
        assertEquals("2.5", reopened.getInput("level").getText().toString());
    }
}
