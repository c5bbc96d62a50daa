package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.main.BaseApplication;
import ru.zenvinex.main.MainActivity;
import stubserver.StubServer;

/**
 * A cold start builds the application's graph once, and the launcher opens the
 * main screen on the search tab of its five tabs (hotels shown by the remote config), with the tab's screen
 * in the fragment container.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void coldStartOpensTheSearchTab() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            BaseApplication application = ApplicationProvider.getApplicationContext();
            assertSame(application.getRootComponent(), application.getRootComponent());

            Activity activity = StartSupport.launch();
            assertTrue(activity instanceof MainActivity);
            NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);
            assertEquals(app.ids.R.id.tab_search, bar.getSelectedItemId());
            int shown = 0;
            for (int i = 0; i < bar.getMenu().size(); i++) if (bar.getMenu().getItem(i).isVisible()) shown++;
            assertEquals(5, shown);
            assertNotNull(((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(app.ids.R.id.fragment_container));
            // online from the start, as a device tells the network's callbacks; the what's-new banner's words spaced
            assertTrue(!activity.findViewById(app.ids.R.id.no_internet_block).isShown());
            assertEquals("See what's new in this version", activity.getString(resources.WhatsNewStrings.bannerTextStart)
                    + activity.getString(resources.WhatsNewStrings.bannerTextHighlight) + activity.getString(resources.WhatsNewStrings.bannerTextEnd));
        } finally {
            server.stop();
        }
    }
}
