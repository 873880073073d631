/*
 * Starts the whole app under Robolectric and prints its application class, toolbar title, screen
 * label, shape names and banner visibility. The only assertion is that twelve shapes are listed,
 * matching indexes 0 to 11 in ShapesTest.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, with Robolectric as its host: ApplicationMain is created from the manifest, then
 * ActivityMain; prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Runs whatever the start posted to the main looper before the views are read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rcvItemList);
        list.measure(0, 0);
        // Rows exist only once the list is laid out, and the 5000-pixel height leaves room for all
        // twelve to be bound.
        list.layout(0, 0, 1080, 5000);
        List<String> shapes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shapes.add(((TextView) list.getChildAt(i).findViewById(R.id.tvItemMenuName)).getText().toString());
        }
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Screen: " + activity.getNavController().getCurrentDestination().getLabel());
        shapes.forEach(name -> System.out.println("  " + name));
        boolean bannerShown = activity.findViewById(R.id.adContainerWrapper).getVisibility() == View.VISIBLE;
        System.out.println("Banner shown: " + bannerShown);
        assertEquals(12, shapes.size());
    }
}
