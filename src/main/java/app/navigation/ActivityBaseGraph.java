/*
 * Base activity that wires a Jetpack Navigation graph to the action bar. onCreate sets the
 * subclass's graph on the NavController found through the nav host id, registers
 * onDestinationChanged, and then installs the toolbar as the support action bar. The controller
 * and the host fragment are looked up lazily and cached in public fields. Setup failures are
 * logged rather than thrown, so the activity still opens when the graph or the toolbar is missing.
 */
package app.navigation;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.core.base.BaseActivity;
import app.core.util.AppLogger;

public abstract class ActivityBaseGraph extends BaseActivity {

    public NavController navController;
    public Fragment navHostFragment;

    public int getNavHostId() {
        return R.id.nav_host_fragment;
    }

    /**
     * Looked up on first use and cached afterwards. The lookup throws if no view with getNavHostId
     * exists yet, and onCreate's try block catches that.
     */
    public NavController getNavController() {
        if (navController == null)
            navController = Navigation.findNavController(this, getNavHostId());
        return navController;
    }

    public Fragment getNavHostFragment() {
        if (navHostFragment == null)
            navHostFragment = getSupportFragmentManager().findFragmentById(getNavHostId());
        return navHostFragment;
    }

    public void setupNavigation() {
        try {
            // A bad graph id raises Resources.NotFoundException, which is logged and shown as a
            // toast. Any other exception reaches the try block in onCreate.
            getNavController().setGraph(getNavigationGraphResId());
            getNavController().addOnDestinationChangedListener(this::onDestinationChanged);
        } catch (Resources.NotFoundException e) {
            AppLogger.log(ActivityBaseGraph.class.getSimpleName(), e);
            showToast("Does getNavigationGraphResId return valid id?\nEx: R.navigation.your_graph");
        }
    }

    public void setupToolbar() {
        try {
            // Any exception from installing the toolbar is logged and swallowed.
            setSupportActionBar(findViewById(R.id.toolbar));
        } catch (Exception e) {
            AppLogger.log(ActivityBaseGraph.class.getSimpleName(), e);
        }
    }

    /**
     * Final, and registered as the destination listener in setupNavigation. The active fragment is
     * only logged. If setupToolbar left no action bar, the resulting exception is caught below.
     */
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (isNavGraphEnabled()) {
            try {
                Fragment activeFragment = getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
                Log.d(ActivityBaseGraph.class.getSimpleName(), "onNavChangeListenerChild: " + activeFragment);

                // Show the up button everywhere except on the start destination
                if (destination.getId() != getStartDestinationId()) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } else {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            } catch (Exception e) {
                AppLogger.log(ActivityBaseGraph.class.getSimpleName(), e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The two setup steps run in separate try blocks, so the toolbar is still installed when
        // navigation setup fails.
        try {
            setupNavigation();
        } catch (Exception e) {
            AppLogger.log(ActivityBaseGraph.class.getSimpleName(), e);
        }

        try {
            setupToolbar();
        } catch (Exception e) {
            AppLogger.log(ActivityBaseGraph.class.getSimpleName(), e);
        }
    }

    /**
     * The up arrow goes back through the navigation graph, and past its start to the superclass.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return getNavController().navigateUp() || super.onSupportNavigateUp();
    }

    /**
     * Override this to return false and onDestinationChanged does nothing, leaving the up button
     * unchanged.
     */
    public boolean isNavGraphEnabled() {
        return true;
    }

    /**
     * Passed to setGraph in setupNavigation.
     */
    public abstract int getNavigationGraphResId();

    /**
     * Compared with each destination id to decide whether the up button is shown.
     */
    public abstract int getStartDestinationId();
}
