package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import ru.zenvinex.core.android.views.TextInputView;
import ru.zenvinex.debug_panel.ui.screen.DebugActivity;
import ru.zenvinex.push_messaging.data.FirebasePushNotificationsService;
import start.StartSupport;
import stubserver.StubServer;

/**
 * The caller-facing services as the app's start and its screens use them: the country by IP
 * for the start's session, the static texts, the file storage.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServicesJobsTest {

    private StubServer server;

    @After
    public void stop() throws InterruptedException {
        if (server != null) server.stop();
        StartSupport.stopApp();
    }

    /**
     * The app asks the IP host for the device's address and the geo host for its place (the stand-in
     * places its loopback address in Moscow); the start's session event carries that city and country.
     */
    @Test
    public void startSessionCarriesTheCountryOfTheAddress() throws Exception {
        server = StartSupport.startServer();
        StartSupport.networkUp(StartSupport.launch());
        String session = null;
        for (int i = 0; i < 15 && session == null; i++) {
            StartSupport.settle();
            for (JsonObject event : server.services().events()) {
                if (event.toString().contains("\"city\":\"MOW\"")) session = event.toString();
            }
        }
        List<JsonObject> events = server.services().events();
        assertTrue(events.toString(), session != null);
        assertTrue(session, session.contains("\"country\":\"RU\""));
    }

    /**
     * The start asks the Lokalise bundle server for the project's newest strings (a debug build takes the
     * pre-release bundle); a screen opened then shows the refreshed string in place of the app's own.
     */
    @Test
    public void refreshedStringsShowOnTheNextScreen() throws Exception {
        server = StartSupport.startServer();
        Activity activity = StartSupport.launch();
        StartSupport.networkUp(activity);
        activity.findViewById(app.ids.R.id.tab_hotels).performClick();
        StartSupport.settle();
        View hotels = activity.findViewById(AccountJobsTest.id(activity.getWindow().getDecorView(), "searchSubtitleTextView"));
        String shown = ((android.widget.TextView) hotels).getText().toString();
        assertTrue(shown, shown.startsWith("Hotels all over the world, and cheaper, with "));
    }

    /**
     * Signed in, the settings' order pushes row tapped on, the push token that Firebase hands the app's service
     * is registered with the backend for the account (its auth token as the client code); tapped off and the
     * unsubscribe confirmed, it is unregistered; tapped on again, registered again. The row's switch shows each state.
     */
    @Test
    public void orderPushesSwitchedOnRegisterThePushToken() throws Exception {
        server = StartSupport.startServer();
        View settings = AccountJobsTest.openSettings();
        android.widget.CompoundButton toggle = settings.findViewById(AccountJobsTest.id(settings, "bookingPushesToggle"));
        switchOrderPushes(settings);
        OrdersJobsTest.deviceToken("fcm-5e09c4");
        assertEquals(List.of("fcm-5e09c4"), server.services().pushTokens("auth-4f1c2e"));
        assertTrue(toggle.isChecked());
        // Switched off again and the unsubscribe confirmed, the token is unregistered.
        switchOrderPushes(settings);
        AccountJobsTest.tapInDialog(settings.getContext().getString(com.example.travel.R.string.unsubscribe));
        assertEquals(stubserver.ShellEndpoints.requests(server).toString(), List.of(), server.services().pushTokens("auth-4f1c2e"));
        assertTrue(!toggle.isChecked());
        switchOrderPushes(settings);
        for (int i = 0; i < 15 && server.services().pushTokens("auth-4f1c2e").isEmpty(); i++) StartSupport.settle();
        assertEquals(List.of("fcm-5e09c4"), server.services().pushTokens("auth-4f1c2e"));
        assertTrue(toggle.isChecked());
    }

    /**
     * A Russian-speaking person in Russia who has opened the app twice before (the app's launch count on the
     * device) is asked on the third launch's main screen to turn on the order pushes.
     */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void thirdLaunchAsksToTurnOnPushes() throws Exception {
        StartSupport.storePreferences("account_prefs", "<int name=\"PREF_PUSH_OPEN_APP_COUNT\" value=\"2\" />\n"
                + "    <boolean name=\"IS_FIRST_LAUNCH\" value=\"false\" />");
        server = StartSupport.startServer();
        Activity activity = StartSupport.launch();
        StartSupport.networkUp(activity);
        assertTrue(AccountJobsTest.screens(), dialogShows(string(activity, "adjust_settings_message")));
    }

    /** Taps the settings' order pushes row by its words. */
    private static void switchOrderPushes(View settings) throws InterruptedException {
        AccountJobsTest.tap(settings, settings.getContext().getString(com.example.travel.R.string.settings_booking_pushes));
        StartSupport.settle();
    }

    /** The system notifications shown so far, each as "title: text". */
    static List<String> shownNotifications(Activity activity) {
        List<String> shown = new java.util.ArrayList<>();
        for (Notification posted : Shadows.shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            shown.add(posted.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return shown;
    }

    /** The debug panel's screen of that type, opened over the started app as its createIntent asks. */
    static Activity openDebugPanel(Activity started, String screen) throws InterruptedException {
        Intent intent = DebugActivity.Companion.createIntent(started, screen);
        Activity panel = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        StartSupport.settle();
        return panel;
    }

    /**
     * The debug panel opens from its own launcher entry on its presets (a 360x780 dp phone), each preset's row showing
     * its title with its Urls, Params and Toggles lines below it, each line with a size of its own within the screen; its
     * notification screen sends a test push with the data (a marketing message's payload), title and body typed into the
     * fields found by their words, which the app's push listener shows as a system notification; back on the presets, a
     * tap on a preset's title applies it, the panel's store then holding its hosts and params.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-mdpi")
    public void debugPanelTestPushShowsANotification() throws Exception {
        server = StartSupport.startServer();
        Activity started = StartSupport.launch();
        // The panel's own launcher entry (the debug build's), as the device's launcher lists it: it opens the presets.
        Intent entry = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(started.getPackageName());
        android.content.pm.ResolveInfo panelEntry = null;
        for (android.content.pm.ResolveInfo info : started.getPackageManager().queryIntentActivities(entry, 0)) {
            if (DebugActivity.class.getName().equals(info.activityInfo.targetActivity)) panelEntry = info;
        }
        assertTrue("no launcher entry opens the debug panel", panelEntry != null);
        Activity presets = Robolectric.buildActivity(DebugActivity.class,
                new Intent(entry).setClassName(started.getPackageName(), panelEntry.activityInfo.name)).setup().get();
        StartSupport.settle();
        assertTrue(!presets.isFinishing());
        View presetsRoot = presets.getWindow().getDecorView();
        assertTrue(AccountJobsTest.texts(presetsRoot).toString(), AccountJobsTest.texts(presetsRoot).contains("Пресеты"));
        android.view.ViewGroup rows = presetsRoot.findViewById(AccountJobsTest.id(presetsRoot, "container"));
        assertTrue(AccountJobsTest.texts(presetsRoot).toString(), rows.getChildCount() > 1);
        for (int i = 0; i < rows.getChildCount(); i++) assertLinesBelowTheTitle(rows.getChildAt(i), presetsRoot.getWidth());
        assertTrue(AccountJobsTest.texts(rows.getChildAt(0)).toString(), wholeOnScreen(rows.getChildAt(0)));

        Activity panel = openDebugPanel(started, DebugActivity.NOTIFICATION_SCREEN);
        View root = panel.getWindow().getDecorView();
        fieldCalled(root, "Data").setText(
                "{\"payload\": \"{\\\"title\\\": \\\"Test push\\\", \\\"message\\\": \\\"From the panel\\\","
                + " \\\"clickUrl\\\": \\\"https://www.travel.example/settings\\\", \\\"uniqueKey\\\": \\\"debug-1\\\"}\"}");
        fieldCalled(root, "Title").setText("Test push");
        fieldCalled(root, "Body").setText("From the panel");
        assertTrue(AccountJobsTest.texts(root).toString(), fieldCalled(root, "Image").getText().length() == 0);
        AccountJobsTest.tap(root, "Show notification");
        List<String> shown = shownNotifications(panel);
        assertTrue(shown.toString(), shown.contains("Test push: From the panel"));

        // The first preset applied by a tap on its title: the store then holds its hosts and params.
        AccountJobsTest.tap(presetsRoot, "РЖД (rzd_test)");
        app.config2.ConfigStore store = ((DebugActivity) presets).debugPanelComponent.getService();
        String booking = null;
        for (hosts.HostReplacement host : store.getHostReplacements()) if (host.getName().equals("Booking and Payment")) booking = host.getReplacement();
        assertEquals("https://rzd-new-format.dev-api.example/", booking);
        assertEquals("rzd_test", ((ru.zenvinex.config.data.model.ConfigState.FeatureParam) store.getState()
                .get(ru.zenvinex.config.data.model.FeatureKeys.SETTING_PRESET.getKey())).getValueWithDebug());
    }

    /** The preset's row shows its title and then each of its lines below the one before, each with a size of its own within the screen's width. */
    private static void assertLinesBelowTheTitle(View row, int screenWidth) {
        List<String> texts = AccountJobsTest.texts(row);
        assertTrue(texts.toString(), texts.size() == 4 && texts.get(1).startsWith("Urls: ")
                && texts.get(2).startsWith("Params: ") && texts.get(3).startsWith("Toggles: "));
        int below = -1;
        for (String text : texts) {
            View line = BookingJobsTest.exactText(row, text);
            android.graphics.Rect at = new android.graphics.Rect();
            assertTrue(text + " is not shown", line.getGlobalVisibleRect(at));
            assertTrue(text + " at " + at, line.getWidth() > 0 && line.getHeight() > 0 && at.left >= 0 && at.right <= screenWidth && at.top >= below);
            below = at.bottom;
        }
    }

    /** The field of the panel's screen that the word labels (the TextInputView that shows it). */
    private static TextInputView fieldCalled(View root, String word) {
        View view = BookingJobsTest.exactText(root, word);
        while (view != null && !(view instanceof TextInputView)) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertTrue("no field shows the word \"" + word + "\": " + AccountJobsTest.texts(root), view != null);
        return (TextInputView) view;
    }

    /**
     * A message on the app's message stream (which nothing in the tree posts to yet; the test posts as its
     * producer would) shows as a system notification with the app's notification title.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void appMessageShowsANotification() throws Exception {
        server = StartSupport.startServer();
        Activity activity = StartSupport.launch();
        ((io.reactivex.rxjava3.subjects.Subject<String>) app.deps5.MainDepsHolder.Companion.getMainDeps().getMessages()
                .observeMessage()).onNext("Your ticket is issued");
        StartSupport.settle();
        List<String> shown = shownNotifications(activity);
        assertTrue(shown.toString(), shown.contains("Notification: Your ticket is issued"));
    }

    /**
     * Signed in, with tenge chosen (a currency that the marketing platform's config offers it in), the settings'
     * marketing pushes switched on subscribe the device to the marketing platform's push news.
     */
    @Test
    public void marketingPushesSwitchedOnSubscribeTheDevice() throws Exception {
        StartSupport.storePreferences("localization_settings", "<string name=\"language\">ru</string>\n"
                + "    <string name=\"country\">KZ</string>\n    <string name=\"currency\">KZT</string>");
        server = StartSupport.startServer();
        View settings = AccountJobsTest.openSettings();
        View marketing = settings.findViewById(AccountJobsTest.id(settings, "vallaNexContainer"));
        assertTrue(AccountJobsTest.texts(settings).toString(), marketing.isShown());
        marketing.performClick();
        StartSupport.settle();
        StartSupport.settle();
        assertEquals(List.of("MobilePush/directionMarketingNews"), server.services().marketingSubscribed());
    }

    /**
     * The check of a URL override: on the panel's URL screen, a host's override typed without its scheme and closing
     * slash is refused with the panel's own message on the field; a well-formed one is saved, and the toolbar's reset
     * item then clears the overrides, the screen showing the hosts without them.
     */
    @Test
    public void debugPanelRefusesAMalformedUrlOverride() throws Exception {
        server = StartSupport.startServer();
        Activity panel = openDebugPanel(StartSupport.launch(), DebugActivity.URLS_SCREEN);
        View root = panel.getWindow().getDecorView();
        View row = panelRow(root, "Booking and Payment");
        android.widget.EditText field = AccountJobsTest.fields(row).get(0);
        field.setText("api.travel.example");
        StartSupport.settle();
        assertEquals("Неверный формат URL. URL должен начинаться с \"http(s)://\" и заканчиваться на \"/\"",
                String.valueOf(field.getError()));

        field.setText("https://api2.travel.example/");
        StartSupport.settle();
        AccountJobsTest.tap(row, "Сохранить");
        app.config2.ConfigStore overrides = ((DebugActivity) panel).debugPanelComponent.getService();
        assertEquals("https://api2.travel.example/", overrides.getHostReplacements().get(0).getReplacement());
        androidx.appcompat.widget.Toolbar toolbar = root.findViewById(AccountJobsTest.id(root, "toolbar"));
        assertTrue(toolbar.getMenu().findItem(AccountJobsTest.id(root, "action_reopen_urls_screen")).isVisible());
        AccountJobsTest.tap(toolbar, "Сбросить Urls");
        for (hosts.HostReplacement host : overrides.getHostReplacements()) assertEquals(host.getName(), "", host.getReplacement());
        assertEquals("", AccountJobsTest.fields(root).get(0).getText().toString());
    }

    /**
     * The check of a param: on the panel's params screen (a 360x780 dp phone) the app info shows the push sender id,
     * every row is as tall as what it shows,
     * each of its parts inside it and apart from the others, and the list scrolls down to its last row; back up in the
     * AbTests row, a value of spaces only is refused with the panel's own message, and a value typed and saved by the
     * row's button is the AbTests value that the panel's store then holds.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void debugPanelRefusesABlankParam() throws Exception {
        server = StartSupport.startServer();
        Activity panel = openDebugPanel(StartSupport.launch(), DebugActivity.PARAMS_SCREEN);
        View root = panel.getWindow().getDecorView();
        android.view.ViewGroup rows = root.findViewById(AccountJobsTest.id(root, "container"));
        assertTrue(AccountJobsTest.texts(root).toString(), rows.getChildCount() > 4);
        for (int i = 0; i < rows.getChildCount(); i++) assertLaidOutApart((android.view.ViewGroup) rows.getChildAt(i));
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue("the last row shows without scrolling", !wholeOnScreen(last));
        assertTrue(AccountJobsTest.texts(panelRow(root, "fcmSenderId")).contains(panel.getString(com.example.travel.R.string.gcm_defaultSenderId)));
        scrollTo(last);
        View abTests = panelRow(root, "AbTests");
        scrollTo(abTests);
        android.widget.EditText field = AccountJobsTest.fields(abTests).get(0);
        field.setText("   ");
        StartSupport.settle();
        assertEquals("Кажется, где-то пробелы", String.valueOf(field.getError()));
        field.setText("search_v2, price_map_v1");
        StartSupport.settle();
        AccountJobsTest.tap(abTests, "Сохранить");
        app.config2.ConfigStore store = ((DebugActivity) panel).debugPanelComponent.getService();
        for (int i = 0; i < 10 && !"search_v2, price_map_v1".equals(abTestsValue(store)); i++) StartSupport.settle();
        assertEquals("search_v2, price_map_v1", abTestsValue(store));
    }

    /** The debug panel's row (a child of its list) that shows the text. */
    private static View panelRow(View root, String text) {
        View view = AccountJobsTest.shownText(root, text);
        while (view != null && (!(view.getParent() instanceof View) || ((View) view.getParent()).getId() != AccountJobsTest.id(root, "container"))) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue("no row of the panel shows \"" + text + "\": " + AccountJobsTest.texts(root), view != null);
        return view;
    }

    /** The row has a height of its own, and each part it shows a size of its own, inside the row and apart from the others. */
    private static void assertLaidOutApart(android.view.ViewGroup row) {
        String name = AccountJobsTest.texts(row).toString();
        assertTrue(name + " has no height", row.getHeight() > 0);
        List<android.graphics.Rect> parts = new java.util.ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            View part = row.getChildAt(i);
            if (part.getVisibility() != View.VISIBLE) continue;
            android.graphics.Rect at = new android.graphics.Rect(part.getLeft(), part.getTop(), part.getRight(), part.getBottom());
            assertTrue(name + ": " + at + " in " + row.getWidth() + "x" + row.getHeight(),
                    !at.isEmpty() && at.left >= 0 && at.top >= 0 && at.right <= row.getWidth() && at.bottom <= row.getHeight());
            for (android.graphics.Rect other : parts) assertTrue(name + ": " + at + " over " + other, !android.graphics.Rect.intersects(at, other));
            parts.add(at);
        }
    }

    /** Scrolls the row's list half a screen at a time, as a finger would, until the whole row shows. */
    private static void scrollTo(View row) {
        View list = (View) row.getParent().getParent();
        int[] rowAt = new int[2];
        int[] listAt = new int[2];
        for (int i = 0; i < 40 && !wholeOnScreen(row); i++) {
            row.getLocationOnScreen(rowAt);
            list.getLocationOnScreen(listAt);
            list.scrollBy(0, (rowAt[1] < listAt[1] ? -1 : 1) * list.getHeight() / 2);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the list does not scroll to the row " + AccountJobsTest.texts(row), wholeOnScreen(row));
    }

    private static boolean wholeOnScreen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth();
    }

    /** The AbTests value that the panel's store holds. */
    private static String abTestsValue(app.config2.ConfigStore store) {
        return ((ru.zenvinex.config.data.model.ConfigState.FeatureParam) store.getState()
                .get(ru.zenvinex.config.data.model.FeatureKeys.AB_TESTS.getKey())).getValueWithDebug();
    }

    /**
     * Taps the upload button on the screen and answers the document picker with these files, picked together (each
     * written in the app's files with its name and size and shared through the app's file provider, as in
     * {@link SupportPushJobsTest#pickFile}).
     */
    private static void pickFiles(FragmentActivity activity, View screen, String[] names, long[] sizes) throws Exception {
        screen.findViewById(AccountJobsTest.id(screen, "uploadButton")).performClick();
        StartSupport.settle();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("no document picker", picker != null);
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ClipData picked = null;
        for (int i = 0; i < names.length; i++) {
            File file = new File(activity.getFilesDir(), names[i]);
            try (RandomAccessFile written = new RandomAccessFile(file, "rw")) {
                written.setLength(sizes[i]);
            }
            Uri uri = FileProvider.getUriForFile(activity, "com.kupi.pdf.fileprovider", file);
            Shadows.shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(new byte[(int) Math.min(sizes[i], 64)]));
            if (picked == null) picked = new ClipData(names[i], new String[]{"*/*"}, new ClipData.Item(uri));
            else picked.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        for (int i = 0; i < 5; i++) StartSupport.settle();
    }

    /** Whether a dialog on the screen shows the text. */
    private static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AccountJobsTest.texts(dialog.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    /** The app's string of that name. */
    private static String string(Activity activity, String name) {
        return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
    }

    /**
     * The check of a file's type: on the child ticket form, a text note (the uploader takes images and PDFs) is
     * refused with its message (the size check runs in SupportPushJobsTest.childTicketFormShowsItsMessages).
     */
    @Test
    public void uploaderRefusesAFileOfAnotherType() throws Exception {
        server = StartSupport.startServer();
        FragmentActivity order = OrdersJobsTest.openFirstOrder();
        View screen = SupportPushJobsTest.openChildTicketForm(order);
        pickFiles(order, screen, new String[]{"note.txt"}, new long[]{120});
        List<String> shown = AccountJobsTest.texts(screen);
        assertTrue(shown.toString(), shown.contains(string(order, "file_error_unavailable_mime_type")));
        assertTrue(server.services().uploadedFiles().isEmpty());
    }

    /** The check of the count: five scans picked on the child ticket form fill the uploader, whose button says so. */
    @Test
    public void uploaderTakesNoMoreThanFiveFiles() throws Exception {
        server = StartSupport.startServer();
        FragmentActivity order = OrdersJobsTest.openFirstOrder();
        View screen = SupportPushJobsTest.openChildTicketForm(order);
        pickFiles(order, screen, new String[]{"page-1.png", "page-2.png", "page-3.png", "page-4.png", "page-5.png"},
                new long[]{900, 900, 900, 900, 900});
        List<String> shown = AccountJobsTest.texts(screen);
        assertTrue(shown.toString(), shown.contains(string(order, "uploader_max_count_error")));
    }

    /** The upload with the file storage's host gone: the picked scan's row says that its upload failed. */
    @Test
    public void uploadWithTheStorageHostDownShowsTheUploadError() throws Exception {
        server = StartSupport.startServer();
        FragmentActivity order = OrdersJobsTest.openFirstOrder();
        View screen = SupportPushJobsTest.openChildTicketForm(order);
        server.stop();
        SupportPushJobsTest.pickFile(order, screen, "certificate.png", 0);
        List<String> shown = AccountJobsTest.texts(screen);
        assertTrue(shown.toString(), shown.contains(string(order, "file_error_upload")));
    }

    /**
     * The check of the system setting: signed in, with the app's notifications turned off in the system, the
     * settings' order pushes switched on ask, in the code's dialog, to turn them on in the system's settings.
     */
    @Test
    public void orderPushesWithNotificationsOffAskToTurnThemOn() throws Exception {
        server = StartSupport.startServer();
        View settings = AccountJobsTest.openSettings();
        Shadows.shadowOf(settings.getContext().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        switchOrderPushes(settings);
        Activity activity = AccountJobsTest.current();
        assertTrue(AccountJobsTest.screens(), dialogShows(string(activity, "push_notifications_disabled")));
    }

    /**
     * With the main API's host gone: signed in, the settings' order pushes switched on, the push token that Firebase
     * hands the app's service fails to register, and the settings screen says so with the common error.
     */
    @Test
    public void pushTokenRegistrationWithTheHostDownShowsTheError() throws Exception {
        server = StartSupport.startServer();
        View settings = AccountJobsTest.openSettings();
        server.stop();
        switchOrderPushes(settings);
        Robolectric.buildService(FirebasePushNotificationsService.class).create().get().onNewToken("fcm-7d2a91");
        Activity activity = AccountJobsTest.current();
        List<String> shown = AccountJobsTest.texts(activity.getWindow().getDecorView());
        // the registration's failure comes when the connection is refused; the snackbar shows for a few seconds
        for (int i = 0; i < 25 && !shown.contains(string(activity, "common_error")); i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            shown = AccountJobsTest.texts(activity.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains(string(activity, "common_error")));
    }

    /**
     * The check of the network: signed in, with the network lost on the settings screen, the order pushes' switch
     * asks for the internet.
     */
    @Test
    public void orderPushesOfflineAskForTheInternet() throws Exception {
        server = StartSupport.startServer();
        View settings = AccountJobsTest.openSettings();
        android.net.ConnectivityManager connectivity = settings.getContext().getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        StartSupport.settle();
        switchOrderPushes(settings);
        Activity activity = AccountJobsTest.current();
        assertTrue(AccountJobsTest.screens(), dialogShows(activity.getString(app.common.text.R.string.internet_required_message)));
    }
}
