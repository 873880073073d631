/*
 * Tests AppInitializer with fake initializers listed as meta-data on the startup provider. Each
 * Recorded subclass appends its simple name to the static created list when it is built, so the
 * tests can read which initializers ran, how often and in what order.
 */
package com.galbedex.tankvolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.StartupException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.startup.AppInitializer;
import app.startup.Initializer;
import app.startup.StartupIds;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static so that every Recorded instance, however it is created, appends to the same list; the
     * list persists between tests, so the first test clears it before running.
     */
    static final List<String> created = new ArrayList<>();

    /**
     * Abstract so it is never itself an initializer to run; getClass gives each subclass its own
     * recorded name.
     */
    public abstract static class Recorded implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Dep extends Recorded {
    }

    /**
     * Top and Other both depend on Dep, so Dep is reached twice during discovery.
     */
    public static class Top extends Recorded {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Dep.class);
        }
    }

    public static class Other extends Recorded {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(Dep.class);
        }
    }

    public static class CycleA extends Recorded {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleB.class);
        }
    }

    public static class CycleB extends Recorded {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.singletonList(CycleA.class);
        }
    }

    @Test
    public void runsTheDeclaredInitializersAfterTheirSharedDependencyOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An entry counts only when its meta-data value equals this startup string.
        String startup = context.getString(StartupIds.androidx_startup);
        Bundle metaData = new Bundle();
        metaData.putString(Top.class.getName(), startup);
        metaData.putString(Other.class.getName(), startup);
        // Skipped: another value, and a class that is no Initializer.
        metaData.putString(CycleA.class.getName(), "other");
        metaData.putString(String.class.getName(), startup);
        // The package manager's provider entry takes the place of manifest meta-data and lists
        // these classes.
        declareOnProvider(context, metaData);
        created.clear();

        AppInitializer initializer = new AppInitializer(context);
        initializer.initializeAll();
        // Dep comes first; the order of Top and Other is left open, and only their presence is
        // checked.
        assertEquals("Dep", created.get(0));
        assertEquals(new HashSet<>(Arrays.asList("Dep", "Top", "Other")), new HashSet<>(created));
        // Three creations in all show that Dep ran once, though two initializers need it.
        assertEquals(3, created.size());

        // A second request for Top returns the kept result "Top" without another create call, as
        // the count stays at 3.
        assertEquals("Top", initializer.initialize(Top.class, new HashSet<>()));
        assertEquals(3, created.size());
    }

    @Test
    public void aCycleFailsWithStartupException() {
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        StartupException e = assertThrows(StartupException.class,
                () -> initializer.initialize(CycleA.class, new HashSet<>()));
        // The cause chain is walked to its end, because the cycle error arrives wrapped in
        // StartupException.
        Throwable root = e;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        assertTrue(String.valueOf(root), root instanceof IllegalStateException
                && root.getMessage().contains("Cycle detected"));
    }

    private static void declareOnProvider(Context context, Bundle metaData) throws Exception {
        PackageManager pm = context.getPackageManager();
        ComponentName provider = new ComponentName(context.getPackageName(),
                "androidx.startup.InitializationProvider");
        ProviderInfo info = pm.getProviderInfo(provider, PackageManager.GET_META_DATA);
        // Replaces the whole meta-data Bundle, so only the entries this test sets are seen.
        info.metaData = metaData;
        shadowOf(pm).addOrUpdateProvider(info);
    }
}
