package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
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
import ru.zenvinex.mainflow.step_payment.secure.Secure3dsActivity;
import ru.zenvinex.mainflow.step_payment.secure.SecureLaunchParam;
import start.StartSupport;
import stubserver.StubServer;

/**
 * The second booking step and the payment from the start: a booking made up to its reserved
 * seats over the booking host (as the site or an earlier run leaves it) is opened by a link to it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentJobsTest {

    /** The order number that the server gave the last booking made here. */
    private static final java.util.concurrent.atomic.AtomicReference<String> ORDER_NUMBER = new java.util.concurrent.atomic.AtomicReference<>();

    /** The token of the last booking made here. */
    private static final java.util.concurrent.atomic.AtomicReference<String> TOKEN = new java.util.concurrent.atomic.AtomicReference<>();

    /** The booking screens that a test opened: closed after it, so that their status checks end with it. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    @After
    public void closeBookingScreens() throws InterruptedException {
        for (org.robolectric.android.controller.ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        OPENED.clear();
        StartSupport.stopApp();
    }

    /** The step2 link of a booking with reserved seats opens the second step, its toolbar naming the order. */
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
     * The person picks SBP among the second step's payment methods (a round trip for an adult and a
     * child, the adult's extra bag in the booking's order) and pays, on a phone, by the pay button reached by scrolling
     * the step down and tapped by its word:
     * the app sends the SBP payment and opens SBP's page, whose bank link it hands to the bank app;
     * the bank app confirms the payment and comes back by its return link, payment-info-sbp, to the ticket issued,
     * whose order's payment details total the fares and the bag paid.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sbpPickedInTheChooserIsPaidAndComesBackByItsReturnLink() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            // the adult's extra bag, put in the booking's order on the site (the booking host's first offer)
            String token = reservedBooking(server, "en", null, "sv-led-kzn-dp541-542", OLEG_AND_MARIA, "");
            String order = server.bookings().get(token).get("anc_order_token").getAsString();
            String bag = post(server, "cyrovia/products.json", "{\"order_token\":\"" + order + "\"}").getAsJsonArray("products").get(0).getAsJsonObject().get("token").getAsString();
            post(server, "cyrovia/order/add_items.json", "{\"order_token\":\"" + order + "\",\"products\":[{\"token\":\"" + bag + "\",\"data\":{\"passenger_index\":0}}]}");
            View step2 = stepTwo(token).requireView();
            assertNotNull(AccountJobsTest.shownText(step2, step2.getContext().getString(com.example.travel.R.string.payment_method_card)));
            AccountJobsTest.tap(step2, step2.getContext().getString(com.example.travel.R.string.payment_method_sbp));
            Activity started = AccountJobsTest.current();
            scrolledTo(step2, "Pay with price");
            synchronized (server.payments()) {
                AccountJobsTest.tap(step2, "Pay with price");
            }
            Intent sbp = openedBankPage(started);
            String redirect = bankPage(sbp);
            assertTrue(redirect, redirect.contains("/sbp/"));
            assertEquals(Integer.valueOf(1), stubserver.ShellEndpoints.requests(server).get("booking/v4/book_and_issue/new.json"));
            // SBP's page lists the bank apps; the person taps one, and the app hands its link to that bank app
            org.robolectric.android.controller.ActivityController<Secure3dsActivity> page =
                    Robolectric.buildActivity(Secure3dsActivity.class, sbp).create();
            OPENED.add(page);
            WebView web = page.get().findViewById(AccountJobsTest.id(page.get().getWindow().getDecorView(), "webView"));
            assertEquals(redirect, Shadows.shadowOf(web).getLastLoadedUrl());
            page.start().resume().visible();
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(fetch(redirect, null));
            assertTrue(link.find());
            Uri bankLink = Uri.parse(link.group(1));
            assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
                public Uri getUrl() { return bankLink; }
                public boolean isForMainFrame() { return true; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return true; }
                public String getMethod() { return "GET"; }
                public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
            }));
            Intent bankApp = Shadows.shadowOf(page.get()).getNextStartedActivity();
            assertNotNull(bankApp);
            assertEquals(bankLink, bankApp.getData());
            // the bank app confirms the payment and opens the return link
            post(server, "sbp/" + bankLink.getLastPathSegment() + "/pay", "{}");
            Activity booking = open("https://www.travel.example/payment-info-sbp/" + TOKEN.get());
            StartSupport.networkUp(booking);
            java.util.List<String> paid = assertIssuedOrderOpens(booking, server, "MARIA SMIRNOVA");
            assertEquals(paid.toString(), "16\u00a0168\u00a0₽", paid.get(paid.indexOf("Payment details") + 1));
        } finally {
            server.stop();
        }
    }

    /** A promo code typed on the second step and applied is checked by the server and lowers the price to pay. */
    @Test
    public void promoCodeLowersThePrice() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = stepTwo(server).requireView();
            ViewGroup pay = step2.findViewById(AccountJobsTest.id(step2, "payTicketButton"));
            assertTrue(((TextView) pay.getChildAt(0)).getText().toString(), ((TextView) pay.getChildAt(0)).getText().toString().contains("6\u00a0579"));
            // a code past its date is refused with the reason in words, and the price stays
            ((EditText) step2.findViewById(AccountJobsTest.id(step2, "inputEditText"))).setText("SPRING300");
            StartSupport.settle();
            ((ViewGroup) step2.findViewById(AccountJobsTest.id(step2, "applyButton"))).getChildAt(0).performClick();
            StartSupport.settle();
            assertNotNull(AccountJobsTest.texts(step2).toString(), AccountJobsTest.shownText(step2, "This promo code has expired"));
            ((EditText) step2.findViewById(AccountJobsTest.id(step2, "inputEditText"))).setText("SUMMER500");
            StartSupport.settle();
            ((ViewGroup) step2.findViewById(AccountJobsTest.id(step2, "applyButton"))).getChildAt(0).performClick();
            StartSupport.settle();
            assertEquals(Integer.valueOf(2), stubserver.ShellEndpoints.requests(server).get("booking/v4/promo_code/verify.json"));
            assertTrue(AccountJobsTest.texts(step2).toString(), ((TextView) pay.getChildAt(0)).getText().toString().contains("6\u00a0079"));
        } finally {
            server.stop();
        }
    }

    /**
     * The second step's price breakdown, on a phone: a service added by its switch makes a row of the additional
     * services; the flight's row, scrolled to and drawn with its route's arrow, opens the sheet with the traveller's fare,
     * taxes and service fee, each beside its words, under the route's title that heads the sheet and above its total,
     * whose word stands at the line's start and figure at its end; the services' row opens the sheet listing the
     * service with the services' total, which the sheet still shows after the phone turns.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void priceBreakdownSheetsShowTheFareAndTheServices() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            // reserved on the flight's second fare (Оптимум), which the sheet names
            View step2 = stepTwo(server, "en", null, "sv-svo-led-su30", ANNA, "\"additional_fares\":[\"SU-OPTIMUM\"],").requireView();
            View window = step2.getRootView();
            // the refund guarantee's block stands right above the promo code's; the page comes to rest before the tap
            scrolledTo(step2, "Promo code");
            StartSupport.settle();
            View refund = (View) AccountJobsTest.shownText(step2, "Refund guarantee").getParent();
            BookingJobsTest.touch(window, AccountJobsTest.shownText(refund, "Add to the booking"));
            View route = scrolledTo(step2, "Санкт-Петербург");
            window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            BookingJobsTest.touch(window, route);
            Fragment flight = AccountJobsTest.screen("PaymentDetailsPelmeTixFragment");
            assertNotNull(AccountJobsTest.screens(), flight);
            View sheet = ((androidx.fragment.app.DialogFragment) flight).requireDialog().getWindow().getDecorView();
            sheet.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            assertNotNull(AccountJobsTest.texts(sheet).toString(), AccountJobsTest.shownText(sheet, "8\u00a0802.60"));
            assertNotNull(AccountJobsTest.texts(sheet).toString(), AccountJobsTest.shownText(sheet, "Оптимум"));
            // the traveller's figures, each on the line of its words, to their right
            for (String[] row : new String[][] {{"Tariff", "7\u00a0810\u00a0₽"}, {"Taxes and fees", "820\u00a0₽"}, {"Service fee", "172.60\u00a0₽"}}) {
                besideItsWords(sheet, row[0], row[1]);
            }
            View name = AccountJobsTest.shownText(sheet, "Ivanova Anna");
            standsAbove(sheet, "Санкт-Петербург", name);
            totalLine(sheet, name, "8\u00a0802.60");
            ((com.google.android.material.bottomsheet.BottomSheetDialogFragment) flight).dismiss();
            StartSupport.settle();
            BookingJobsTest.touch(window, scrolledTo(step2, "Additional services"));
            Fragment services = AccountJobsTest.screen("AdditionalServicesScreen");
            assertNotNull(AccountJobsTest.screens(), services);
            View list = ((androidx.fragment.app.DialogFragment) services).requireDialog().getWindow().getDecorView();
            assertNotNull(AccountJobsTest.texts(list).toString(), AccountJobsTest.shownText(list, "Refund"));
            assertNotNull(AccountJobsTest.texts(list).toString(), AccountJobsTest.shownText(list, "937\u00a0₽"));
            // only what the person chose: no VIP status that nobody picked
            assertTrue(AccountJobsTest.texts(list).toString(), AccountJobsTest.shownText(list, "VIP") == null);
            // the phone turned (the booking screen recreated), the sheet comes back with the same services
            OPENED.get(OPENED.size() - 1).recreate();
            StartSupport.settle();
            services = AccountJobsTest.screen("AdditionalServicesScreen");
            assertNotNull(AccountJobsTest.screens(), services);
            list = ((androidx.fragment.app.DialogFragment) services).requireDialog().getWindow().getDecorView();
            assertNotNull(AccountJobsTest.texts(list).toString(), AccountJobsTest.shownText(list, "937\u00a0₽"));
        } finally {
            server.stop();
        }
    }

    /** The insurance block of the second step opens the insurance sheet. */
    @Test
    public void insuranceBlockOpensTheInsuranceSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = stepTwo(server).requireView();
            step2.findViewById(AccountJobsTest.id(step2, "secondary_text_toggle")).performClick();
            StartSupport.settle();
            Fragment sheet = AccountJobsTest.screen("Step2InsurancesFragment");
            assertNotNull(AccountJobsTest.screens(), sheet);
            layOut(sheet.requireView());
            // the booking's three insurance products, named by the static texts
            for (String product : new String[] {"Medical insurance", "Trip cancellation insurance", "Baggage and flight delay insurance"}) {
                assertNotNull(AccountJobsTest.texts(sheet.requireView()).toString(), AccountJobsTest.shownText(sheet.requireView(), product));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The agreement line above the second step's pay button lists the agreements; the refund agreement
     * (the personal data entry) opens with the rules of the booking's fare from the booking host.
     */
    @Test
    public void agreementShowsTheFareRules() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment step2 = stepTwo(server);
            step2.requireView().findViewById(AccountJobsTest.id(step2.requireView(), "agreementText")).performClick();
            StartSupport.settle();
            Fragment sheet = AccountJobsTest.screen("AgreementListRequest");
            assertNotNull(AccountJobsTest.screens(), sheet);
            AccountJobsTest.tap(sheet.requireView(), "personal data agreement");
            Intent next = Shadows.shadowOf(step2.requireActivity()).getNextStartedActivity();
            assertNotNull(AccountJobsTest.screens(), next);
            org.robolectric.android.controller.ActivityController<ru.zenvinex.activities.NavHostActivity> agreement =
                    Robolectric.buildActivity(ru.zenvinex.activities.NavHostActivity.class, next).setup();
            OPENED.add(agreement);
            StartSupport.settle();
            Fragment web = StartSupport.findFragment(agreement.get().getSupportFragmentManager(), "AgreementWebFragment");
            assertNotNull(web);
            WebView page = (WebView) ((ViewGroup) web.requireView()).getChildAt(0);
            String shown = Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
            assertEquals(Integer.valueOf(1), stubserver.ShellEndpoints.requests(server).get("booking/v4/booking/fare_rules.json"));
            assertTrue(shown, shown.contains("Lite") || shown.contains("Лайт"));
        } finally {
            server.stop();
        }
    }

    /**
     * The second step's pay button opens the card form, which keeps its pay button off for a number that
     * fails its check digit and a four-digit CVV; a card typed in right and paid is sent to the booking host, and a card that asks for 3-D Secure opens the
     * bank's page.
     */
    @Test
    public void cardPaymentOpensTheBankPage() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = stepTwo(server).requireView();
            method(step2, app.payment.views.AcquiringPaymentView.class).performClick();
            StartSupport.settle();
            Fragment card = cardFormOf(step2.findViewById(AccountJobsTest.id(step2, "payTicketButton")));
            View payButton = fillCard(card, "4111 1111 1111 1112", "1234");
            assertTrue(AccountJobsTest.texts(card.requireView()).toString(), !payButton.isEnabled());
            fillCard(card, "5105 1051 0510 5100", "321");
            assertTrue(AccountJobsTest.texts(card.requireView()).toString(), payButton.isEnabled());
            Activity booking = AccountJobsTest.current();
            synchronized (server.payments()) {
                payButton.performClick();
                StartSupport.settle();
            }
            Intent secure = openedBankPage(booking);
            assertEquals(Integer.valueOf(1), stubserver.ShellEndpoints.requests(server).get("booking/v4/book_and_issue/new.json"));
            assertTrue(bankPage(secure), bankPage(secure).contains("/booking/acs/"));
            // Back from the bank's page, the payment step offers to cancel the payment, and the cancel is sent
            Shadows.shadowOf(booking).receiveResult(secure, Activity.RESULT_CANCELED, null);
            View cancel = null;
            for (int i = 0; i < 8 && (cancel == null || !cancel.isShown()); i++) {
                StartSupport.settle();
                Fragment step = AccountJobsTest.screen("StepPaymentFragment");
                if (step != null) cancel = step.requireView().findViewById(AccountJobsTest.id(step.requireView(), "cancelPaymentButton"));
            }
            assertTrue(AccountJobsTest.screens(), cancel != null && cancel.isShown());
            ((ViewGroup) cancel).getChildAt(0).performClick();
            StartSupport.settle();
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), Integer.valueOf(1),
                    stubserver.ShellEndpoints.requests(server).get("booking/booking/payment/cancel.json"));
        } finally {
            server.stop();
        }
    }

    /** A card that the bank declines: the payment step tells the person that the bank declined the payment. */
    @Test
    public void declinedCardTellsWhyThePaymentFailed() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View payButton = cardForm(server, "4000000000000002", null);
            Activity booking = AccountJobsTest.current();
            payButton.performClick();
            String reason = booking.getString(com.example.travel.R.string.payment_cancelled_subtitle);
            Fragment step = null;
            for (int i = 0; i < 8 && (step == null || AccountJobsTest.shownText(step.requireView(), reason) == null); i++) {
                StartSupport.settle();
                step = AccountJobsTest.screen("StepPaymentFragment");
            }
            assertNotNull(AccountJobsTest.screens(), step);
            assertNotNull(AccountJobsTest.texts(step.requireView()).toString(), AccountJobsTest.shownText(step.requireView(), reason));
        } finally {
            server.stop();
        }
    }

    /**
     * The card issuer's 3-D Secure page, confirmed with the code that it shows, returns to the payment
     * step, which follows the booking through its payment and ticketing until the ticket is issued and opens it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void confirmedSecureCodeLeadsToTheIssuedTicket() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Intent secure = payByCard(server, "4111111111111111");
            Activity booking = AccountJobsTest.current();
            int result = confirmOnTheBankPage(secure, null);
            assertEquals(Activity.RESULT_OK, result);
            Shadows.shadowOf(booking).receiveResult(secure, result, null);
            assertIssuedOrderOpens(booking, server, "ANNA IVANOVA");
        } finally {
            server.stop();
        }
    }

    /**
     * The card issuer's 3-D Secure page given a wrong code returns to the payment step, which tells the person
     * that the bank declined the payment; Pay pays again.
     */
    @Test
    public void wrongSecureCodeIsToldAndPaidAgain() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Intent secure = payByCard(server, "5105105105105100");
            Activity booking = AccountJobsTest.current();
            int result = confirmOnTheBankPage(secure, "000000");
            assertEquals(801, result);
            Shadows.shadowOf(booking).receiveResult(secure, result, null);
            String reason = booking.getString(com.example.travel.R.string.payment_cancelled_subtitle);
            Fragment step = null;
            for (int i = 0; i < 8 && (step == null || AccountJobsTest.shownText(step.requireView(), reason) == null); i++) {
                StartSupport.settle();
                step = AccountJobsTest.screen("StepPaymentFragment");
            }
            assertNotNull(AccountJobsTest.screens(), step);
            assertNotNull(AccountJobsTest.texts(step.requireView()).toString(), AccountJobsTest.shownText(step.requireView(), reason));
            ((ViewGroup) step.requireView().findViewById(AccountJobsTest.id(step.requireView(), "paymentButton"))).getChildAt(0).performClick();
            for (int i = 0; i < 8 && !Integer.valueOf(2).equals(stubserver.ShellEndpoints.requests(server).get("booking/v4/book_and_issue/new.json")); i++) {
                StartSupport.settle();
            }
            assertEquals(Integer.valueOf(2), stubserver.ShellEndpoints.requests(server).get("booking/v4/book_and_issue/new.json"));
        } finally {
            server.stop();
        }
    }

    /**
     * After the purchase the payment step offers the order's notifications to the signed-in person; turning
     * them on by the row's words registers the device's push token for the account with the server.
     */
    @Test
    public void pushToggleAfterPurchaseRegistersTheToken() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            AccountJobsTest.signInFromTheOrdersTab();
            OrdersJobsTest.deviceToken("fcm-7d2a91");
            Intent secure = payByCard(server, "4111111111111111", "auth-4f1c2e");
            Activity booking = AccountJobsTest.current();
            Shadows.shadowOf(booking).receiveResult(secure, confirmOnTheBankPage(secure, null), null);
            StartSupport.settle();
            Fragment step = StartSupport.findFragment(((androidx.fragment.app.FragmentActivity) booking).getSupportFragmentManager(), "StepPaymentFragment");
            assertNotNull(AccountJobsTest.screens(), step);
            View block = step.requireView().findViewById(AccountJobsTest.id(step.requireView(), "pushNotificationsView"));
            // the person taps the row by its words (the row takes the tap, its switch shows the state)
            AccountJobsTest.tap(block, "Push notifications about this order");
            assertEquals(java.util.List.of("fcm-7d2a91"), server.services().pushTokens("auth-4f1c2e"));
        } finally {
            server.stop();
        }
    }

    /**
     * The airline's fare rose after the seats were reserved: paying, the person is shown the old and the new
     * price, goes on, and the payment at the new price reaches the bank's page.
     */
    @Test
    public void risenFareIsShownAndPaidAtTheNewPrice() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View payButton = cardForm(server, "4111111111111111", null);
            post(server, "fares/raise.json", "{\"token\":\"" + TOKEN.get() + "\",\"amount\":150000}");
            Activity booking = AccountJobsTest.current();
            payButton.performClick();
            StartSupport.settle();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(AccountJobsTest.screens(), dialog != null && dialog.isShowing());
            View decor = dialog.getWindow().getDecorView();
            assertNotNull(AccountJobsTest.texts(decor).toString(), AccountJobsTest.shownText(decor, "8\u00a0079"));
            AccountJobsTest.tap(decor, booking.getString(com.example.travel.R.string.price_change_continue));
            assertTrue(bankPage(openedBankPage(booking)).contains("/booking/acs/"));
            assertEquals(Integer.valueOf(2), stubserver.ShellEndpoints.requests(server).get("booking/v4/book_and_issue/new.json"));
        } finally {
            server.stop();
        }
    }


    /**
     * The booking's ticket checks (at least three at the stand-in) end by opening the issued order, whose screen, drawn
     * once, shows its number, its passengers by name and its status card (Status, as a completed order's reads); its texts.
     */
    private static java.util.List<String> assertIssuedOrderOpens(Activity booking, StubServer server, String passenger) throws Exception {
        Intent order = null;
        for (int i = 0; i < 10 && order == null; i++) {
            StartSupport.settle();
            order = Shadows.shadowOf(booking).getNextStartedActivity();
        }
        assertNotNull(AccountJobsTest.screens(), order);
        assertEquals("ru.zenvinex.mainflow.common.view.OrderActivity", order.getComponent().getClassName());
        assertTrue(stubserver.ShellEndpoints.requests(server).toString(),
                stubserver.ShellEndpoints.requests(server).get("v4/ticket_checking/new.json") >= 3);
        org.robolectric.android.controller.ActivityController<ru.zenvinex.mainflow.common.view.OrderActivity> shown =
                Robolectric.buildActivity(ru.zenvinex.mainflow.common.view.OrderActivity.class, order).setup();
        OPENED.add(shown);
        StartSupport.settle();
        View window = shown.get().getWindow().getDecorView();
        BookingJobsTest.drawn(window);
        java.util.List<String> texts = AccountJobsTest.texts(window);
        assertTrue(texts.toString(), texts.contains("Order number: " + ORDER_NUMBER.get()));
        assertTrue(texts.toString(), texts.contains(passenger));
        assertTrue(texts.toString(), texts.contains(shown.get().getString(app.ids.Strings.statusTitle)));
        return texts;
    }

    /**
     * The 3-D Secure screen on the card issuer's page: the holder types the code (null: the one that the page tells)
     * and confirms, the bank returns to the shop's page, which the screen reads (as a WebView hands it: a JSON string).
     * The result that it gives back.
     */
    static int confirmOnTheBankPage(Intent secure, String typed) throws Exception {
        org.robolectric.android.controller.ActivityController<Secure3dsActivity> bank =
                Robolectric.buildActivity(Secure3dsActivity.class, secure).create();
        WebView page = bank.get().findViewById(AccountJobsTest.id(bank.get().getWindow().getDecorView(), "webView"));
        assertEquals(bankPage(secure), Shadows.shadowOf(page).getLastLoadedUrl());
        bank.start().resume().visible();
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("id=\"code\">(\\d+)<").matcher(fetch(bankPage(secure), null));
        assertTrue(code.find());
        String back = fetch(bankPage(secure).replaceAll("\\?.*", ""), "code=" + (typed != null ? typed : code.group(1)));
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, back);
        Shadows.shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(org.json.JSONObject.quote(fetch(back, null)));
        assertTrue(bank.get().isFinishing());
        int result = Shadows.shadowOf(bank.get()).getResultCode();
        bank.pause().stop().destroy();
        return result;
    }

    /**
     * Pays the booking of a second step by a card as a person does: the pay button (tapped again while the
     * step's payment methods are still coming), the card's number, holder, expiry and CVV, the card form's pay
     * button. The bank's page that the payment step opens then.
     */
    static Intent payByCard(StubServer server, String pan) throws Exception {
        return payByCard(server, pan, null);
    }

    /** The same, for a booking that the signed-in account of that session token made. */
    static Intent payByCard(StubServer server, String pan, String owner) throws Exception {
        View payButton = cardForm(server, pan, owner);
        Activity booking = AccountJobsTest.current();
        // over a network the bank answers after the payment step is shown; the stand-in answers at once, so it waits
        // (its lock held) until the step is up to hear the payment's answer
        synchronized (server.payments()) {
            payButton.performClick();
            StartSupport.settle();
        }
        return openedBankPage(booking);
    }

    /** The card form of a second step's payment, filled in as a person does, up to its pay button. */
    private static View cardForm(StubServer server, String pan, String owner) throws Exception {
        View step2 = stepTwo(server, "en", owner).requireView();
        Fragment card = cardFormOf(step2.findViewById(AccountJobsTest.id(step2, "payTicketButton")));
        View payButton = fillCard(card, pan, "123");
        assertTrue(AccountJobsTest.texts(card.requireView()).toString(), payButton.isEnabled());
        return payButton;
    }

    /** Types the card's number, holder, expiry and CVV into the card form as a person does; its pay button. */
    static View fillCard(Fragment card, String pan, String cvv) throws InterruptedException {
        java.util.List<EditText> fields = AccountJobsTest.fields(card.requireView());
        fields.get(0).setText(pan);
        fields.get(1).setText("ANNA IVANOVA");
        fields.get(2).setText("12/30");
        fields.get(3).setText(cvv);
        StartSupport.settle();
        return card.requireView().findViewById(AccountJobsTest.id(card.requireView(), "payButton"));
    }

    /**
     * Taps the pay button (again while the step's payment methods are still coming) up to the card form, as a
     * person does; one with saved cards is offered them first and goes on with a new card. The card form.
     */
    static Fragment cardFormOf(ViewGroup pay) throws Exception {
        Fragment card = null;
        for (int i = 0; i < 6 && card == null; i++) {
            pay.getChildAt(0).performClick();
            StartSupport.settle();
            // an account with saved cards is offered them first (the second step's and the payment step's sheets):
            // the person goes on with a new card
            newCard("AgreementsBottomSheet", com.example.travel.R.string.appearance_payment_bank_card_default_title);
            newCard("CardChooserBottomSheet", com.example.travel.R.string.card_chooser_new_card);
            card = AccountJobsTest.screen("InputCardFragment");
        }
        assertNotNull(AccountJobsTest.screens(), card);
        return card;
    }

    /** Taps the new card's row (the text of that string) of the saved cards' sheet of that class, if it is shown. */
    private static void newCard(String sheet, int row) throws InterruptedException {
        Fragment saved = AccountJobsTest.screen(sheet);
        if (saved != null) {
            AccountJobsTest.tap(((androidx.fragment.app.DialogFragment) saved).requireDialog().getWindow().getDecorView(), saved.getString(row));
        }
    }

    /** The second step's payment method of that kind, as its chooser shows it. */
    private static View method(View step2, Class<?> kind) {
        ViewGroup chooser = step2.findViewById(AccountJobsTest.id(step2, "payment_type_chooser"));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < chooser.getChildCount(); i++) {
            if (kind.isInstance(chooser.getChildAt(i))) return chooser.getChildAt(i);
            shown.append(chooser.getChildAt(i).getClass().getSimpleName()).append(' ');
        }
        throw new AssertionError("no " + kind.getSimpleName() + " among: " + shown);
    }

    /** The bank's page that the payment step of the booking screen opens. */
    static Intent openedBankPage(Activity booking) throws Exception {
        for (int i = 0; i < 15 && Shadows.shadowOf(booking).peekNextStartedActivity() == null; i++) StartSupport.settle();
        Intent secure = Shadows.shadowOf(booking).getNextStartedActivity();
        assertNotNull(AccountJobsTest.screens(), secure);
        assertEquals(Secure3dsActivity.class.getName(), secure.getComponent().getClassName());
        return secure;
    }

    /** Lays out the lists under the view as the next frame would (Robolectric runs no layout pass for rows that came later). */
    private static void layOut(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The bank's page that the payment step hands the 3-D Secure screen. */
    private static String bankPage(Intent secure) {
        return ((SecureLaunchParam) secure.getExtras().get("secure_params")).getRedirectUrl();
    }

    /** Opens the second step of a booking with reserved seats by its step2 link, as a person does from the booking mail. */
    static Fragment stepTwo(StubServer server) throws Exception {
        return stepTwo(server, "en");
    }

    /** The same, for a booking made in that language (the site's localization of the booking). */
    static Fragment stepTwo(StubServer server, String language) throws Exception {
        return stepTwo(server, language, null);
    }

    /** The same, for a booking that the signed-in account of that session token made (null: made signed out). */
    static Fragment stepTwo(StubServer server, String language, String owner) throws Exception {
        return stepTwo(server, language, owner, "sv-svo-led-su30");
    }

    /** The same, for a booking of that search variant. */
    static Fragment stepTwo(StubServer server, String language, String owner, String variant) throws Exception {
        return stepTwo(server, language, owner, variant, ANNA);
    }

    /** The same, for those passengers (the request's passengers object without its braces). */
    static Fragment stepTwo(StubServer server, String language, String owner, String variant, String passengers) throws Exception {
        return stepTwo(server, language, owner, variant, passengers, "");
    }

    /** The same, with more of the reserve request's members (each followed by a comma), such as the fares chosen. */
    private static Fragment stepTwo(StubServer server, String language, String owner, String variant, String passengers, String more) throws Exception {
        return stepTwo(reservedBooking(server, language, owner, variant, passengers, more));
    }

    /** The same, for the booking of that token. */
    private static Fragment stepTwo(String token) throws Exception {
        Activity booking = open("https://www.travel.example/booking/step2/" + token);
        StartSupport.networkUp(booking);
        StartSupport.settle();
        Fragment step2 = AccountJobsTest.screen("Step2Fragment");
        assertNotNull(AccountJobsTest.screens(), step2);
        // the payment panel draws once the cart's products and the booking's state are in
        TextView pay = (TextView) ((ViewGroup) step2.requireView().findViewById(AccountJobsTest.id(step2.requireView(), "payTicketButton"))).getChildAt(0);
        for (int i = 0; i < 10 && pay.getText().toString().isBlank(); i++) StartSupport.settle();
        return step2;
    }

    /** On a breakdown sheet, the figure stands on the line of its words, to their right. */
    static void besideItsWords(View sheet, String wordsText, String figureText) {
        View words = BookingJobsTest.exactText(sheet, wordsText);
        View figure = BookingJobsTest.exactText(sheet, figureText);
        assertTrue(AccountJobsTest.texts(sheet).toString(), words != null && figure != null);
        int[] w = new int[2], f = new int[2];
        words.getLocationOnScreen(w);
        figure.getLocationOnScreen(f);
        assertTrue(wordsText + " " + figureText, f[0] >= w[0] + words.getWidth() && f[1] < w[1] + words.getHeight() && w[1] < f[1] + figure.getHeight());
    }

    /** The text (a sheet's route title, a direction's subtitle) stands on the sheet above the given view. */
    static void standsAbove(View sheet, String text, View below) {
        View above = AccountJobsTest.shownText(sheet, text);
        assertTrue(AccountJobsTest.texts(sheet).toString(), above != null && below != null);
        int[] a = new int[2], b = new int[2];
        above.getLocationOnScreen(a);
        below.getLocationOnScreen(b);
        assertTrue(AccountJobsTest.texts(sheet).toString(), a[1] + above.getHeight() <= b[1]);
    }

    /** A breakdown sheet's total, below the given view: its word at the line's start, its figure at the line's end. */
    static void totalLine(View sheet, View above, String figureText) {
        View word = BookingJobsTest.exactText(sheet, "Total");
        // the figure of the total's own row (a tariff's figure may read the same)
        View figure = word == null ? null : AccountJobsTest.shownText((View) word.getParent(), figureText);
        assertTrue(AccountJobsTest.texts(sheet).toString(), word != null && figure != null);
        int[] top = new int[2], total = new int[2], sum = new int[2];
        above.getLocationOnScreen(top);
        word.getLocationOnScreen(total);
        figure.getLocationOnScreen(sum);
        assertTrue(AccountJobsTest.texts(sheet).toString(), total[1] > top[1] && total[0] < sheet.getWidth() / 4
                && sum[0] + figure.getWidth() > sheet.getWidth() * 3 / 4 && Math.abs(sum[1] - total[1]) < word.getHeight());
    }

    /**
     * Scrolls the second step down as a finger does (drags up on its scroll view) until the text shows inside it
     * with its size; the view showing it.
     */
    static View scrolledTo(View step2, String text) throws InterruptedException {
        View scroll = step2.findViewById(AccountJobsTest.id(step2, "scroll_view"));
        int[] box = new int[2];
        scroll.getLocationInWindow(box);
        float x = scroll.getWidth() / 2f;
        for (int i = 0; i < 40; i++) {
            View shown = AccountJobsTest.shownText(scroll, text);
            assertNotNull(AccountJobsTest.texts(scroll).toString(), shown);
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            if (shown.getHeight() > 0 && at[1] >= box[1] && at[1] + shown.getHeight() <= box[1] + scroll.getHeight()) return shown;
            long now = android.os.SystemClock.uptimeMillis();
            float from = scroll.getHeight() * 0.8f;
            scroll.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                scroll.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 16, android.view.MotionEvent.ACTION_MOVE, x, from - step * scroll.getHeight() * 0.05f, 0));
            }
            scroll.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP, x, from - scroll.getHeight() * 0.5f, 0));
            StartSupport.settle();
        }
        throw new AssertionError("\"" + text + "\" not reached by scrolling: " + AccountJobsTest.texts(scroll));
    }

    /** Opens the link as a person does from a mail or the site: the launcher hands it to the booking flow. */
    static Activity open(String link) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        StartSupport.settle();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BookingFlowActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<BookingFlowActivity> controller =
                Robolectric.buildActivity(BookingFlowActivity.class, next).setup();
        OPENED.add(controller);
        StartSupport.settle();
        return controller.get();
    }

    /** A booking made on the site up to its reserved seats (the first step), over the booking host; its token. */
    static String reservedBooking(StubServer server) throws Exception {
        return reservedBooking(server, "en", null, "sv-svo-led-su30", ANNA, "");
    }

    /** An adult and a child, as the request's passengers object names them (without its braces). */
    static final String OLEG_AND_MARIA = "\"adult\":[{\"first_name\":\"OLEG\","
            + "\"middle_name\":\"PETROVICH\",\"last_name\":\"SMIRNOV\",\"gender\":\"m\",\"birthday\":\"1984-11-20 00:00\","
            + "\"country\":\"RU\",\"document_type\":\"internal_passport\",\"passport_number\":\"4012654321\"}],"
            + "\"child\":[{\"first_name\":\"MARIA\",\"middle_name\":\"OLEGOVNA\",\"last_name\":\"SMIRNOVA\",\"gender\":\"f\","
            + "\"birthday\":\"2018-06-15 00:00\",\"country\":\"RU\",\"document_type\":\"birth_certificate\",\"passport_number\":\"IVAK123456\"}],"
            + "\"infant\":[]";

    /** One adult traveller, as the request's passengers object names her (without its braces). */
    private static final String ANNA = "\"adult\":[{\"first_name\":\"ANNA\",\"last_name\":\"IVANOVA\",\"gender\":\"f\","
            + "\"birthday\":\"1990-03-04 00:00\",\"country\":\"RU\",\"document_type\":\"internal_passport\",\"passport_number\":\"4510123456\"}],"
            + "\"child\":[],\"infant\":[]";

    private static String reservedBooking(StubServer server, String language, String owner, String variant, String passengers, String more) throws Exception {
        JsonObject created = post(server, "v4/booking/create_from_iss.json",
                "{" + (owner != null ? "\"auth_token\":\"" + owner + "\"," : "") + "\"ticket\":{\"search_variant_id\":\"" + variant + "\"},\"localizations\":{\"mcc\":\"RU\",\"language\":\"" + language + "\"},\"children_ages\":[]}");
        String token = created.get("token").getAsString();
        post(server, "v4/search_fare/new.json", "{\"token\":\"" + token + "\"}");
        JsonObject reserved = post(server, "v4/reserving_seats/new.json", "{\"token\":\"" + token + "\"," + more
                + "\"details\":{\"email\":\"anna@example.com\",\"phone_number\":\"+79001234567\"},"
                + "\"passengers\":{" + passengers + "}}");
        assertEquals(reserved.toString(), "seats_reserved", reserved.get("action").getAsString());
        ORDER_NUMBER.set(reserved.get("order_number").getAsString());
        TOKEN.set(token);
        return token;
    }

    /** What the web view gets for a page: GET, or the form's POST; a redirect answers with where it leads. */
    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() / 100 == 3) return connection.getHeaderField("Location");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
