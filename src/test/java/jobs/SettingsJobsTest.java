package jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import start.StartSupport;
import stubserver.StubServer;

/**
 * Settings jobs from the start: the settings screen opens from the profile tab's settings entry; K.9, a currency
 * picked in its regional settings becomes the app's currency.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobsTest {

    /** K.9: the currency row opens the currency picker; the picked currency is the one the row shows then. */
    @Test
    public void pickedCurrencyBecomesTheAppsCurrency() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment settings = openSettings();
            View screen = settings.requireView();
            View currencyRow = screen.findViewById(AccountJobsTest.id(screen, "localizationCurrency"));
            List<String> before = AccountJobsTest.texts(currencyRow);
            currencyRow.performClick();
            StartSupport.settle();

            TextView picked = null;
            List<String> offered = new ArrayList<>();
            for (TextView text : textViews(AccountJobsTest.current().getWindow().getDecorView())) {
                String caption = text.getText().toString();
                if (!caption.matches(".*, [A-Z]{3}") || before.contains(caption) || !text.isShown()) continue;
                offered.add(caption);
                if (picked == null) picked = text;
            }
            assertNotNull(before + " " + offered, picked);
            View item = picked;
            while (!item.isClickable()) item = (View) item.getParent();
            item.performClick();
            StartSupport.settle();
            // Signed in with mailings on, a currency they are not sent in asks first whether to turn them off.
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                View confirm = dialog.isShowing() ? dialog.findViewById(AccountJobsTest.id(screen, "primaryButton")) : null;
                if (confirm != null) confirm.performClick();
            }
            StartSupport.settle();

            // The new currency recreates the main screen: the settings screen is read again from the activity on screen.
            Fragment shown = StartSupport.findFragment(((FragmentActivity) AccountJobsTest.current()).getSupportFragmentManager(), "SettingsFragment");
            assertNotNull(shown);
            List<String> after = AccountJobsTest.texts(shown.requireView().findViewById(AccountJobsTest.id(screen, "localizationCurrency")));
            assertTrue(after + " " + picked.getText(), after.contains(picked.getText().toString()));
        } finally {
            server.stop();
        }
    }

    /** Signs in, opens the profile tab and its settings entry. */
    static Fragment openSettings() throws Exception {
        Fragment profile = AccountJobsTest.openProfile();
        View screen = profile.requireView();
        screen.findViewById(AccountJobsTest.id(screen, "settings")).performClick();
        StartSupport.settle();
        Activity activity = AccountJobsTest.current();
        Fragment settings = StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), "SettingsFragment");
        assertNotNull(settings);
        return settings;
    }

    private static List<TextView> textViews(View view) {
        List<TextView> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
