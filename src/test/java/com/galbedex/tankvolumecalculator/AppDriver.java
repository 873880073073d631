/*
 * Each action ends with idle, which runs the main looper's queued work, so navigation and fragment
 * transactions started by a tap finish before the test checks anything. list lays the RecyclerView
 * out by hand so that rows exist as children that row can index. screen reads the current
 * destination from the nav host.
 */
package com.galbedex.tankvolumecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.tankvolumecalculator.fragment.FmGeneralForm;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as a user would, in Robolectric: starts ActivityMain, taps rows and menu items.
 */
public final class AppDriver {
    public static ActivityMain start() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Flushes the work posted while the activity was being set up.
        idle();
        return activity;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The shown list, laid out so that its rows exist.
     */
    public static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rcvItemList);
        // Exactly 1080 wide and up to 20000 tall, so every row of a short list fits and gets a
        // child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    public static View row(Activity activity, int position) {
        // The child index equals the adapter position only while the list is unscrolled and all
        // rows fit in the laid-out height.
        return list(activity).getChildAt(position);
    }

    public static void clickRow(Activity activity, int position) {
        row(activity, position).performClick();
        idle();
    }

    public static void clickMenu(Activity activity, int itemId) {
        // The shadow dispatches the item to the activity's options handling as a user tap would.
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static Fragment screen(ActivityMain activity) {
        return activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Opens the Cylinder form from the home list and fills D = 2, H1 = 3, H2 = 1.5.
     */
    public static FmGeneralForm openFilledCylinder(ActivityMain activity) {
        // Position 1 is the second home row, the Cylinder entry.
        clickRow(activity, 1);
        FmGeneralForm form = (FmGeneralForm) screen(activity);
        form.getInput("diameter").setText("2");
        form.getInput("height").setText("3");
        form.getInput("level").setText("1.5");
        return form;
    }

    public static void type(Activity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }
}
