/*
 * Checks that Splash sends a guest to LoginActivity and a logged-in user to ContainerMain after
 * its delay. It also checks that CloneGuard.isAppCloned flags a copy by its files path or package
 * name. filesDir wraps the application in a ContextWrapper whose getFilesDir returns a chosen
 * path, so the guard can be given fixed paths without touching the real data dir.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.constant.Constants;
import com.evrevan.doubd.utils.CloneGuard;
import com.evrevan.doubd.utils.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void routesGuestToLoginAndUserToContainerAfterDelay() {
        // Robolectric's data dir holds a random number; on the rare run where it holds "999" the
        // check in force reports a clone, and then the obsolete alert is what the app must show.
        boolean cloned = CloneGuard.isAppCloned(app, Constants.APP_PACKAGE);
        Splash guest = Robolectric.buildActivity(Splash.class).setup().get();
        // 800 ms covers the splash delay, after which the next screen must already be started.
        AppHarness.idleFor(800);
        if (cloned) {
            assertTrue(AppHarness.dialogShows("Obsolete APK!"));
            return;
        }
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guest.isFinishing());

        // The same process is now logged in, so a new Splash must choose ContainerMain instead.
        SharedPrefManager.getInstance(app).userLoginAdd(1, "ann@example.com", "h", true);
        Splash user = Robolectric.buildActivity(Splash.class).setup().get();
        AppHarness.idleFor(800);
        Intent next = shadowOf(user).getNextStartedActivity();
        assertEquals(ContainerMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cloneGuardReportsCopiesByPathAndPackage() {
        // A path under user 999, or a package folder other than the expected one, counts as a
        // copy. The expected package under user 0 does not, but the same path is flagged when a
        // different package is expected.
        assertTrue(CloneGuard.isAppCloned(filesDir("/data/user/999/com.evrevan.doubd/files"), Constants.APP_PACKAGE));
        assertTrue(CloneGuard.isAppCloned(filesDir("/data/user/0/com.evrevan.doubd.copy/files"), Constants.APP_PACKAGE));
        assertFalse(CloneGuard.isAppCloned(filesDir("/data/user/0/com.evrevan.doubd/files"), Constants.APP_PACKAGE));
        assertTrue(CloneGuard.isAppCloned(filesDir("/data/user/0/com.evrevan.doubd/files"), "com.evrevan.other"));
    }

    private ContextWrapper filesDir(String path) {
        return new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                return new File(path);
            }
        };
    }
}
