package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetwork;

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

            Fragment care = find(((FragmentActivity) activity).getSupportFragmentManager(), "CareServiceFragment");
            assertNotNull(care);
            assertEquals(View.VISIBLE, care.requireView().findViewById(app.ids.R.id.chatBlock).getVisibility());
            assertEquals(View.VISIBLE, care.requireView().findViewById(app.ids.R.id.orderQuestionBlock).getVisibility());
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
            ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
            Network network = connectivity.getActiveNetwork() != null ? connectivity.getActiveNetwork() : ShadowNetwork.newInstance(1);
            for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onAvailable(network);
            }
            for (int i = 0; i < 15 && server.services().events().isEmpty(); i++) StartSupport.settle();
            assertFalse(server.services().events().isEmpty());
            JsonObject event = server.services().events().get(0);
            assertTrue(event.get("name").getAsString().startsWith("android."));
            assertFalse(event.get("client_id").getAsString().isEmpty());
        } finally {
            server.stop();
        }
    }

    /** The added fragment of that class, nested ones too. */
    private static Fragment find(FragmentManager fragments, String simpleName) {
        for (Fragment fragment : fragments.getFragments()) {
            if (!fragment.isAdded()) continue;
            if (fragment.getClass().getSimpleName().equals(simpleName)) return fragment;
            Fragment child = find(fragment.getChildFragmentManager(), simpleName);
            if (child != null) return child;
        }
        return null;
    }
}
