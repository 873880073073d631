/*
 * Home screen that lists the tank shapes as a single-column menu of text-and-icon items. Picking
 * an item stores the matching calculator from TankShapeFactory as FmGeneralForm's selected shape,
 * then navigates to that form. The options menu leads to saved results or to the fluid density
 * list.
 */
package com.galbedex.tankvolumecalculator.fragment;

import android.view.MenuItem;

import com.galbedex.tankvolumecalculator.R;

import app.menu.MenuAdapter;
import app.menu.MenuItem2;
import app.menu.MenuListFragment;
import app.tank.TankShapeFactory;
import app.ui.adapter.MenuTextIconAdapter;

import java.util.Arrays;
import java.util.List;

public class FmHome extends MenuListFragment {
    public FmHome() {
        this.setHasOptionsMenu(true);
    }

    public void openGeneralForm(int index) {
        // The shape must be set before navigating, because FmGeneralForm reads the static field
        // when its view inflates.
        FmGeneralForm.setSelectedForm(TankShapeFactory.getCalculator(index));
        this.navigateTo(R.id.action_fmHome_to_fmGeneralForm);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both checks fall through to the base handler, and its return value is passed back
        // whichever item was chosen.
        if (item.getItemId() == R.id.mnitSavedResult) {
            this.navigateTo(R.id.action_fmHome_to_fmResult);
        }

        if (item.getItemId() == R.id.mnitFluidDensity) {
            this.navigateTo(R.id.action_fmHome_to_fmMaterial);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public List<MenuItem2> createSampleItems() {
        // Each item passes its factory position, 0 through 11 in list order, so reordering items
        // without changing the factory would open the wrong calculator; for example, tapping
        // Sphere passes 11.
        return Arrays.asList(new MenuItem2("Rectangular", R.drawable.home_rectangular, () -> {
            this.openGeneralForm(0);
        }), new MenuItem2("Cylinder", R.drawable.home_vertical_cylinder, () -> {
            this.openGeneralForm(1);
        }), new MenuItem2("Cylinder Conical", R.drawable.home_vertical_cylinder_conical, () -> {
            this.openGeneralForm(2);
        }), new MenuItem2("Cy. Conical Truncated", R.drawable.home_vertical_cylinder_conical_truncated, () -> {
            this.openGeneralForm(3);
        }), new MenuItem2("Cy. Half Sphere", R.drawable.home_vertical_cylinder_half_capsule, () -> {
            this.openGeneralForm(4);
        }), new MenuItem2("Rec. Truncated Pyramid", R.drawable.home_vertical_rectangular_pyramid_truncated, () -> {
            this.openGeneralForm(5);
        }), new MenuItem2("Horizontal Cylinder", R.drawable.home_horizonal_cylinder, () -> {
            this.openGeneralForm(6);
        }), new MenuItem2("Horizontal Ellipse", R.drawable.home_horizonal_ellipse, () -> {
            this.openGeneralForm(7);
        }), new MenuItem2("H.Cy. Capsule", R.drawable.home_horizonal_cylinder_capsule, () -> {
            this.openGeneralForm(8);
        }), new MenuItem2("H.Cy. Elliptical", R.drawable.home_horizonal_cylinder_ellipse, () -> {
            this.openGeneralForm(9);
        }), new MenuItem2("H.Cy. Torispherical (ASME F&D)", R.drawable.home_horizonal_cylinder_torispherical, () -> {
            this.openGeneralForm(10);
        }), new MenuItem2("Sphere", R.drawable.home_sphere, () -> {
            this.openGeneralForm(11);
        }));
    }

    @Override
    public int getSpanCount() {
        // One column, so each shape takes a full row.
        return 1;
    }

    @Override
    public MenuAdapter newAdapter() {
        return new MenuTextIconAdapter(this.getContext());
    }
}
