package com.evrevan.doubd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.adapter.model.JsonObjectViewModel;
import com.evrevan.doubd.utils.RequestHandler;
import com.evrevan.doubd.utils.SharedPrefManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the stand-in backend (stubs/backend) for the tests on a free port with its own copy of the
 * settings, points the app at it through api.host, and resets the app's singletons between tests.
 */
public final class AppHarness {

    /**
     * The backend reads this file; setting() appends to it during a test.
     */
    private static final Path SETTINGS = Path.of("target", "test-settings.properties");
    private static String host;

    private AppHarness() {
    }

    /** Call first in each test: fresh settings, fresh singletons, backend running. */
    public static void setUp() throws Exception {
        // Copying the defaults over it drops switches appended by earlier tests.
        Files.copy(Path.of("stubs/backend/settings.properties"), SETTINGS, StandardCopyOption.REPLACE_EXISTING);
        // Clearing mInstance makes each test build these singletons again against the current
        // context and api.host. Each listed class needs a static field with exactly that name, or
        // getDeclaredField throws.
        for (Class<?> c : new Class<?>[]{SharedPrefManager.class, CallBacks.class, RequestHandler.class}) {
            Field field = c.getDeclaredField("mInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // Every media source reports a 200 ms duration and prepares with no delay, so sounds the
        // app plays can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The backend starts once per JVM and is reused. api.host is set again every time because
        // unreachable() may have changed it.
        if (host == null) startBackend();
        System.setProperty("api.host", host);
    }

    private static synchronized void startBackend() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // The backend runs as a single-file Java source with the port and settings path as
        // arguments. Its output goes to target/test-backend.log, which GameTest reads.
        Process process = new ProcessBuilder(java, "stubs/backend/Backend.java", String.valueOf(port), SETTINGS.toString())
                .redirectErrorStream(true).redirectOutput(new File("target/test-backend.log")).start();
        // The backend process is stopped when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Up to 300 tries 100 ms apart, so about 30 seconds, until a connection is accepted.
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                host = "http://127.0.0.1:" + port;
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("backend did not start, see target/test-backend.log");
    }

    /** Points the app at a port where no server listens. */
    public static void unreachable() throws IOException {
        // The port is bound only to learn a free number and is then released, so nothing listens
        // there and connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("api.host", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** A new email for each call, since the backend keeps its users across tests. */
    public static String email(String name) {
        // nanoTime keeps each address distinct within a run.
        return name + "-" + System.nanoTime() + "@example.com";
    }

    /** Changes one backend switch for the rest of the test. */
    public static void setting(String key, String value) throws IOException {
        // The leading newline keeps the entry on its own line even when the file does not end with
        // one.
        Files.writeString(SETTINGS, "\n" + key + "=" + value + "\n", StandardCharsets.UTF_8, StandardOpenOption.APPEND);
    }

    /** Posts a form to the backend as the app would, and returns its JSON answer. */
    public static JSONObject post(String endpoint, String form) throws Exception {
        // Writing a body turns the request into a POST. The form is sent as given, so callers must
        // encode it themselves.
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/app/v1/" + endpoint).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a failed call surfaces as an
        // exception.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    public static JSONObject get(String endpointAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/app/v1/" + endpointAndQuery).openConnection();
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Signs a user up on the backend and stores the login the way LoginActivity does. */
    public static void logIn(String email) throws Exception {
        // The hash is always "h-" + email; profile() and HomeTest build the same value.
        post("go_login.php", "email=" + email + "&hash=h-" + email + "&name=Tester&avatar=none&aid=android");
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication())
                .userLoginAdd(1, email, "h-" + email, true);
    }

    /** Starts the container as the splash does and waits for its app data to arrive. */
    public static ContainerMain startContainer() throws InterruptedException {
        // setup() drives the activity through create, start and resume.
        ContainerMain main = Robolectric.buildActivity(ContainerMain.class).setup().get();
        // The provider scoped to the activity returns the same view model that the activity fills.
        JsonObjectViewModel model = new ViewModelProvider(main).get(JsonObjectViewModel.class);
        waitFor("app data", () -> model.getApiResponse().getValue() != null);
        return main;
    }

    /** The backend's profile of a user signed up with logIn. */
    public static JSONObject profile(String email) {
        try {
            return get("app_data.php?email=" + email + "&hash=h-" + email + "&fetch=").getJSONArray("profile_data").getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, giving network replies time to arrive. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds 25 ms apart, about 5 seconds of real time. Idling runs the reply
        // callbacks posted to the main thread. The final assert checks the condition once more.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    public static void idleFor(long millis) {
        // This advances the main looper's clock and runs the tasks due in that span, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the visible text views under a view, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Only this view's own visibility is checked; an INVISIBLE or GONE view hides its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The texts of the dialog shown last, or "" when none is showing. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Whether any showing dialog contains the text. */
    public static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    /** Clicks the first visible view under the dialogs on screen whose text is the given one. */
    public static void clickDialogText(String text) {
        // Dialogs are searched from newest to oldest, so the one shown on top is clicked first.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && click(dialog.getWindow().getDecorView(), text)) {
                // Runs the tasks the click posted.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text + ": " + dialogTexts());
    }

    private static boolean click(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
