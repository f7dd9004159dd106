/*
 * Covers the login state and logout kept by SharedPrefManager, and the CallBacks helpers for login
 * checks, links, rating, version name and signing certificate. Activity starts are read from the
 * LoginActivity built in setUp. Each test stores its own login through userLoginAdd, so none
 * relies on another.
 */
package com.evrevan.doubd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;

import com.evrevan.doubd.utils.SharedPrefManager;

import java.security.MessageDigest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private LoginActivity screen;
    private SharedPrefManager prefs;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        // As in the app, the first screen is the first to ask for the singletons.
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        prefs = SharedPrefManager.getInstance(screen);
    }

    @Test
    public void logoutClearsTheLoginAndRestartsSplash() {
        // A first argument of 1 counts as logged in, and getUsernameHash turns email and hash into
        // a query string.
        prefs.userLoginAdd(1, "ann@example.com", "h", true);
        prefs.putString("tmp_bal_point", "10");
        assertTrue(prefs.isLoggedIn());
        assertEquals("?email=ann@example.com&hash=h", prefs.getUsernameHash());
        // Logout clears the login and other keys such as tmp_bal_point, then starts Splash on the
        // screen that first created the singleton.
        prefs.logout();
        assertFalse(prefs.isLoggedIn());
        assertNull(prefs.getString("tmp_bal_point"));
        assertEquals(Splash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginAuthSendsOnlyLoggedOutUsersToLogin() {
        prefs.userLoginAdd(1, "ann@example.com", "h", true);
        CallBacks.loginAuth(screen);
        assertFalse(screen.isFinishing());

        // The same call with 0 counts as logged out, so loginAuth finishes the screen and starts
        // LoginActivity.
        prefs.userLoginAdd(0, "ann@example.com", "h", true);
        CallBacks.loginAuth(screen);
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkHelpersOpenTheirLinksAndSkipNone() {
        // The word none means there is no link, so nothing is started.
        CallBacks.openRandomLink(screen, "none");
        assertNull(shadowOf(screen).getNextStartedActivity());
        CallBacks.openRandomLink(screen, "https://games.example/play/1");
        assertEquals("https://games.example/play/1", shadowOf(screen).getNextStartedActivity().getDataString());

        // The visit link must go out as an ACTION_VIEW intent carrying the URL as data.
        CallBacks.getInstance(screen).openWebVisitLink("https://visit.example/");
        Intent visit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        assertEquals("https://visit.example/", visit.getDataString());
        CallBacks.getInstance(screen).rateUs();
        // Rating must open the store details page for the app's package.
        assertEquals("market://details?id=com.evrevan.doubd", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionAndSigningCertificateAreRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("1.0", CallBacks.getInstance(app).appVersionName());
        // The package's signature is set to these bytes. The expected value is their SHA-1 as 40
        // upper-case hex digits, zero-padded on the left by %040X, which getSignatureSHA1 must
        // return.
        byte[] certificate = {1, 2, 3, 4};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(certificate)};
        byte[] sha1 = MessageDigest.getInstance("SHA1").digest(certificate);
        assertEquals(String.format("%040X", new java.math.BigInteger(1, sha1)), CallBacks.getSignatureSHA1(app));
    }
}
