package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationBarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import app.main.BaseApplication;
import ru.zenvinex.main.MainActivity;
import ru.zenvinex.push_messaging.data.FirebasePushNotificationsService;
import start.StartSupport;
import start.WebViewApk;
import stubserver.StubServer;

/**
 * The shell's jobs from the start: the launcher's main screen, its tabs, its
 * dialogs, and the services that the start reaches.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShellJobsTest {

    private static Fragment shownTab(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(app.ids.R.id.fragment_container);
    }

    private static void tapTab(Activity activity, int id) throws InterruptedException {
        NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);
        bar.findViewById(id).performClick();
        StartSupport.settle();
    }


    private static boolean holds(Activity activity, String simpleName) {
        return fragment(activity, simpleName) != null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the Compose screens' semantics (all windows: the activity's and its sheets'), as a person sees and touches them ----

    private static List<SemanticsNode> semanticsRoots() {
        List<SemanticsNode> roots = new ArrayList<>();
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(ShellJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> windows = ReflectionHelpers.getField(global, "mViews");
        for (View window : new ArrayList<>(windows)) collectRoots(window, roots);
        return roots;
    }

    private static void collectRoots(View view, List<SemanticsNode> roots) {
        if (view instanceof ViewRootForTest) {
            roots.add(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectRoots(((ViewGroup) view).getChildAt(i), roots);
        }
    }

    private static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder sb = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) sb.append(s.getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /** The first node (depth first) whose own or merged text holds the part; with clickable, the first that can be clicked. */
    private static SemanticsNode find(SemanticsNode node, String part, boolean clickable) {
        boolean click = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
        if ((!clickable || click) && mergedText(node).contains(part)) {
            if (!clickable) {
                for (SemanticsNode child : node.getChildren()) {
                    SemanticsNode inner = find(child, part, false);
                    if (inner != null) return inner;
                }
            }
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, part, clickable);
            if (found != null) return found;
        }
        return null;
    }

    private static String mergedText(SemanticsNode node) {
        StringBuilder sb = new StringBuilder(text(node));
        for (SemanticsNode child : node.getChildren()) sb.append(' ').append(mergedText(child));
        return sb.toString();
    }

    /** Waits until some window shows the text; gives its node. */
    static SemanticsNode waitForText(String part, boolean clickable) throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            for (SemanticsNode root : semanticsRoots()) {
                SemanticsNode found = find(root, part, clickable);
                if (found != null) return found;
            }
            StartSupport.settle();
        }
        StringBuilder all = new StringBuilder();
        for (SemanticsNode root : semanticsRoots()) all.append(mergedText(root)).append(" | ");
        throw new AssertionError("Nothing shows \"" + part + "\": " + all);
    }

    @SuppressWarnings("unchecked")
    static void click(SemanticsNode node) throws InterruptedException {
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action =
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        StartSupport.settle();
    }

    /** Whether a screen of that class is on display. */
    private static boolean isShown(Activity activity, String simpleName) {
        Fragment screen = fragment(activity, simpleName);
        return screen != null && screen.getView() != null && screen.getView().isShown();
    }

    /** The first added fragment of that class, nested ones too. */
    private static Fragment fragment(Activity activity, String simpleName) {
        return StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), simpleName);
    }

    /** Taps the view, or the nearest of its parents that takes taps, as a finger on its text would. */
    private static void tap(View view) throws InterruptedException {
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target != null ? target : view).performClick();
        StartSupport.settle();
    }

    /** Opens the legal information (about) sheet from the hotels tab and taps its open-source licences. */
    private static void openLegalInformationPage(Activity activity) throws InterruptedException {
        tapLegalInformation(activity);
        AccountJobsTest.tap(activity.getWindow().getDecorView(), activity.getString(com.kupi.R.string.open_source_licenses));
    }

    /** Taps the hotels tab's legal information link below its form, shown with a size a finger can tap. */
    private static void tapLegalInformation(Activity activity) throws InterruptedException {
        tapTab(activity, app.ids.R.id.tab_hotels);
        View link = AccountJobsTest.shownText(shownTab(activity).requireView(), activity.getString(com.example.travel.R.string.profile_legal_information));
        assertTrue("no legal information link shows", link != null && link.getWidth() > 0 && link.getHeight() > 0);
        tap(link);
    }

    /** Opens the rate-app screen from the profile tab and asks there to write a review: gives the review screen. */
    private static Fragment openReviewForm(Activity activity) throws InterruptedException {
        tapTab(activity, app.ids.R.id.tab_profile);
        shownTab(activity).requireView().findViewById(app.ids.R.id.rateApp).performClick();
        StartSupport.settle();
        AccountJobsTest.tap(fragment(activity, "RateAppFragment").requireView(), "Leave feedback");
        return fragment(activity, "RateAppReviewFragment");
    }

    private static android.widget.EditText editText(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the main screen with an intent from outside (a link, a notification's tap), as a device would. */
    private static Activity open(Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StartSupport.settle();
        return activity;
    }

    /** The first clickable node of the dialog fragment's window that shows the text, waited for. */
    private static SemanticsNode inDialog(androidx.fragment.app.DialogFragment dialog, String part) throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            List<SemanticsNode> roots = new ArrayList<>();
            collectRoots(dialog.requireDialog().getWindow().getDecorView(), roots);
            for (SemanticsNode root : roots) {
                SemanticsNode found = find(root, part, true);
                if (found != null) return found;
            }
            StartSupport.settle();
        }
        throw new AssertionError("The dialog shows no \"" + part + "\"");
    }

    /** The app's background work ends with the test (StartSupport.stopApp). */
    @After
    public void stopApp() throws InterruptedException {
        StartSupport.stopApp();
    }

    /**
     * The first start shows the onboarding dialog above the main screen; its notifications page asks for the
     * permission, and once it is granted the service and news pushes are consented; its sign-in page's button closes
     * the dialog and opens the sign-in screen.
     */
    @Test
    public void firstStartShowsTheOnboarding() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
            Fragment onboarding = fragments.findFragmentByTag("OnboardingScreenFactory.OnboardingDialogFragment");
            assertNotNull(onboarding);
            assertTrue(onboarding.isAdded());

            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) onboarding;
            click(inDialog(dialog, activity.getString(com.example.travel.R.string.next)));
            click(inDialog(dialog, activity.getString(com.example.travel.R.string.next)));
            click(inDialog(dialog, activity.getString(com.example.travel.R.string.turnOnNotifications)));
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
            assertNotNull("no permission asked", asked);
            assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.POST_NOTIFICATIONS));
            Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            StartSupport.settle();

            click(inDialog(dialog, activity.getString(com.example.travel.R.string.sign_in_button)));
            assertNotNull(AccountJobsTest.screens(), fragment(activity, "AuthScreenFragment"));
            assertTrue(!onboarding.isAdded());
            Object pushes = ReflectionHelpers.callInstanceMethod(
                    app.deps5.MainDepsHolder.Companion.getMainDeps(), "getPushNotificationSettingsInteractor");
            assertTrue((Boolean) ReflectionHelpers.callInstanceMethod(pushes, "isServiceEnabled"));
            assertTrue((Boolean) ReflectionHelpers.callInstanceMethod(pushes, "isMarketingEnabled"));
        } finally {
            server.stop();
        }
    }

    /** With the network lost the main screen shows the no-internet banner, with its words; back online it goes. */
    @Test
    public void lostNetworkShowsTheNoInternetBanner() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            StartSupport.networkUp(activity);
            TextView banner = activity.findViewById(app.ids.R.id.no_internet_block);
            assertTrue(!banner.isShown());
            android.net.ConnectivityManager connectivity = activity.getSystemService(android.net.ConnectivityManager.class);
            for (android.net.ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onLost(connectivity.getActiveNetwork());
            }
            StartSupport.settle();
            assertTrue(banner.isShown());
            assertEquals(activity.getString(com.example.travel.R.string.no_internet_message), banner.getText().toString());
            assertTrue(banner.getText().length() > 0);
            StartSupport.networkUp(activity);
            assertTrue(!banner.isShown());
        } finally {
            server.stop();
        }
    }

    /**
     * The main screen's first start registers the launch with the marketing platform (its AppLaunch operation),
     * from the brand's endpoint that the platform's SDK was set up with at the start, for the signed-out customer: no
     * id, no e-mail.
     */
    @Test
    public void firstStartRegistersTheLaunch() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            StartSupport.launch();
            for (int i = 0; i < 15 && server.services().marketingOperations().isEmpty(); i++) StartSupport.settle();
            com.google.gson.JsonObject launch = server.services().marketingOperations().get(0);
            assertEquals("AppLaunch", launch.get("operation").getAsString());
            assertEquals("Zenvinex.KupicomAndroidApp", launch.get("endpointId").getAsString());
            com.google.gson.JsonObject customer = launch.getAsJsonObject("body").getAsJsonObject("customer");
            assertEquals("", customer.get("email").getAsString());
            assertEquals("", customer.getAsJsonObject("ids").get("zenvinexId").getAsString());
        } finally {
            server.stop();
        }
    }

    /**
     * With a newer version in the store, the start opens the store's update flow. The test plays the store with
     * Play's own FakeAppUpdateManager, put where AppUpdateManagerFactory keeps the manager it hands out.
     */
    @Test
    public void storeUpdateOpensTheUpdateFlow() throws Exception {
        StubServer server = StartSupport.startServer();
        java.lang.reflect.Field factory = com.google.android.play.core.appupdate.zzb.class.getDeclaredField("zza");
        factory.setAccessible(true);
        Object played = factory.get(null);
        FakeAppUpdateManager store = new FakeAppUpdateManager(ApplicationProvider.getApplicationContext());
        store.setUpdateAvailable(Integer.MAX_VALUE, AppUpdateType.IMMEDIATE);
        factory.set(null, (com.google.android.play.core.appupdate.zza) () -> store);
        try {
            StartSupport.launch();
            assertTrue(store.isImmediateFlowVisible());
        } finally {
            factory.set(null, played);
            server.stop();
        }
    }

    /** A tap on the bottom bar's hotels item shows the hotels tab and selects its item; back there shows the search tab. */
    @Test
    public void bottomBarHotelsItemOpensTheHotelsTab() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);

            tapTab(activity, app.ids.R.id.tab_hotels);
            assertEquals("HotelsSearchFragment", shownTab(activity).getClass().getSimpleName());
            assertEquals(app.ids.R.id.tab_hotels, bar.getSelectedItemId());

            // System back at the hotels tab's root goes to the search tab, not to the chat's sign-in.
            activity.onBackPressed();
            StartSupport.settle();
            assertEquals("MainScreenComposeFragment", shownTab(activity).getClass().getSimpleName());
            assertEquals(app.ids.R.id.tab_search, bar.getSelectedItemId());
            assertTrue(AccountJobsTest.screens(), !holds(activity, "AuthScreenFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * Each item of the drawn main screen's bar shows its words, the unselected ones too; the profile
     * item shows the profile tab and the search item the search tab again; the orders item of a signed-out person
     * shows the sign-in screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bottomBarItemsOpenTheirOwnTabs() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);
            BookingJobsTest.drawn(activity.getWindow().getDecorView());
            for (int i = 0; i < bar.getMenu().size(); i++) {
                String words = bar.getMenu().getItem(i).getTitle().toString();
                View label = BookingJobsTest.exactText(bar.findViewById(bar.getMenu().getItem(i).getItemId()), words);
                assertTrue(words + " not shown", label != null && label.getWidth() > 0 && label.getHeight() > 0);
            }

            tapTab(activity, app.ids.R.id.tab_profile);
            assertEquals("ProfileFragment", shownTab(activity).getClass().getSimpleName());
            assertEquals(app.ids.R.id.tab_profile, bar.getSelectedItemId());

            tapTab(activity, app.ids.R.id.tab_search);
            assertEquals("MainScreenComposeFragment", shownTab(activity).getClass().getSimpleName());
            assertEquals(app.ids.R.id.tab_search, bar.getSelectedItemId());

            tapTab(activity, app.ids.R.id.tab_orders);
            assertTrue(holds(activity, "AuthScreenFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * The main screen shows the what's-new banner; a tap opens the sheet with this version's novelties of the app's brand,
     * on a Russian device in Russian (the static texts of the language "ru-ru" asks for).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ru-rRU")
    public void whatsNewBannerOpensThisVersionsNovelties() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            StartSupport.launch();
            click(waitForText("what's new", true));
            SemanticsNode title = waitForText("What's new", false);
            assertNotNull(title);
            String sheet = mergedText(waitForText("Поезда и самолёты в одном поиске", false));
            assertTrue(sheet, sheet.contains("Поезда и самолёты в одном поиске"));
            for (SemanticsNode root : semanticsRoots()) {
                String all = mergedText(root);
                assertTrue(all, !all.contains("Куда дешевле всего") && !all.contains("Тёмная тема"));
            }
        } finally {
            server.stop();
        }
    }

    /*
     * The in-app browser's tests run on API 32: from API 33 the browser's dark mode (WebSettingsCompat's
     * algorithmic darkening) needs the device's WebView APK, which Robolectric does not have.
     */

    /** The legal information sheet's open-source licences open the licences page in the in-app browser. */
    @Test
    @Config(shadows = WebViewApk.class, instrumentedPackages = "androidx.webkit")
    public void legalInformationMoreOpensTheInAppBrowser() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            openLegalInformationPage(activity);
            Fragment browser = fragment(activity, "BrowserFragment");
            assertNotNull(browser);
            android.webkit.WebView page = browser.requireView().findViewById(app.ids.R.id.webView);
            assertTrue(page.getUrl(), page.getUrl().endsWith("/licenses.html"));
        } finally {
            server.stop();
        }
    }

    /**
     * A link of a page in the in-app browser that the app routes itself (the site's settings) restarts the
     * main screen with it in a new task; a link of another app's scheme goes to that app; a link to another site
     * stays in the browser.
     */
    @Test
    @Config(shadows = WebViewApk.class, instrumentedPackages = "androidx.webkit")
    public void browserLinksGoToTheAppOrToOtherApps() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            openLegalInformationPage(activity);
            android.webkit.WebView page = fragment(activity, "BrowserFragment").requireView().findViewById(app.ids.R.id.webView);
            android.webkit.WebViewClient client = Shadows.shadowOf(page).getWebViewClient();
            Application application = ApplicationProvider.getApplicationContext();

            assertTrue(client.shouldOverrideUrlLoading(page, "mailto:support@travel.example"));
            Intent external = Shadows.shadowOf(application).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, external.getAction());
            assertEquals("mailto:support@travel.example", external.getDataString());

            assertTrue(client.shouldOverrideUrlLoading(page, "https://www.travel.example/settings"));
            Intent internal = Shadows.shadowOf(application).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), internal.getComponent().getClassName());
            assertEquals("https://www.travel.example/settings", internal.getAction());
            assertTrue((internal.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

            assertTrue(!client.shouldOverrideUrlLoading(page, "https://help.example/faq"));
            assertEquals(null, Shadows.shadowOf(application).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    /**
     * The widget's settings link, for a signed-out person, asks by the need-authorize dialog (a dialog
     * by screen key) to sign in; its button opens the sign-in screen.
     */
    @Test
    public void widgetSettingsAsksASignedOutPersonToSignIn() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = open(new Intent("widget_settings"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            View decor = dialog.getWindow().getDecorView();
            assertNotNull(withText(decor, activity.getString(com.example.travel.R.string.need_authorize)));
            assertTrue(!holds(activity, "AuthScreenFragment"));
            tap(withText(decor, activity.getString(com.example.travel.R.string.authorize)));
            assertTrue(holds(activity, "AuthScreenFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * The profile's "rate the app" screen: its rating sends the top score to the backend and opens the store page;
     * its feedback takes a written review, which reaches the backend, and then thanks.
     */
    @Test
    public void rateAppReviewReachesTheBackendAndThanks() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            tapTab(activity, app.ids.R.id.tab_profile);
            shownTab(activity).requireView().findViewById(app.ids.R.id.rateApp).performClick();
            StartSupport.settle();
            AccountJobsTest.tap(fragment(activity, "RateAppFragment").requireView(), "Rate the app");
            List<com.google.gson.JsonObject> rated = stubserver.ShellEndpoints.reviews(server);
            assertEquals(1, rated.size());
            assertEquals(5, rated.get(0).get("score").getAsInt());
            Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
            assertNotNull("no store page opened", store);
            assertEquals("market", store.getData().getScheme());

            Fragment review = openReviewForm(activity);
            editText(review.requireView().findViewById(app.ids.R.id.reviewInput)).setText("The filters reset after each search");
            review.requireView().findViewById(app.ids.R.id.submitButton).performClick();
            StartSupport.settle();

            assertTrue(holds(activity, "RateAppThanksFragment"));
            List<com.google.gson.JsonObject> reviews = stubserver.ShellEndpoints.reviews(server);
            assertEquals(2, reviews.size());
            assertEquals("The filters reset after each search", reviews.get(1).get("text").getAsString());
        } finally {
            server.stop();
        }
    }

    /** A review longer than the form takes shows the form's own message and cannot be sent. */
    @Test
    public void tooLongReviewShowsTheLimitMessage() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            Fragment review = openReviewForm(activity);
            StringBuilder text = new StringBuilder();
            while (text.length() <= 2000) text.append("The filters reset. ");
            editText(review.requireView().findViewById(app.ids.R.id.reviewInput)).setText(text);
            StartSupport.settle();

            assertTrue(!review.requireView().findViewById(app.ids.R.id.submitButton).isEnabled());
            assertNotNull(withText(review.requireView(),
                    activity.getString(com.example.travel.R.string.rate_app_review_text_limit_error)));
        } finally {
            server.stop();
        }
    }

    /** The backend's configuration (settings/get_configs.json) reaches the app's configuration. */
    @Test
    public void backendConfigurationReachesTheApp() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            StartSupport.launch();
            BaseApplication application = ApplicationProvider.getApplicationContext();
            assertEquals(Integer.valueOf(3),
                    application.getRootComponent().getAppConfigurationRepository().getCurrentConfig().getUpperBound());
        } finally {
            server.stop();
        }
    }

    /** An app link (the site's settings page) opens the main screen with the settings screen on the profile tab. */
    @Test
    public void appLinkOpensItsScreen() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travel.example/settings")));
            assertTrue(holds(activity, "SettingsFragment"));
            NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);
            assertEquals(app.ids.R.id.tab_profile, bar.getSelectedItemId());
        } finally {
            server.stop();
        }
    }

    /**
     * The hotels tab's legal information link opens the legal information (about) sheet with the app's version;
     * its privacy item (WEB_VIEW_ACTIONS 305) opens the agreement page with the static-text host's privacy policy.
     */
    @Test
    public void legalInformationDialogOpensFromTheHotelsTab() throws Exception {
        StubServer server = StartSupport.startServer();
        org.robolectric.android.controller.ActivityController<ru.zenvinex.activities.NavHostActivity> agreement = null;
        try {
            Activity activity = StartSupport.launch();
            tapLegalInformation(activity);
            assertTrue(AccountJobsTest.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("2024.11.0")));

            AccountJobsTest.tap(activity.getWindow().getDecorView(), activity.getString(com.kupi.R.string.about_web_action_305));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            agreement = Robolectric.buildActivity(ru.zenvinex.activities.NavHostActivity.class, next).setup();
            StartSupport.settle();
            Fragment web = StartSupport.findFragment(agreement.get().getSupportFragmentManager(), "AgreementWebFragment");
            android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) web.requireView()).getChildAt(0);
            String shown = Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
            assertTrue(shown, shown.contains("Privacy policy"));
        } finally {
            if (agreement != null) agreement.pause().stop().destroy();
            server.stop();
        }
    }


    /** A push message (the marketing platform's) shows a notification whose tap opens the main screen with the message's link. */
    @Test
    public void pushMessageShowsANotification() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            StartSupport.launch();
            Bundle message = new Bundle();
            message.putString("payload", "{\"title\": \"Prices went down\", \"message\": \"Moscow - Sochi from 3 200\","
                    + " \"clickUrl\": \"https://www.travel.example/settings\", \"uniqueKey\": \"spring-sale\"}");
            Robolectric.buildService(FirebasePushNotificationsService.class).create().get()
                    .onMessageReceived(new RemoteMessage(message));
            StartSupport.settle();

            Application application = ApplicationProvider.getApplicationContext();
            NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = null;
            for (Notification posted : Shadows.shadowOf(notifications).getAllNotifications()) {
                CharSequence title = posted.extras.getCharSequence(Notification.EXTRA_TITLE);
                if (title != null && title.toString().equals("Prices went down")) notification = posted;
            }
            assertNotNull(notification);

            Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals("https://www.travel.example/settings", tap.getAction());
        } finally {
            server.stop();
        }
    }

    /**
     * Signed in with the orders tab's sign-in sheet, the orders tab shows alone: its order list, no sheet and no
     * other tab's screen over or under it, and the bottom bar marks the orders item.
     */
    @Test
    public void signInFromTheOrdersTabShowsTheOrdersTabAlone() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity shown = AccountJobsTest.signInFromTheOrdersTab();
            StartSupport.settle();
            List<String> screens = new ArrayList<>();
            for (Fragment screen : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                if (!(screen instanceof androidx.fragment.app.DialogFragment) && screen.getView() != null && screen.getView().isShown()) {
                    screens.add(screen.getClass().getSimpleName());
                }
            }
            assertEquals(AccountJobsTest.screens(), List.of("AllOrdersFragment"), screens);
            NavigationBarView bar = shown.findViewById(app.ids.R.id.navigation_view);
            assertEquals(app.ids.R.id.tab_orders, bar.getSelectedItemId());
        } finally {
            server.stop();
        }
    }

    /** The order screens' intent back to the orders list opens the orders tab with the account's orders. */
    @Test
    public void ordersListIntentOpensTheOrdersTab() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity signedIn = AccountJobsTest.signInFromTheOrdersTab();
            tapTab(signedIn, app.ids.R.id.tab_search);
            // The order screen's activity comes on top of the main screen, which pauses; the intent starts a new one.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(signedIn);
            Activity activity = open(new Intent("kupi.intent.action.orders_list_from_order"));
            assertTrue(fragment(activity, "AllOrdersFragment").requireView().isShown());
            NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);
            assertEquals(app.ids.R.id.tab_orders, bar.getSelectedItemId());
        } finally {
            server.stop();
        }
    }

    /**
     * A site's search link in its short form (cabin, passengers, day, route), opened on a device, reaches
     * the app through its manifest and searches that trip with its results shown; the order screens' intent back
     * to the search results then shows them again.
     */
    @Test
    public void searchLinkSearchesItsTripAndTheOrdersIntentShowsItsResults() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            java.time.LocalDate today = java.time.LocalDate.now();
            // The short link carries no year: a day of this year.
            java.time.LocalDate day = today.plusDays(5).getYear() == today.getYear() ? today.plusDays(5) : today;
            String date = String.format(java.util.Locale.ENGLISH, "%02d", day.getDayOfMonth())
                    + day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH).toUpperCase(java.util.Locale.ENGLISH);
            int before = stubserver.SearchEndpoints.received().size();
            Activity activity = SearchJobsTest.openLink("https://tickets.example/search/Y200" + date + "MOWLED");
            SearchJobsTest.waitFor(activity, "Sort button");
            List<String> sent = stubserver.SearchEndpoints.received();
            String search = null;
            for (String r : sent.subList(before, sent.size())) if (r.startsWith("search/frontend_search ")) search = r;
            assertNotNull(sent.toString(), search);
            com.google.gson.JsonObject request = com.google.gson.JsonParser.parseString(
                    search.substring("search/frontend_search ".length())).getAsJsonObject();
            com.google.gson.JsonObject trip = request.getAsJsonArray("trips").get(0).getAsJsonObject();
            assertEquals("MOW", trip.get("departure_code").getAsString());
            assertEquals("LED", trip.get("arrival_code").getAsString());
            assertEquals(day.toString(), trip.get("date").getAsString());
            assertEquals(2, request.getAsJsonObject("travelers").get("adults").getAsInt());
            // The order screen's activity comes on top of the main screen, which pauses; the intent starts a new one.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            Activity results = open(new Intent("kupi.intent.action.search_results_from_order"));
            SearchJobsTest.waitFor(results, "Sort button");
            assertTrue(SearchJobsTest.texts(results).toString(), SearchJobsTest.texts(results).stream().anyMatch(t -> t.contains("Санкт-Петербург")));
            results.finish();
            activity.finish();
            StartSupport.settle();
        } finally {
            server.stop();
        }
    }

    /**
     * What a new process has: no activities of earlier tests. Robolectric leaves them open, and AppCompat keeps every
     * open activity's delegate in a static list, so a switch of the night mode would recreate them too, in this test's
     * application. The list is emptied before this test's activities are created.
     */
    private static void forgetEarlierTestsActivities() {
        java.util.Collection<?> delegates = ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates");
        delegates.clear();
    }

    /** The settings' theme picker turns the app dark; the main screen comes back dark with the settings on it. */
    @Test
    public void themePickerTurnsTheAppDark() throws Exception {
        forgetEarlierTestsActivities();
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            tapTab(activity, app.ids.R.id.tab_profile);
            tap(shownTab(activity).requireView().findViewById(app.ids.R.id.settings));
            tap(fragment(activity, "SettingsFragment").requireView().findViewById(app.ids.R.id.themeSetting));
            tap(withText(activity.getWindow().getDecorView(), activity.getString(com.example.travel.R.string.themeDark)));

            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            Activity shown = AccountJobsTest.current();
            assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES,
                    shown.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK);
            assertTrue(fragment(shown, "SettingsFragment").requireView().isShown());
        } finally {
            // The night mode is the process's: it goes back to the one the app starts with, for no activity.
            forgetEarlierTestsActivities();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            server.stop();
        }
    }

    /** The loads of the account's data that the server has answered so far: profile, orders, price subscriptions. */
    private static int reloads(StubServer server) {
        int all = 0;
        for (java.util.Map.Entry<String, Integer> path : stubserver.ShellEndpoints.requests(server).entrySet()) {
            String name = path.getKey();
            if (name.endsWith("profile/get.json") || name.endsWith("orders/page.json") || name.startsWith("price-subs/")) all += path.getValue();
        }
        return all;
    }

    /**
     * From the support tab: signed in with the support tab's own sign-in sheet, the chat provider's
     * messenger opens as the support tap meant, the sheet closes; the profile tab shows the account and the app settles (the account's data is loaded a few times, not again and again).
     */
    @Test
    public void signInFromTheSupportTabOpensTheChatAndSettles() throws Exception {
        SupportPushJobsTest.forgetEarlierTestsChatSdk();
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            StartSupport.networkUp(activity);
            tapTab(activity, app.ids.R.id.tab_support);
            Application application = ApplicationProvider.getApplicationContext();
            while (Shadows.shadowOf(application).getNextStartedActivity() != null) {
                // the screens opened before the sign-in
            }
            AccountJobsTest.signIn(AccountJobsTest.screen("SignInFragment").requireView(), AccountJobsTest.EMAIL, AccountJobsTest.PASSWORD);
            Intent chat = Shadows.shadowOf(application).getNextStartedActivity();
            if (chat == null) chat = Shadows.shadowOf(AccountJobsTest.current()).getNextStartedActivity();
            assertNotNull("no chat opened", chat);
            assertTrue(chat.toString(), chat.getComponent().getClassName().startsWith("io.intercom.android.sdk."));
            Activity shown = AccountJobsTest.current();
            Fragment sheet = fragment(shown, "AuthScreenFragment");
            assertTrue(AccountJobsTest.screens(), sheet == null || !sheet.requireView().isShown());

            tapTab(shown, app.ids.R.id.tab_profile);
            assertTrue(AccountJobsTest.screens(), fragment(shown, "ProfileFragment").requireView().isShown());
            int loads = reloads(server);
            StartSupport.settle();
            StartSupport.settle();
            assertTrue(loads + " then " + stubserver.ShellEndpoints.requests(server), loads < 20 && reloads(server) == loads);
        } finally {
            server.stop();
        }
    }

    /** The error path: with the static-text host gone, the what's-new banner opens the sheet on its load error. */
    @Test
    public void whatsNewSheetWithTheTextsHostGoneSaysItCouldNotLoad() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            SemanticsNode banner = waitForText("what's new", true);
            server.stop();
            click(banner);
            assertNotNull(waitForText(activity.getString(com.kupi.R.string.whats_new_error), false));
        } finally {
            server.stop();
        }
    }

    /**
     * An order's link opened by a signed-out person opens no order but the login-to-account dialog; its
     * sign-in opens the sign-in screen.
     */
    @Test
    public void orderLinkAsksASignedOutPersonToSignIn() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travel.example/order?token=ord-52ab10")));
            String message = activity.getString(com.kupi.R.string.login_to_account_message);
            View shown = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), message) != null) shown = dialog.getWindow().getDecorView();
            }
            assertNotNull(AccountJobsTest.screens(), shown);
            assertTrue(!holds(activity, "AuthScreenFragment"));
            shown.findViewById(android.R.id.button1).performClick();
            StartSupport.settle();
            assertTrue(AccountJobsTest.screens(), holds(activity, "AuthScreenFragment"));
        } finally {
            server.stop();
        }
    }
}
