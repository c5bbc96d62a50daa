package start;

import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's WebView APK, which Robolectric does not have: from API 33 androidx.webkit reports
 * algorithmic darkening as supported by the framework but hands the setting to the WebView APK, so the in-app
 * browser's dark mode call would throw. Here the setting is taken and left to the (absent) renderer.
 * Tests that open the browser use it with {@code @Config(shadows = WebViewApk.class, instrumentedPackages = "androidx.webkit")}.
 */
@Implements(WebSettingsCompat.class)
public final class WebViewApk {
    @Implementation
    protected static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
    }
}
