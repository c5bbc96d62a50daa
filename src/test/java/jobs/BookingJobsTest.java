package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.zenvinex.main.MainActivity;
import ru.zenvinex.mainflow.BookingFlowActivity;
import start.StartSupport;
import stubserver.StubServer;

/**
 * The booking flow's jobs (jobs.md F) from the start: a booking link opens the booking flow.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookingJobsTest {

    /** F.1: the site's step0 booking link leads, over NEW_BOOKING, to the booking flow's screen. */
    @Test
    public void bookingLinkOpensTheBookingFlow() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Intent link = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.travel.example/booking/step0/sv-svo-led-su30?adult=1&child=0&infant=0"));
            Activity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            StartSupport.settle();
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(BookingFlowActivity.class.getName(), next.getComponent().getClassName());
            Activity booking = Robolectric.buildActivity(BookingFlowActivity.class, next).setup().get();
            StartSupport.settle();
            assertFalse(booking.isFinishing());
        } finally {
            server.stop();
        }
    }
}
