/*
 * Main activity that hosts the navigation graph with a bottom banner and no toolbar. It supplies
 * the layout, graph, start destination and option flags to its base class through overrides. After
 * the base setup it loads fluid data, and it inflates the main options menu. Feedback requests go
 * through a confirmation dialog before reaching the base implementation.
 */
package com.galbedex.tankvolumecalculator;

import android.os.Bundle;
import android.view.Menu;

import app.banner.ActivityBaseGraphBanner;
import app.tank.FluidData;
import lib.core.util.UiHelper;

public class ActivityMain extends ActivityBaseGraphBanner {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after the base activity setup has finished.
        FluidData.loadFluidsFromDb();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public int getStartDestinationId() {
        return R.id.fmHome;
    }

    @Override
    public int getNavigationGraphResId() {
        return R.navigation.main;
    }

    @Override
    public String getAppPackage() {
        return "com.galbedex.tankvolumecalculator";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_activity_base_graph_bottom_banner_without_toolbar;
    }

    @Override
    public boolean hasBottomBanner() {
        return true;
    }

    @Override
    public boolean showsOptionsMenu() {
        return true;
    }

    @Override
    public boolean isAdsEnabledByDefault() {
        return true;
    }

    @Override
    public void writeFeedback(String bugMsg) {
        // The base feedback flow runs only if the user confirms the dialog, and bugMsg is passed
        // through unchanged.
        UiHelper.showConfirmDialog(this,
                "Write feedback",
                "You feedback will help me know how to make this app better, continue!",
                () -> super.writeFeedback(bugMsg));
    }
}
