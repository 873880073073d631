/*
 * Exercises the fluid-density screen. The first test starts from the 8 built-in rows and creates a
 * fluid with the add button. It then edits, duplicates and deletes that fluid through each row's
 * popup menu, and ends by finding it in a tank form's material spinner. The second test feeds the
 * create form a blank name and then a negative density, expecting a toast each time and no stored
 * fluid. The helpers read a row's title, open a row's menu and run one item.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.galbedex.tankvolumecalculator.fragment.FmMaterial;
import com.galbedex.tankvolumecalculator.fragment.FmMaterialCreate;
import com.galbedex.tankvolumecalculator.fragment.FmMaterialEdit;

import app.tank.FluidData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FluidsJobTest {
    @Test
    public void createsEditsDuplicatesAndDeletesAFluid() {
        ActivityMain activity = AppDriver.start();
        AppDriver.clickMenu(activity, R.id.mnitFluidDensity);
        assertTrue(AppDriver.screen(activity) instanceof FmMaterial);
        // Only the 8 built-in fluids are listed at the start; new ones are appended after them,
        // hence index 8 below.
        assertEquals(8, AppDriver.list(activity).getChildCount());
        assertEquals("Water", title(activity, 0));

        AppDriver.click(activity.findViewById(R.id.fabAdd));
        assertTrue(AppDriver.screen(activity) instanceof FmMaterialCreate);
        AppDriver.type(activity, R.id.edtMaterialName, "Crude oil");
        AppDriver.type(activity, R.id.edtMaterialDensity, "0.9");
        AppDriver.click(activity.findViewById(R.id.btSave));
        assertEquals("Crude oil", title(activity, 8));
        assertEquals("Crude oil", FluidData.getFluidLabels()[8]);

        Menu menu = rowMenu(activity, 8);
        // A user fluid's popup holds three items, and edit, duplicate and delete are each used
        // below.
        assertEquals(3, menu.size());
        perform(menu, R.id.mnitMaterialEdit);
        assertTrue(AppDriver.screen(activity) instanceof FmMaterialEdit);
        assertEquals("0.9", ((TextView) activity.findViewById(R.id.edtMaterialDensity)).getText().toString());
        AppDriver.type(activity, R.id.edtMaterialName, "Light oil");
        AppDriver.click(activity.findViewById(R.id.btSave));
        // Saving an edit replaces the row instead of adding one, so the count stays at 9.
        assertEquals(9, AppDriver.list(activity).getChildCount());
        assertEquals("Light oil", title(activity, 8));

        perform(rowMenu(activity, 8), R.id.mnitMaterialDuplicate);
        assertEquals(10, AppDriver.list(activity).getChildCount());
        assertEquals("Light oil", title(activity, 9));
        perform(rowMenu(activity, 9), R.id.mnitMaterialDelete);
        assertEquals(9, AppDriver.list(activity).getChildCount());
        // Nine rows are shown but the DAO holds only one, so the built-in fluids are not stored
        // there.
        assertEquals(1, DBMain.getMaterialDao().queryAll().size());

        Menu builtIn = rowMenu(activity, 0);
        // A built-in row offers only duplicate, so it cannot be edited or deleted from this menu.
        assertEquals(1, builtIn.size());
        assertEquals(R.id.mnitMaterialDuplicate, builtIn.getItem(0).getItemId());

        // Leaving the list and opening the second home row shows the form, whose spinner now lists
        // 9 fluids with the user one last.
        activity.onSupportNavigateUp();
        AppDriver.idle();
        AppDriver.clickRow(activity, 1);
        Spinner spinner = activity.findViewById(R.id.spMaterial);
        assertEquals(9, spinner.getCount());
        assertEquals("Light oil", spinner.getItemAtPosition(8));
    }

    @Test
    public void createFormRefusesABlankNameAndANegativeDensity() {
        ActivityMain activity = AppDriver.start();
        AppDriver.clickMenu(activity, R.id.mnitFluidDensity);
        AppDriver.click(activity.findViewById(R.id.fabAdd));

        AppDriver.type(activity, R.id.edtMaterialDensity, "1");
        AppDriver.click(activity.findViewById(R.id.btSave));
        assertEquals(activity.getString(R.string.error_name_can_not_be_blank), ShadowToast.getTextOfLatestToast());

        AppDriver.type(activity, R.id.edtMaterialName, "Tar");
        AppDriver.type(activity, R.id.edtMaterialDensity, "-1");
        AppDriver.click(activity.findViewById(R.id.btSave));
        assertEquals(activity.getString(R.string.error_density_can_not_be_less_than_0),
                ShadowToast.getTextOfLatestToast());

        assertTrue(AppDriver.screen(activity) instanceof FmMaterialCreate);
        // Both refused saves leave the create screen open and nothing in the database.
        assertTrue(DBMain.getMaterialDao().queryAll().isEmpty());
    }

    private static String title(ActivityMain activity, int position) {
        return ((TextView) AppDriver.row(activity, position).findViewById(R.id.tvItemTitle)).getText().toString();
    }

    /** Taps the row's "more" button and returns the menu of the popup it opens. */
    private static Menu rowMenu(ActivityMain activity, int position) {
        AppDriver.click(AppDriver.row(activity, position).findViewById(R.id.btItemMore));
        // This reads whichever popup was shown last, so it relies on the click above having shown
        // one.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        return popup.getMenu();
    }

    private static void perform(Menu menu, int itemId) {
        // performIdentifierAction runs the item's click handling; idle then runs the work queued
        // on the main thread, so the caller sees its result.
        menu.performIdentifierAction(itemId, 0);
        AppDriver.idle();
    }
}
