package jobs;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import start.StartSupport;
import stubserver.StubServer;

/**
 * Marketing attribution from the start. The AppsFlyer SDK is set up once a process and keeps the
 * listener of the first application that set it up, so this job stands in a class (a test process) of its own.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AttributionJobsTest {

    /** The app's background work ends with the test (StartSupport.stopApp). */
    @After
    public void stopApp() throws InterruptedException {
        StartSupport.stopApp();
    }

    /**
     * A marketing attribution link that opened the app (the AppsFlyer SDK hands the app its link, whose af_dp
     * names a site page; the test plays the SDK's part, as no attribution server answers here) opens that page's screen.
     */
    @Test
    public void attributionLinkOpensItsDeepLink() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            AppsFlyerConversionListener listener = null;
            Object sdk = AppsFlyerLib.getInstance();
            for (Class<?> type = sdk.getClass(); type != null && listener == null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getType() == AppsFlyerConversionListener.class) {
                        field.setAccessible(true);
                        listener = (AppsFlyerConversionListener) field.get(sdk);
                    }
                }
            }
            assertNotNull("the app registered no conversion listener with AppsFlyer", listener);
            Map<String, String> attribution = new HashMap<>();
            attribution.put("link", "https://travel.onelink.me/k7Qx?c=spring&af_dp=" + Uri.encode("https://www.travel.example/settings"));
            listener.onAppOpenAttribution(attribution);
            StartSupport.settle();
            assertNotNull(StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), "SettingsFragment"));
        } finally {
            server.stop();
        }
    }
}
