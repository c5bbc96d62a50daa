package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import io.reactivex.rxjava3.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * The test base of the start: the stand-in server, the app pointed at it, and the launcher screen.
 * The app reaches the server as the start command does: through the URL overrides of its debug
 * environment (the debug panel's "debug_data" preferences, key "URLS", host title to URL) with the
 * debug build (BuildConfig.BUILD_TYPE, the default variant of the Maven build); the remote config's feature toggles
 * come from the server too (the Firebase Remote Config stand-in's {@code firebase.remoteConfig.url}), and so do the
 * marketing SDK stand-in's sync operations ({@code galvenor.url}).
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
        installAndroidKeyStore();
        ForwardingBinder sessionService = bindsSessionService();
        StubServer server = StubServer.start(0, StubServer.defaultDataDir());
        System.setProperty("firebase.remoteConfig.url", server.baseUrl() + "firebase/remote_config");
        System.setProperty("lokalise.url", server.baseUrl() + "lokalise/bundle");
        System.setProperty("galvenor.url", server.baseUrl() + "marketing/v3/operations/sync");
        // The URL overrides are stored before the application starts, as the debug panel leaves them on a device:
        // the preferences file "debug_data" in the app's data directory, which Robolectric keeps in its temp directory.
        String urls = new Gson().toJson(server.hostReplacements())
                .replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
        storePreferences("debug_data", "<string name=\"URLS\">" + urls + "</string>");
        defaultProcessName();
        ApplicationProvider.getApplicationContext();
        createProviders();
        createSessionService(sessionService);
        return server;
    }

    /**
     * Stores a preferences file with these entries in the app's data directory, which Robolectric keeps in its temp
     * directory, as the app would have left it on a device; call it before the application starts.
     */
    public static void storePreferences(String name, String entries) throws IOException {
        Path prefs = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists(com.example.travel.R.class.getPackage().getName() + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.writeString(prefs.resolve(name + ".xml"),
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    " + entries + "\n</map>\n");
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

    /**
     * What a device's package manager does for every installed app and Robolectric leaves out: the application's
     * process name, which the manifest does not set, is its package name. Robolectric fills it in on the package it
     * installs, which is the app's own ApplicationInfo only while the manifest holds no application meta-data; with the
     * Facebook SDK's app id it is a copy, the app's process name stays empty, and WorkManager takes the process for a
     * secondary one and runs no work (the widget's worker). Set before the application's onCreate, where WorkManager starts.
     */
    private static void defaultProcessName() {
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback((app, stage) -> {
            ApplicationInfo info = app.getApplicationInfo();
            if (stage == ApplicationStage.PRE_ON_CREATE && info.processName == null) {
                info.processName = info.packageName;
            }
        });
    }

    /**
     * What a device does for every bound service that the manifest declares and Robolectric leaves out:
     * creates the service and hands its binder to the client. Firebase Sessions binds its lifecycle
     * service while the application starts and sends it messages through that binder. The client's
     * connection is set up with a binder that forwards to the service's, as the service is created
     * after the application.
     */
    private static ForwardingBinder bindsSessionService() {
        ComponentName name = new ComponentName(com.example.travel.R.class.getPackage().getName(),
                "com.google.firebase.sessions.SessionLifecycleService");
        ForwardingBinder binder = new ForwardingBinder();
        binder.name = name;
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        ReflectionHelpers.callInstanceMethod(instrumentation, "setComponentNameAndServiceForBindService",
                ReflectionHelpers.ClassParameter.from(ComponentName.class, name),
                ReflectionHelpers.ClassParameter.from(IBinder.class, binder));
        return binder;
    }

    /**
     * What a device does for the content providers that the manifest declares and Robolectric leaves out:
     * creates them as the application starts (the Facebook SDK starts from its provider, with the manifest's app id).
     */
    @SuppressWarnings("unchecked")
    private static void createProviders() {
        Application app = ApplicationProvider.getApplicationContext();
        try {
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void createSessionService(ForwardingBinder binder) {
        try {
            Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(binder.name.getClassName()))
                    .create().get();
            binder.target = service.onBind(new Intent().setComponent(binder.name));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A binder whose calls go to the service's binder once the service is there. */
    private static final class ForwardingBinder extends Binder {
        ComponentName name;
        volatile IBinder target;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return target.transact(code, data, reply, flags);
        }
    }

    /**
     * What a device's system supplies and Robolectric's host JVM lacks: the "AndroidKeyStore"
     * security provider, which the app's encrypted preferences (androidx.security's MasterKeys and
     * EncryptedSharedPreferences, e.g. the auth store of AuthRepositoryImpl) keep their master key
     * in. Here it holds the AES keys that its key generator makes in memory, for the test's JVM.
     */
    private static void installAndroidKeyStore() {
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    /** The host's "AndroidKeyStore": a KeyStore of secret keys and the AES KeyGenerator that fills it. */
    public static final class AndroidKeyStoreProvider extends Provider {
        static final String NAME = "AndroidKeyStore";
        static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

        public AndroidKeyStoreProvider() {
            super(NAME, "1.0", "The device's key store, on the test's host JVM");
            put("KeyStore." + NAME, KeyStoreImpl.class.getName());
            put("KeyGenerator.AES", AesKeyGenerator.class.getName());
        }
    }

    /** The key store's entries: the keys by their alias, as the device's key store keeps them. */
    public static final class KeyStoreImpl extends KeyStoreSpi {
        private static final Map<String, Key> KEYS = AndroidKeyStoreProvider.KEYS;

        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Makes an AES key of the spec's size and keeps it in the key store under the spec's alias. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private android.security.keystore.KeyGenParameterSpec spec;

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("A KeyGenParameterSpec is needed"); }
        @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException("A KeyGenParameterSpec is needed"); }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (android.security.keystore.KeyGenParameterSpec) params;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
                SecretKey key = generator.generateKey();
                AndroidKeyStoreProvider.KEYS.put(spec.getKeystoreAlias(), key);
                return key;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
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

    /**
     * What a device does when the network comes back: tells the app's default-network callbacks that the
     * active network is available, then lets the screen settle.
     */
    public static void networkUp(Activity activity) throws InterruptedException {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork() != null ? connectivity.getActiveNetwork() : ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        settle();
    }

    /**
     * What a device does for a default-network callback as soon as it is registered and Robolectric leaves out:
     * tells it that the active network is available, so the app does not begin offline. Told within the registration,
     * before the app's screens listen to the monitor's connection changes, it starts no reload of theirs.
     * Robolectric's connectivity manager, with this added, for every test and the start
     * (src/test/resources/robolectric.properties).
     */
    @Implements(ConnectivityManager.class)
    public static class DeviceConnectivityManager extends ShadowConnectivityManager {

        @Override
        @Implementation
        protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback) {
            registerDefaultNetworkCallback(callback, null);
        }

        @Override
        @Implementation
        protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback, Handler handler) {
            super.registerDefaultNetworkCallback(callback, handler);
            Network network = getActiveNetwork();
            if (network != null) callback.onAvailable(network);
        }
    }

    /**
     * What ends with a device's process and the tests of a class share, as they run in one JVM: the app's
     * background work. Call it at the end of each test (the test classes' {@code @After}), after the stand-in server
     * has stopped: RxJava's schedulers drop their queued and delayed work (the app's timers, debounces and retries),
     * and the test waits until the app's threads have ended what they are running (a request that fails, its error
     * posted to the main thread; at most 10 s), so that nothing of this test's app posts to the main thread while
     * Robolectric sets up the next test, which drops what was posted. The schedulers start again for the next test.
     */
    public static void stopApp() throws InterruptedException {
        Schedulers.shutdown();
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            quiet = appThreadRunning() ? 0 : quiet + 1;
        }
        Schedulers.start();
    }

    /**
     * Whether a thread other than the test's runs the app's code: a thread not waiting, with a frame of a class
     * that Robolectric's sandbox loaded (no class loader or module name, unlike the JDK's and the test runner's).
     */
    private static boolean appThreadRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread() || thread.getKey().getState() != Thread.State.RUNNABLE) continue;
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassLoaderName() == null && frame.getModuleName() == null) return true;
            }
        }
        return false;
    }

    /** The added fragment of that class, nested ones too. */
    public static Fragment findFragment(FragmentManager fragments, String simpleName) {
        for (Fragment fragment : fragments.getFragments()) {
            if (!fragment.isAdded()) continue;
            if (fragment.getClass().getSimpleName().equals(simpleName)) return fragment;
            Fragment child = findFragment(fragment.getChildFragmentManager(), simpleName);
            if (child != null) return child;
        }
        return null;
    }
}
