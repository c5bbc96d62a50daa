package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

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

}
