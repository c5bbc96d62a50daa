package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import start.StartSupport;
import stubserver.StubServer;

/**
 * The caller-facing services (M.3–M.7) as the app's start and its screens use them: the country by IP
 * for the start's session, the static texts, the file storage.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServicesJobsTest {

    private StubServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = StartSupport.startServer();
        activity = StartSupport.launch();
        StartSupport.networkUp(activity);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * M.4: the app asks the IP host for the device's address and the geo host for its place (the stand-in
     * places its loopback address in Moscow); the start's session event carries that city and country.
     */
    @Test
    public void startSessionCarriesTheCountryOfTheAddress() throws Exception {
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
}
