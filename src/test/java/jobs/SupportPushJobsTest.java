package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import ru.zenvinex.bottomsheetpopup.dateBottomSheet.DateInputView;

import ru.zenvinex.push_messaging.data.FirebasePushNotificationsService;

import start.StartSupport;
import stubserver.StubServer;

/**
 * Support, push and background-service jobs from the start: the launcher, the
 * bottom bar, the screens a person opens, and what the stand-in server receives.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SupportPushJobsTest {

    /** The app's background work ends with the test (StartSupport.stopApp). */
    @After
    public void stopApp() throws InterruptedException {
        StartSupport.stopApp();
    }

    /**
     * The profile's support item opens the care-service menu (in Russian, with its help-centre block too); each
     * block of a signed-in person, tapped by its words, opens its target: the help centre's page, the orders tab and
     * the support chat (the chat provider's messenger).
     */
    @Test
    public void careServiceMenuOpensFromTheProfile() throws Exception {
        StartSupport.storePreferences("localization_settings", "<string name=\"language\">ru</string>");
        forgetEarlierTestsChatSdk();
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = AccountJobsTest.signInFromTheOrdersTab();
            Application application = ApplicationProvider.getApplicationContext();
            while (Shadows.shadowOf(application).getNextStartedActivity() != null) {
                // the screens opened before
            }
            NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);

            View care = openCareService(activity, bar);
            assertEquals(View.VISIBLE, care.findViewById(app.ids.R.id.faqBlock).getVisibility());
            AccountJobsTest.tap(care, activity.getString(com.example.travel.R.string.body_care_service_faq));
            Intent help = Shadows.shadowOf(activity).getNextStartedActivity();
            if (help == null) help = Shadows.shadowOf(application).getNextStartedActivity();
            assertNotNull("no help centre opened", help);
            assertTrue(help.toString(), String.valueOf(help.getDataString()).startsWith("https://help.example"));

            care = openCareService(activity, bar);
            AccountJobsTest.tap(care, activity.getString(com.example.travel.R.string.body_care_service_refund));
            assertEquals(app.ids.R.id.tab_orders, bar.getSelectedItemId());
            assertNull(StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), "CareServiceFragment"));

            care = openCareService(activity, bar);
            AccountJobsTest.tap(care, activity.getString(com.example.travel.R.string.nav_chat));
            assertNull(StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), "CareServiceFragment"));
            Intent chat = Shadows.shadowOf(application).getNextStartedActivity();
            if (chat == null) chat = Shadows.shadowOf(activity).getNextStartedActivity();
            assertNotNull("no chat opened", chat);
            assertTrue(chat.toString(), chat.getComponent().getClassName().startsWith("io.intercom.android.sdk."));
        } finally {
            server.stop();
        }
    }

    /** Opens the care-service menu from the profile tab; gives its view. */
    private static View openCareService(Activity activity, NavigationBarView bar) throws InterruptedException {
        bar.setSelectedItemId(app.ids.R.id.tab_profile);
        StartSupport.settle();
        activity.findViewById(app.ids.R.id.openCareService).performClick();
        StartSupport.settle();
        Fragment care = StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), "CareServiceFragment");
        assertNotNull(AccountJobsTest.screens(), care);
        return care.requireView();
    }

    /**
     * A signed-in person's support tab opens the chat provider's messenger (the Intercom SDK's own
     * screen) in place of a tab screen.
     */
    @Test
    public void supportTabOpensTheChat() throws Exception {
        forgetEarlierTestsChatSdk();
        StubServer server = StartSupport.startServer();
        try {
            Activity shown = AccountJobsTest.signInFromTheOrdersTab();
            Application application = ApplicationProvider.getApplicationContext();
            while (Shadows.shadowOf(application).getNextStartedActivity() != null) {
                // the screens opened before the tap
            }
            ((NavigationBarView) shown.findViewById(app.ids.R.id.navigation_view)).setSelectedItemId(app.ids.R.id.tab_support);
            StartSupport.settle();
            Intent chat = Shadows.shadowOf(application).getNextStartedActivity();
            if (chat == null) chat = Shadows.shadowOf(shown).getNextStartedActivity();
            assertNotNull("no chat opened", chat);
            assertTrue(chat.toString(), chat.getComponent().getClassName().startsWith("io.intercom.android.sdk."));
        } finally {
            server.stop();
        }
    }

    /**
     * The app's events from its start reach the own analytics backend (the "Analytics" host), each
     * with its client id, once the network is up.
     */
    @Test
    public void startEventsReachTheAnalyticsBackend() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            StartSupport.networkUp(activity);
            for (int i = 0; i < 15 && server.services().events().isEmpty(); i++) StartSupport.settle();
            assertFalse(server.services().events().isEmpty());
            JsonObject event = server.services().events().get(0);
            assertTrue(event.get("name").getAsString().startsWith("android."));
            assertFalse(event.get("client_id").getAsString().isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * A chat reply that the chat provider pushes while the signed-in person has left the app shows
     * the provider's notification with the reply.
     */
    @Test
    public void chatPushShowsANotificationWhileTheAppIsAway() throws Exception {
        forgetEarlierTestsChatSdk();
        StubServer server = StartSupport.startServer();
        try {
            AccountJobsTest.signInFromTheOrdersTab();
            leaveTheApp();
            pushChatReply("Your refund has been sent");
            Notification shown = null;
            for (int i = 0; i < 10 && shown == null; i++) {
                StartSupport.settle();
                shown = chatNotification("Your refund has been sent");
            }
            assertNotNull("no chat notification", shown);
            assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("Anna"));
        } finally {
            server.stop();
        }
    }

    /** The rule: the chat's pushes are shown only to a signed-in person. */
    @Test
    public void chatPushShowsNothingWhenSignedOut() throws Exception {
        forgetEarlierTestsChatSdk();
        StubServer server = StartSupport.startServer();
        try {
            StartSupport.networkUp(StartSupport.launch());
            leaveTheApp();
            pushChatReply("Your refund has been sent");
            for (int i = 0; i < 3; i++) StartSupport.settle();
            assertNull(chatNotification("Your refund has been sent"));
        } finally {
            server.stop();
        }
    }

    /** What the chat provider sends through the app's push service for a reply of its support agent. */
    private static void pushChatReply(String text) {
        Bundle message = new Bundle();
        message.putString("receiver", "intercom_sdk");
        message.putString("intercom_push_type", "notification");
        message.putString("conversation_id", "1001");
        message.putString("conversation_part_type", "comment");
        message.putString("author_name", "Anna");
        message.putString("app_name", "Support");
        message.putString("message", text);
        message.putString("body", text);
        Robolectric.buildService(FirebasePushNotificationsService.class).create().get()
                .onMessageReceived(new RemoteMessage(message));
    }

    /** The posted notification whose text is [text], or null. */
    private static Notification chatNotification(String text) {
        Application application = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification posted : Shadows.shadowOf(notifications).getAllNotifications()) {
            CharSequence shown = posted.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (shown != null && shown.toString().equals(text)) return posted;
        }
        return null;
    }

    /**
     * The correction form, with the passport number of the order's first passenger corrected and a scan
     * picked in the system's document picker, uploads the scan to the file storage and files the correction with it
     * (the stand-in takes it only for a passenger of the booking and files that it holds); the request screen closes.
     */
    @Test
    public void passengerDataCorrectionIsFiledWithTheUploadedScan() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = OrdersJobsTest.openFirstOrder();
            View screen = openCorrectionForm(order);
            assertNotNull(AccountJobsTest.texts(screen).toString(), screen.findViewById(AccountJobsTest.id(screen, "selectCorrectionPicker")));
            screen.findViewById(AccountJobsTest.id(screen, "selectCorrectionPicker")).performClick();
            StartSupport.settle();
            Fragment fields = StartSupport.findFragment(order.getSupportFragmentManager(), "PickerSheet");
            assertNotNull(AccountJobsTest.screens(), fields);
            AccountJobsTest.tap(((DialogFragment) fields).requireDialog().getWindow().getDecorView(), "Passport number");
            AccountJobsTest.fields(screen.findViewById(AccountJobsTest.id(screen, "descriptionInput"))).get(0).setText("4510 123456");
            StartSupport.settle();
            submitWithFile(server, order, screen, "passport.png");
        } finally {
            server.stop();
        }
    }

    /**
     * The child ticket form, with a three-year-old's birth date, a note and the birth certificate picked in
     * the document picker, uploads the certificate and files the request with it; the request screen closes.
     */
    @Test
    public void childTicketRequestIsFiledWithTheUploadedCertificate() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = OrdersJobsTest.openFirstOrder();
            View screen = openChildTicketForm(order);
            ViewGroup form = childTicketFields(screen);
            Calendar birth = Calendar.getInstance();
            birth.add(Calendar.YEAR, -3);
            ((DateInputView) OrdersJobsTest.view(form, "DateInputView")).setDate(birth.getTime());
            AccountJobsTest.fields(form.getChildAt(3)).get(0).setText("A seat for our daughter");
            StartSupport.settle();
            submitWithFile(server, order, screen, "birth-certificate.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Taps the upload button on the screen and answers the document picker that it starts with a PNG file that the test
     * writes in the app's files, shared through the app's file provider as a device's picker would share it: the
     * file's bytes. A {@code size} beyond the bytes makes the file that long (the bytes, then zeros).
     */
    static byte[] pickFile(FragmentActivity activity, View screen, String name, long size) throws Exception {
        screen.findViewById(AccountJobsTest.id(screen, "uploadButton")).performClick();
        StartSupport.settle();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no document picker", picker);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        byte[] bytes = Arrays.copyOf(png, png.length + name.length());
        System.arraycopy(name.getBytes(StandardCharsets.US_ASCII), 0, bytes, png.length, name.length());
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        if (size > bytes.length) {
            try (java.io.RandomAccessFile longer = new java.io.RandomAccessFile(file, "rw")) {
                longer.setLength(size);
            }
        }
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        // What a new process has: no file provider paths of an earlier test's application (FileProvider keeps them in a static).
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Uri uri = FileProvider.getUriForFile(activity, "com.kupi.pdf.fileprovider", file);
        // The bytes as a plain stream: closing the provider's file stream needs java.io opened to Robolectric.
        Shadows.shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(bytes));
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        for (int i = 0; i < 5; i++) StartSupport.settle();
        return bytes;
    }

    /** Picks the file on the request screen and submits the form: the file reached the storage and the screen closed. */
    private static void submitWithFile(StubServer server, FragmentActivity order, View screen, String name) throws Exception {
        byte[] bytes = pickFile(order, screen, name, 0);
        submit(screen);
        boolean uploaded = false;
        for (byte[] file : server.services().uploadedFiles()) {
            if (Arrays.equals(file, bytes)) uploaded = true;
        }
        assertTrue(uploaded);
        assertNull(AccountJobsTest.screens(), StartSupport.findFragment(order.getSupportFragmentManager(), "RequestSupportFragment"));
    }

    /** From the order screen: picks the correction form on the request screen and draws it; the request screen's view. */
    private static View openCorrectionForm(FragmentActivity order) throws Exception {
        View screen = OrdersJobsTest.pickSupportForm(order, "Passenger data correction");
        StartSupport.settle();
        SearchJobsTest.drawFrame(order);
        return screen;
    }

    /** From the order screen: picks the child ticket form on the request screen; the request screen's view. */
    static View openChildTicketForm(FragmentActivity order) throws Exception {
        View screen = OrdersJobsTest.pickSupportForm(order, "Ticket for a child");
        StartSupport.settle();
        return screen;
    }

    /** The child ticket form's own fields on the request screen: the birth date, the note, the uploader. */
    private static ViewGroup childTicketFields(View screen) {
        ViewGroup form = (ViewGroup) OrdersJobsTest.view(screen, "UploaderFormView");
        assertNotNull(AccountJobsTest.texts(screen).toString(), form);
        return form;
    }

    /** Taps the request screen's send button. */
    private static void submit(View screen) throws InterruptedException {
        screen.findViewById(AccountJobsTest.id(screen, "submitButton")).performClick();
        StartSupport.settle();
    }

    /**
     * The main screen's AI assistant, asked for a flight from Moscow to Sochi for two adults on a day, suggests the
     * cheapest ticket that the search finds that day, and the ticket's button opens the booking flow on that ticket's
     * variant for two adults. The main screen shows the assistant's card to the Russian brand only, and this app is
     * the international one (KupiComApp's AppBrand.KUPICOM): the test raises the card's click event on the screen's
     * view model, as the card does.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ru-rRU")
    public void assistantSuggestsATicketThatOpensItsBooking() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = openTheAssistant();
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(3);
            SearchJobsTest.type(activity, String.format("Из Москвы в Сочи %02d.%02d, 2 взрослых", day.getDayOfMonth(), day.getMonthValue()));
            tapTheFieldsButton(activity);
            SearchJobsTest.waitFor(activity, "8\u00A0400\u00A0₽");
            SearchJobsTest.clickContaining(activity, "8\u00A0400\u00A0₽");
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertNotNull(SearchJobsTest.texts(activity).toString(), next);
            assertEquals(ru.zenvinex.mainflow.BookingFlowActivity.class.getName(), next.getComponent().getClassName());
            ru.zenvinex.mainflow.MainFlowDestination.SearchDestination booked = next.getParcelableExtra("booking_params");
            assertTrue(booked.getSearchVariantKey().getValue(), booked.getSearchVariantKey().getValue().startsWith("v1-"));
            assertEquals(2, booked.getPassengersCount().getAdults());
        } finally {
            server.stop();
        }
    }

    /** Starts the app and opens the main screen's AI assistant (see {@link #assistantSuggestsATicketThatOpensItsBooking}). */
    private static Activity openTheAssistant() throws Exception {
        Activity activity = StartSupport.launch();
        StartSupport.networkUp(activity);
        Fragment main = StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), "MainScreenComposeFragment");
        assertNotNull(AccountJobsTest.screens(), main);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(main, "getViewModel"), "onEvent",
                ReflectionHelpers.ClassParameter.from(app.mainscreen.UiEvent.class, app.mainscreen.UiEvent.KupiGptClick.INSTANCE));
        StartSupport.settle();
        SearchJobsTest.waitFor(activity, "Assistant input");
        return activity;
    }

    /** Taps the button inside the screen's text field (the chat's send arrow). */
    private static void tapTheFieldsButton(Activity activity) throws InterruptedException {
        for (SemanticsNode root : SearchJobsTest.roots(activity)) {
            SemanticsNode field = SearchJobsTest.findField(root);
            SemanticsNode button = field == null ? null : clickable(field);
            if (button != null) {
                button.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                StartSupport.settle();
                SearchJobsTest.drawFrame(activity);
                return;
            }
        }
        throw new AssertionError("No button in a text field: " + SearchJobsTest.texts(activity));
    }

    private static SemanticsNode clickable(SemanticsNode node) {
        for (SemanticsNode child : node.getChildren()) {
            if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return child;
            SemanticsNode found = clickable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** What the home button does: every screen of the app that is on view pauses and stops. */
    private static void leaveTheApp() throws InterruptedException {
        List<Activity> resumed = new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED));
        for (Activity activity : resumed) InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        List<Activity> started = new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED));
        started.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.STARTED));
        for (Activity activity : started) InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        StartSupport.settle();
    }

    /**
     * What a new process has: no chat SDK of an earlier test. The SDK keeps its client in statics, created once
     * with the first test's application and watching only that application's screens; this test's application
     * creates its own.
     */
    static void forgetEarlierTestsChatSdk() {
        ReflectionHelpers.setStaticField(io.intercom.android.sdk.Intercom.class, "instance", null);
        ReflectionHelpers.setStaticField(io.intercom.android.sdk.Injector.class, "instance", null);
        ReflectionHelpers.setStaticField(io.intercom.android.sdk.LateInitializationPreparer.class, "instance", null);
    }

    /**
     * The checks: the correction form sent with nothing filled in stays on screen with the code's message under the
     * field to correct and under the description, and its uploader asks for a file.
     */
    @Test
    public void emptyCorrectionFormShowsItsMessages() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = OrdersJobsTest.openFirstOrder();
            View screen = openCorrectionForm(order);
            submit(screen);
            SearchJobsTest.drawFrame(order);
            List<String> shown = AccountJobsTest.texts(screen);
            String fieldError = order.getString(app.requestsupport.R.string.correction_field_error);
            assertTrue(shown.toString(), shown.contains(fieldError));
            View description = screen.findViewById(AccountJobsTest.id(screen, "descriptionInput"));
            assertEquals(fieldError, String.valueOf(AccountJobsTest.fields(description).get(0).getError()));
            assertTrue(shown.toString(), shown.contains(order.getString(ru.zenvinex.component_uploader.ui.R.string.uploader_required_error)));
            assertNotNull(StartSupport.findFragment(order.getSupportFragmentManager(), "RequestSupportFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * The checks: the child ticket form refuses an adult's birth date with the code's message; with a child's date, a
     * picked certificate larger than the storage takes shows the file's size message, and sending the form without a
     * file that can go asks for one.
     */
    @Test
    public void childTicketFormShowsItsMessages() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = OrdersJobsTest.openFirstOrder();
            View screen = openChildTicketForm(order);
            ViewGroup form = childTicketFields(screen);
            DateInputView birthdate = (DateInputView) OrdersJobsTest.view(form, "DateInputView");
            Calendar birth = Calendar.getInstance();
            birth.add(Calendar.YEAR, -30);
            birthdate.setDate(birth.getTime());
            StartSupport.settle();
            assertTrue(AccountJobsTest.texts(form).toString(), AccountJobsTest.texts(form).contains(order.getString(com.kupi.R.string.adultAgeError)));
            birth.add(Calendar.YEAR, 27);
            birthdate.setDate(birth.getTime());
            AccountJobsTest.fields(form.getChildAt(3)).get(0).setText("A seat for our daughter");
            pickFile(order, screen, "birth-certificate.png", 26L * 1024 * 1024);
            SearchJobsTest.drawFrame(order);
            assertTrue(AccountJobsTest.texts(form).toString(),
                    AccountJobsTest.texts(form).contains(order.getString(ru.zenvinex.component_uploader.ui.R.string.file_error_max_size)));
            submit(screen);
            assertTrue(AccountJobsTest.texts(form).toString(),
                    AccountJobsTest.texts(form).contains(order.getString(ru.zenvinex.component_uploader.ui.R.string.uploader_required_error)));
            assertTrue(server.services().uploadedFiles().isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * The checks: the special services form sent with no service picked shows the code's empty-field message under the
     * service; with sports equipment picked and a weight of four digits, sending shows the three-digit message.
     */
    @Test
    public void specialServiceFormShowsItsMessages() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = OrdersJobsTest.openFirstOrder();
            View screen = OrdersJobsTest.pickSupportForm(order, "Special services");
            StartSupport.settle();
            submit(screen);
            View service = screen.findViewById(AccountJobsTest.id(screen, "selectServiceType"));
            assertTrue(AccountJobsTest.texts(service).toString(),
                    AccountJobsTest.texts(service).contains(order.getString(com.kupi.R.string.support_form_error_empty_field)));
            service.performClick();
            StartSupport.settle();
            Fragment services = StartSupport.findFragment(order.getSupportFragmentManager(), "ServiceSheet");
            assertNotNull(AccountJobsTest.screens(), services);
            AccountJobsTest.tap(((DialogFragment) services).requireDialog().getWindow().getDecorView(), "Sports equipment");
            StartSupport.settle();
            View weight = screen.findViewById(AccountJobsTest.id(screen, "weight"));
            AccountJobsTest.fields(weight).get(0).setText("1000");
            StartSupport.settle();
            submit(screen);
            assertTrue(AccountJobsTest.texts(weight).toString(),
                    AccountJobsTest.texts(weight).contains(order.getString(com.kupi.R.string.support_form_error_more_than_3)));
            assertNotNull(StartSupport.findFragment(order.getSupportFragmentManager(), "RequestSupportFragment"));
        } finally {
            server.stop();
        }
    }

}
