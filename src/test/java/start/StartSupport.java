package start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The test base of the start: the stand-in server, the app pointed at it, and the launcher screen.
 * The app reaches the server as the start command does: through the URL overrides of its debug
 * environment (the debug panel's "debug_data" preferences, key "URLS", host title to URL) with the
 * debug environment on (system property {@code kupi.debugEnvironment}).
 */
public final class StartSupport {

    private StartSupport() {
    }

    /**
     * Starts the stand-in server (stubs/server) on a free port and points the app's hosts at it.
     * Call it before the first use of the application graph; stop the server after the test.
     */
    public static StubServer startServer() throws IOException {
        installSource();
        StubServer server = StubServer.start(0, StubServer.defaultDataDir());
        System.setProperty("kupi.debugEnvironment", "true");
        Application app = ApplicationProvider.getApplicationContext();
        app.getSharedPreferences("debug_data", Context.MODE_PRIVATE).edit()
                .putString("URLS", new Gson().toJson(server.hostReplacements()))
                .commit();
        return server;
    }

    /**
     * What a device holds for every installed app and Robolectric's package manager leaves out:
     * the app's install source (here side-loaded, with no installing store). It must be set before
     * the application is created, so the tests that start the app load it lazily
     * ({@code @LazyApplication(LazyLoad.ON)}).
     */
    private static void installSource() {
        new ShadowPackageManager().setInstallSourceInfo(com.example.travel.R.class.getPackage().getName(), null, null);
    }

    /** Starts the activity that the manifest's launcher intent names, as a device would, and lets it settle. */
    public static Activity launch() throws ClassNotFoundException, InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("The manifest names no launcher activity");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        return activity;
    }

    /** Lets the answers of the stand-in server arrive on the main thread and the screen settle. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
