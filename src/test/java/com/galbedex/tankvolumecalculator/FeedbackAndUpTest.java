/*
 * Drives ActivityMain under Robolectric through two toolbar actions and checks what each leaves
 * behind. The feedback item must first show a dialog and start nothing. Only the dialog's positive
 * button starts a chooser, which wraps a plain-text send intent with an empty body and a subject
 * built from the package name. The up test opens the second home row, confirms the navigation
 * controller is on the general form, then sends android.R.id.home as a menu click and expects the
 * home destination back.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndUpTest {
    @Test
    public void feedbackItemAsksFirstThenOpensTheSendChooser() {
        ActivityMain activity = AppDriver.start();
        AppDriver.clickMenu(activity, R.id.mnitFeedback);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // getNextStartedActivity takes the intent off Robolectric's queue, so null here proves
        // nothing was started before the dialog was answered.
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppDriver.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Feedback: com.galbedex.tankvolumecalculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void upArrowOnTheFormReturnsHome() {
        ActivityMain activity = AppDriver.start();
        AppDriver.clickRow(activity, 1);
        assertEquals(R.id.fmGeneralForm, activity.getNavController().getCurrentDestination().getId());

        AppDriver.clickMenu(activity, android.R.id.home);
        assertEquals(R.id.fmHome, activity.getNavController().getCurrentDestination().getId());
        // The up arrow is hidden again on the start screen.
        assertFalse((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
