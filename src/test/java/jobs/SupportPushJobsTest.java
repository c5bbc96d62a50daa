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
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import ru.zenvinex.push_messaging.data.FirebasePushNotificationsService;

import start.StartSupport;
import stubserver.StubServer;

/**
 * Support, push and background-service jobs (jobs.md H, L, M) from the start: the launcher, the
 * bottom bar, the screens a person opens, and what the stand-in server receives.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SupportPushJobsTest {

    /** H.3: the profile's support item opens the care-service menu, with its chat and order-question entries. */
    @Test
    public void careServiceMenuOpensFromTheProfile() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);
            bar.setSelectedItemId(app.ids.R.id.tab_profile);
            StartSupport.settle();
            activity.findViewById(app.ids.R.id.openCareService).performClick();
            StartSupport.settle();

            Fragment care = StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), "CareServiceFragment");
            assertNotNull(care);
            assertEquals(View.VISIBLE, care.requireView().findViewById(app.ids.R.id.chatBlock).getVisibility());
            assertEquals(View.VISIBLE, care.requireView().findViewById(app.ids.R.id.orderQuestionBlock).getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * H.1: a signed-in person's support tab opens the chat provider's messenger (the Intercom SDK's own
     * screen) in place of a tab screen.
     */
    @Test
    public void supportTabOpensTheChat() throws Exception {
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
     * M.2: the app's events from its start reach the own analytics backend (the "Analytics" host), each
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
     * H.2: a chat reply that the chat provider pushes while the signed-in person has left the app shows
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

    /** H.2's rule: the chat's pushes are shown only to a signed-in person. */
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

}
