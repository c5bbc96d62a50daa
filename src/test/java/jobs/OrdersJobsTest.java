package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import start.StartSupport;
import stubserver.StubServer;

/**
 * Order jobs from the start: G.1, the orders tab of a signed-in person lists the account's actual orders that the
 * stand-in server holds (data/orders.json), and not the archived ones.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrdersJobsTest {

    @Test
    public void ordersTabListsTheActualOrders() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            StartSupport.networkUp(activity);
            FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
            NavigationBarView bar = activity.findViewById(app.ids.R.id.navigation_view);
            bar.setSelectedItemId(app.ids.R.id.tab_orders);
            StartSupport.settle();
            AccountJobsTest.signIn(StartSupport.findFragment(fragments, "SignInFragment").requireView(),
                    AccountJobsTest.EMAIL, AccountJobsTest.PASSWORD);
            fragments = ((FragmentActivity) AccountJobsTest.current()).getSupportFragmentManager();

            List<String> texts = AccountJobsTest.texts(StartSupport.findFragment(fragments, "ActualOrdersFragment").requireView());
            List<String> numbers = new ArrayList<>();
            for (String text : texts) if (text.startsWith("Order number: ")) numbers.add(text);
            assertEquals(2, numbers.size());
            assertTrue(numbers.contains("Order number: 7731-0042"));
            assertTrue(numbers.contains("Order number: 7790-0007"));
        } finally {
            server.stop();
        }
    }
}
