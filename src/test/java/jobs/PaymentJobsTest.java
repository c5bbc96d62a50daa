package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ru.zenvinex.main.MainActivity;
import ru.zenvinex.mainflow.BookingFlowActivity;
import start.StartSupport;
import stubserver.StubServer;

/**
 * The second booking step and the payment (jobs.md F.10–F.30) from the start: a booking made up to its reserved
 * seats over the booking host (as the site or an earlier run leaves it) is opened by a link to it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentJobsTest {

    /** The order number that the server gave the last booking made here. */
    private static final java.util.concurrent.atomic.AtomicReference<String> ORDER_NUMBER = new java.util.concurrent.atomic.AtomicReference<>();

    /** F.11: the step2 link of a booking with reserved seats opens the second step, its toolbar naming the order. */
    @Test
    public void stepTwoLinkOpensTheExtraServices() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            String token = reservedBooking(server);
            Activity booking = open("https://www.travel.example/booking/step2/" + token);
            StartSupport.networkUp(booking);
            StartSupport.settle();
            androidx.fragment.app.Fragment step2 = AccountJobsTest.screen("Step2Fragment");
            assertNotNull(AccountJobsTest.screens(), step2);
            com.google.android.material.appbar.MaterialToolbar toolbar =
                    step2.requireView().findViewById(AccountJobsTest.id(step2.requireView(), "toolbar"));
            assertEquals("Booking " + ORDER_NUMBER.get(), String.valueOf(toolbar.getTitle()));
        } finally {
            server.stop();
        }
    }

    /**
     * F.28: a booking paid by SBP (the bank app confirms it on the server) is opened by the bank app's return link,
     * payment-info-sbp, on the payment step.
     */
    @Test
    public void sbpReturnLinkShowsThePaymentStatus() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            String token = reservedBooking(server);
            JsonObject started = post(server, "v4/book_and_issue/new.json", "{\"token\":\"" + token + "\","
                    + "\"payment\":{\"payment_type\":\"acquiring\",\"pay_device\":\"sbp\"}}");
            String redirect = started.getAsJsonObject("payment").get("redirect_url").getAsString();
            String paymentId = Uri.parse(redirect).getLastPathSegment();
            post(server, "sbp/" + paymentId + "/pay", "{}");
            Activity booking = open("https://www.travel.example/payment-info-sbp/" + token);
            StartSupport.networkUp(booking);
            StartSupport.settle();
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("StepPaymentFragment"));
        } finally {
            server.stop();
        }
    }

    /** F.22: a promo code typed on the second step and applied is checked by the server and lowers the price to pay. */
    @Test
    public void promoCodeLowersThePrice() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = stepTwo(server).requireView();
            ViewGroup pay = step2.findViewById(AccountJobsTest.id(step2, "payTicketButton"));
            assertTrue(((TextView) pay.getChildAt(0)).getText().toString(), ((TextView) pay.getChildAt(0)).getText().toString().contains("80.69"));
            ((EditText) step2.findViewById(AccountJobsTest.id(step2, "inputEditText"))).setText("SUMMER500");
            StartSupport.settle();
            ((ViewGroup) step2.findViewById(AccountJobsTest.id(step2, "applyButton"))).getChildAt(0).performClick();
            StartSupport.settle();
            assertEquals(Integer.valueOf(1), stubserver.ShellEndpoints.requests(server).get("booking/v4/promo_code/verify.json"));
            assertTrue(AccountJobsTest.texts(step2).toString(), ((TextView) pay.getChildAt(0)).getText().toString().contains("75.69"));
        } finally {
            server.stop();
        }
    }

    /** F.15: the insurance block of the second step opens the insurance sheet. */
    @Test
    public void insuranceBlockOpensTheInsuranceSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = stepTwo(server).requireView();
            step2.findViewById(AccountJobsTest.id(step2, "secondary_text_toggle")).performClick();
            StartSupport.settle();
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step2InsurancesFragment"));
        } finally {
            server.stop();
        }
    }

    /** Opens the second step of a booking with reserved seats by its step2 link, as a person does from the booking mail. */
    static Fragment stepTwo(StubServer server) throws Exception {
        return stepTwo(server, "en");
    }

    /** The same, for a booking made in that language (the site's localization of the booking). */
    static Fragment stepTwo(StubServer server, String language) throws Exception {
        Activity booking = open("https://www.travel.example/booking/step2/" + reservedBooking(server, language));
        StartSupport.networkUp(booking);
        StartSupport.settle();
        Fragment step2 = AccountJobsTest.screen("Step2Fragment");
        assertNotNull(AccountJobsTest.screens(), step2);
        // the payment panel draws once the cart's products and the booking's state are in
        TextView pay = (TextView) ((ViewGroup) step2.requireView().findViewById(AccountJobsTest.id(step2.requireView(), "payTicketButton"))).getChildAt(0);
        for (int i = 0; i < 5 && pay.getText().toString().isBlank(); i++) StartSupport.settle();
        return step2;
    }

    /** Opens the link as a person does from a mail or the site: the launcher hands it to the booking flow. */
    static Activity open(String link) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        StartSupport.settle();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BookingFlowActivity.class.getName(), next.getComponent().getClassName());
        Activity booking = Robolectric.buildActivity(BookingFlowActivity.class, next).setup().get();
        StartSupport.settle();
        return booking;
    }

    /** A booking made on the site up to its reserved seats (the first step), over the booking host; its token. */
    static String reservedBooking(StubServer server) throws Exception {
        return reservedBooking(server, "en");
    }

    private static String reservedBooking(StubServer server, String language) throws Exception {
        JsonObject created = post(server, "v4/booking/create_from_iss.json",
                "{\"ticket\":{\"search_variant_id\":\"sv-svo-led-su30\"},\"localizations\":{\"mcc\":\"RU\",\"language\":\"" + language + "\"},\"children_ages\":[]}");
        String token = created.get("token").getAsString();
        post(server, "v4/search_fare/new.json", "{\"token\":\"" + token + "\"}");
        JsonObject reserved = post(server, "v4/reserving_seats/new.json", "{\"token\":\"" + token + "\","
                + "\"details\":{\"email\":\"anna@example.com\",\"phone_number\":\"+79001234567\"},"
                + "\"passengers\":{\"adult\":[{\"first_name\":\"ANNA\",\"last_name\":\"IVANOVA\",\"gender\":\"f\","
                + "\"birthday\":\"1990-03-04 00:00\",\"country\":\"RU\",\"document_type\":\"internal_passport\",\"passport_number\":\"4510123456\"}],"
                + "\"child\":[],\"infant\":[]}}");
        assertEquals(reserved.toString(), "seats_reserved", reserved.get("action").getAsString());
        ORDER_NUMBER.set(reserved.get("order_number").getAsString());
        return token;
    }

    private static JsonObject post(StubServer server, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "booking/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
