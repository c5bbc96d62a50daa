package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import ru.zenvinex.mainflow.BookingFlowActivity;
import ru.zenvinex.mainflow.common.view.OrderActivity;
import start.StartSupport;
import stubserver.StubServer;

/**
 * Order jobs from the start: the orders tab of a signed-in person lists the account's actual orders that the
 * stand-in server holds (data/orders.json), and not the archived ones; the open button of one of them opens its
 * order screen; the archived tab lists the archived one; the rest from there.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrdersJobsTest {

    /** The app's background work ends with the test (StartSupport.stopApp). */
    @After
    public void stopApp() throws InterruptedException {
        StartSupport.stopApp();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ordersTabListsTheActualOrders() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            // The completed order 7731-0042, opened (which stores its booking's status) and left by Back.
            openFirstOrder().getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            Activity activity = null;
            for (Activity resumed : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                    .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) if (!resumed.isFinishing()) activity = resumed;
            FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();

            RecyclerView list = list(StartSupport.findFragment(fragments, "ActualOrdersFragment").requireView());
            java.util.Set<String> numbers = new java.util.TreeSet<>();
            List<String> completed = null;
            // The list scrolls through its rows, as the banners above the orders may take the screen.
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                StartSupport.settle();
                for (String text : AccountJobsTest.texts(list)) if (text.startsWith("Order number: ")) numbers.add(text);
                for (int i = 0; i < list.getChildCount(); i++) {
                    List<String> row = AccountJobsTest.texts(list.getChildAt(i));
                    if (row.contains("Order number: 7731-0042")) completed = row;
                }
            }
            assertEquals(numbers.toString(), 3, numbers.size());
            assertTrue(numbers.contains("Order number: 7731-0042"));
            assertTrue(numbers.contains("Order number: 7790-0007"));
            // its row reads the order's status
            BookingJobsTest.drawn(list);
            assertTrue(String.valueOf(completed), completed != null && completed.contains("Completed"));
            // The archived tab (the pager swiped on) lists the account's archived order.
            View all = StartSupport.findFragment(fragments, "AllOrdersFragment").requireView();
            ((androidx.viewpager2.widget.ViewPager2) all.findViewById(AccountJobsTest.id(all, "viewpagerOrders"))).setCurrentItem(1, false);
            StartSupport.settle();
            Fragment archived = StartSupport.findFragment(fragments, "ArchivedOrdersFragment");
            assertNotNull(AccountJobsTest.screens(), archived);
            StartSupport.settle();
            assertTrue(AccountJobsTest.screens(), AccountJobsTest.texts(archived.requireView()).contains("Order number: 6502-0311"));
        } finally {
            server.stop();
        }
    }

    /**
     * The order screen lists the documents that the server offers for the order (its itinerary receipt fetched from
     * the server), each row by its name and its file's language, and a tap on the tickets' row opens the PDF reader over the order screen.
     */
    @Test
    public void documentRowOpensThePdfReader() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View receipts = view(order.getWindow().getDecorView(), "ReceiptsListView");
            assertNotNull(AccountJobsTest.screens(), receipts);
            RecyclerView rows = list(receipts);
            assertTrue(AccountJobsTest.screens(), rows.getChildCount() > 0);
            // each row names its document and its file's language: the tickets in the order's language and in English
            List<List<String>> named = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) named.add(AccountJobsTest.texts(rows.getChildAt(i)));
            assertTrue(named.toString(), named.contains(List.of("Tickets", "Russian")) && named.contains(List.of("Tickets", "English")));
            AccountJobsTest.tap(rows, "Tickets");
            Fragment reader = StartSupport.findFragment(order.getSupportFragmentManager(), "PdfReaderFragment");
            assertNotNull(AccountJobsTest.screens(), reader);
            assertTrue(reader.requireView().isShown());
            assertTrue(stubserver.ShellEndpoints.requests(server).toString(), fetched(server, "tickets.json") > 0);
        } finally {
            server.stop();
        }
    }

    private static boolean wholeOnScreen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.bottom <= view.getRootView().getHeight();
    }

    private static int fetched(StubServer server, String document) {
        int count = 0;
        for (java.util.Map.Entry<String, Integer> path : stubserver.ShellEndpoints.requests(server).entrySet()) {
            if (path.getKey().endsWith(document)) count += path.getValue();
        }
        return count;
    }

    static View view(View view, String simpleName) {
        return view(view, simpleName, 0);
    }

    /** The view of that class that comes {@code skip} places after the first one, depth first. */
    private static View view(View view, String simpleName, int skip) {
        List<View> found = new ArrayList<>();
        views(view, simpleName, found);
        return found.size() > skip ? found.get(skip) : null;
    }

    private static void views(View view, String simpleName, List<View> found) {
        if (view.getClass().getSimpleName().equals(simpleName)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), simpleName, found);
        }
    }

    /**
     * An issued order, tapped by its number, loads its booking in the booking flow, which hands it on to the order
     * screen; on a phone the screen scrolls down to the order's passengers. Its payment details read what the order
     * cost: its quotes (data/orders.json), as much as the orders list's amount; a touch on them shows their rows.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void openButtonOpensTheOrderScreen() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment screen = StartSupport.findFragment(openFirstOrder().getSupportFragmentManager(), "OrderFragment");
            assertNotNull(AccountJobsTest.screens(), screen);
            List<String> texts = AccountJobsTest.texts(screen.requireView());
            assertTrue(texts.toString(), texts.contains("Status"));
            assertTrue(texts.toString(), texts.contains("Select useful services"));
            // The passengers lie below the phone's screen; a finger scrolls the order half a screen at a time.
            View ivan = AccountJobsTest.shownText(screen.requireView(), "IVAN PETROV");
            assertNotNull(texts.toString(), ivan);
            assertFalse("the passengers show without scrolling", wholeOnScreen(ivan));
            View scroll = screen.requireView().findViewById(AccountJobsTest.id(screen.requireView(), "nestedScrollView"));
            for (int i = 0; i < 20 && !wholeOnScreen(ivan); i++) {
                scroll.scrollBy(0, scroll.getHeight() / 2);
                StartSupport.settle();
            }
            assertTrue("the order does not scroll to its passengers", wholeOnScreen(ivan));
            int paid = texts.indexOf("Payment details");
            assertTrue(texts.toString(), paid >= 0 && texts.get(paid + 1).replaceAll("[\\s\\u00a0\\u202f]", "").equals("18450₽"));
            // A touch on the card under "Payment details" opens its rows: under the total, one under another.
            View total = BookingJobsTest.exactText(screen.requireView(), texts.get(paid + 1));
            for (int i = 0; i < 20 && !wholeOnScreen(total); i++) {
                scroll.scrollBy(0, -scroll.getHeight() / 2);
                StartSupport.settle();
            }
            AccountJobsTest.touch(total);
            RecyclerView rows = list(view(screen.requireView(), "CompleteOrderPaymentDetailsView"));
            int[] at = new int[2];
            total.getLocationOnScreen(at);
            int bottom = at[1] + total.getHeight();
            assertEquals(AccountJobsTest.texts(rows).toString(), 2, java.util.Collections.frequency(AccountJobsTest.texts(rows), "Fare class: Lite"));
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                row.getLocationOnScreen(at);
                assertTrue(i + ": " + AccountJobsTest.texts(row), row.isShown() && row.getHeight() > 0 && at[1] >= bottom);
                bottom = at[1] + row.getHeight();
            }
            BookingJobsTest.drawn(screen.requireView());
        } finally {
            server.stop();
        }
    }

    /**
     * The order screen asks the server for the order's changes (data/aftersale.json: its flight leaves later, to be
     * confirmed), and its status card shows the rescheduled flight with its new departure time.
     */
    @Test
    public void orderCardShowsTheScheduleChange() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment screen = StartSupport.findFragment(openFirstOrder().getSupportFragmentManager(), "OrderFragment");
            assertNotNull(AccountJobsTest.screens(), screen);
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), 1, fetched(server, "order_changes.json"));
            List<String> texts = AccountJobsTest.texts(screen.requireView());
            assertTrue(texts.toString(), texts.contains("Flight SU1124 Moscow – Sochi rescheduled"));
            assertTrue(texts.toString(), texts.contains("New departure: 14 March, 09:10"));
        } finally {
            server.stop();
        }
    }

    /**
     * The open button of a booked, unpaid order (7790-0007) takes its booking to the booking flow's payment step,
     * which offers to pay the order's price and opens the card form; the order paid by a card, its screen shows it in progress.
     */
    @Test
    public void bookedOrderOpensItsPaymentStep() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity flow = openOrder("7790-0007", false);
            Fragment payment = StartSupport.findFragment(flow.getSupportFragmentManager(), "StepPaymentFragment");
            assertNotNull(AccountJobsTest.screens(), payment);
            View step = payment.requireView();
            ViewGroup pay = step.findViewById(AccountJobsTest.id(step, "paymentButton"));
            // the order's price (data/orders.json: 23 900 roubles), no bonuses spent
            String price = ((android.widget.TextView) pay.getChildAt(0)).getText().toString().replaceAll("[\\s\\u00a0\\u202f]", "");
            assertTrue(AccountJobsTest.texts(step).toString(), pay.isShown() && price.contains("23900"));
            // A valid card (data/payment.json's, with 3-D Secure): the bank's page, confirmed with its code, returns to
            // the payment step, which follows the payment to the ticket and opens the order screen, where the paid order
            // is being issued.
            Fragment card = PaymentJobsTest.cardFormOf(pay);
            View payButton = PaymentJobsTest.fillCard(card, "4111 1111 1111 1111", "321");
            assertTrue(AccountJobsTest.texts(card.requireView()).toString(), payButton.isEnabled());
            // the stand-in answers at once: it waits (its lock held) until the payment step is up, as a network would
            synchronized (server.payments()) {
                payButton.performClick();
                StartSupport.settle();
            }
            Intent secure = PaymentJobsTest.openedBankPage(flow);
            Shadows.shadowOf(flow).receiveResult(secure, PaymentJobsTest.confirmOnTheBankPage(secure, null), null);
            Intent issued = null;
            for (int i = 0; i < 15 && issued == null; i++) {
                StartSupport.settle();
                issued = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), Integer.valueOf(1),
                    stubserver.ShellEndpoints.requests(server).get("booking/v4/book_and_issue/new.json"));
            assertNotNull(AccountJobsTest.screens(), issued);
            assertEquals(OrderActivity.class.getName(), issued.getComponent().getClassName());
            FragmentActivity order = Robolectric.buildActivity(OrderActivity.class, issued).setup().get();
            StartSupport.settle();
            List<String> texts = AccountJobsTest.texts(order.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Order number: 7790-0007") && texts.contains("Order processing"));
        } finally {
            server.stop();
        }
    }

    /**
     * The order screen lists the order's passengers (data/orders.json's booking 7745-0018, a seat bought on each
     * flight, data/ancillary.json); a touch on the passenger's name, scrolled to, opens that passenger's ticket info on a
     * screen of its own over the order, drawn with nothing of the order beneath: the details (the citizenship looked up)
     * and a card per flight with its cities, number, status and seat. Its toolbar's back arrow returns to the order.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void passengerRowOpensTheTicketInfo() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openOrder("7745-0018", true);
            View screen = StartSupport.findFragment(order.getSupportFragmentManager(), "OrderFragment").requireView();
            View anna = AccountJobsTest.shownText(view(screen, "PassengerContactView"), "ANNA PETROVA");
            List<String> texts = passengersTickets(order, "ANNA PETROVA");
            Fragment info = StartSupport.findFragment(order.getSupportFragmentManager(), "TicketInfoFragment");
            assertTrue(texts.toString(), texts.contains("Petrova Anna Sergeevna") && texts.contains("Citizenship: Russia"));
            assertTrue(texts.toString(), texts.containsAll(List.of("Moscow — Saint Petersburg", "555-2401774501", "Issued", "Seat 14C, standard")));
            assertTrue(texts.toString(), texts.containsAll(List.of("Saint Petersburg — Kazan", "421-2401774502", "Seat 9A, extra_legroom")));
            // Drawn the same with the order screen beneath it hidden: nothing of the order shows through.
            View window = order.getWindow().getDecorView();
            android.graphics.Bitmap drawn = drawn(window);
            screen.setVisibility(View.INVISIBLE);
            boolean covered = drawn.sameAs(drawn(window));
            screen.setVisibility(View.VISIBLE);
            assertTrue("the order shows beneath the ticket info", covered);
            ArrayList<View> back = new ArrayList<>();
            info.requireView().findViewsWithText(back, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals(texts.toString(), 1, back.size());
            AccountJobsTest.touch(back.get(0));
            assertEquals(AccountJobsTest.screens(), null, StartSupport.findFragment(order.getSupportFragmentManager(), "TicketInfoFragment"));
            assertTrue(AccountJobsTest.screens(), anna.isShown());
        } finally {
            server.stop();
        }
    }

    private static android.graphics.Bitmap drawn(View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * The useful services of the order offer a hotel for the trip; a tap on that row opens the hotel partner's
     * site (Ostrovok, for a trip within Russia) for the trip's arrival city and its two travellers.
     */
    @Test
    public void hotelRowOpensThePartnerSite() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View hotel = view(order.getWindow().getDecorView(), "HotelAggregatorView");
            assertNotNull(AccountJobsTest.screens(), hotel);
            hotel.performClick();
            StartSupport.settle();
            Intent site = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (site == null) site = Shadows.shadowOf(order).getNextStartedActivity();
            assertNotNull(site);
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            String url = String.valueOf(site.getData());
            assertTrue(url, url.startsWith("https://ostrovok.ru/hotels/?q=%D0%A1%D0%BE%D1%87%D0%B8&"));
            assertTrue(url, url.contains("&guests=2&"));
        } finally {
            server.stop();
        }
    }

    /**
     * The order's baggage row opens the post-sale baggage sheet over the order screen; it lists the extra bag that
     * the order's add-on order offers each passenger, and with one picked, Pay opens the card chooser with the account's
     * saved card and a new one; the new card picked, the sheet asks to confirm the price on the card typed there, and
     * confirmed, the add-on order buys the bag with that card, and once that order is done the order screen loads the order again with the bag bought.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    public void baggageRowOpensTheBaggagePurchase() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View row = order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "baggageInfo"));
            assertNotNull(AccountJobsTest.screens(), row);
            row.performClick();
            StartSupport.settle();
            Fragment sheet = StartSupport.findFragment(order.getSupportFragmentManager(), "BaggagePurchaseFragment");
            assertNotNull(AccountJobsTest.screens(), sheet);
            assertTrue(AccountJobsTest.screens(), sheet.requireView().isShown());
            // A bag for the first passenger (the stand-in's post-sale offer), touched by its weight on a phone: the total
            // turns payable and Pay opens the card chooser.
            View bag = AccountJobsTest.shownText(sheet.requireView(), "U: 23");
            assertTrue(AccountJobsTest.texts(sheet.requireView()).toString(), bag != null && wholeOnScreen(bag) && ((android.widget.TextView) bag).getLineCount() == 1);
            AccountJobsTest.touch(bag);
            View pay = sheet.requireView().findViewById(AccountJobsTest.id(sheet.requireView(), "pay"));
            assertTrue(AccountJobsTest.texts(sheet.requireView()).toString(), pay.isEnabled());
            pay.performClick();
            StartSupport.settle();
            Fragment cards = StartSupport.findFragment(order.getSupportFragmentManager(), "CardChooserBottomSheet");
            assertNotNull(AccountJobsTest.screens(), cards);
            List<String> chooser = AccountJobsTest.texts(((androidx.fragment.app.DialogFragment) cards).requireDialog().getWindow().getDecorView());
            assertTrue(chooser.toString(), chooser.contains("•••• 4242") && chooser.contains("New card"));
            // A new card: the chooser's answer reaches the baggage sheet, which asks to confirm the price on the card typed there.
            AccountJobsTest.tap(((androidx.fragment.app.DialogFragment) cards).requireDialog().getWindow().getDecorView(), "New card");
            Fragment price = StartSupport.findFragment(order.getSupportFragmentManager(), "CardPriceBottomSheet");
            assertNotNull(AccountJobsTest.screens(), price);
            View confirm = ((androidx.fragment.app.DialogFragment) price).requireDialog().getWindow().getDecorView();
            List<android.widget.EditText> card = AccountJobsTest.fields(confirm);
            card.get(0).setText("5555 5555 5555 4444");
            card.get(1).setText("IRINA SOKOLOVA");
            card.get(2).setText("11/29");
            card.get(3).setText("321");
            StartSupport.settle();
            // The price confirmed: the add-on order buys the bag with the new card; the order screen waits on the paid
            // add-on until its order is done, then loads the order again, and the sheet shows the bag bought.
            confirm.findViewById(AccountJobsTest.id(confirm, "submitButton")).performClick();
            StartSupport.settle();
            View waiting = order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "progressLoading"));
            for (int i = 0; i < 10 && (waiting.isShown() || AccountJobsTest.texts(sheet.requireView()).contains("In progress")); i++) {
                StartSupport.settle();
            }
            assertFalse(AccountJobsTest.screens(), waiting.isShown());
            List<String> bought = AccountJobsTest.texts(sheet.requireView());
            assertTrue(bought.toString(), !bought.contains("In progress") && bought.contains("Receipt"));
        } finally {
            server.stop();
        }
    }

    /**
     * The order's online check-in row opens the online check-in sheet over the order screen, which offers the
     * issued order's post-sale check-in for the seat position picked; Submit, the account's saved card picked and the
     * price confirmed, buys it, and the order screen loads the order again with the check-in among its add-ons.
     */
    @Test
    public void onlineCheckInRowOpensTheCheckInSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View row = order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "onlineRegistrationInfo"));
            assertNotNull(AccountJobsTest.screens(), row);
            row.performClick();
            StartSupport.settle();
            Fragment sheet = StartSupport.findFragment(order.getSupportFragmentManager(), "CyroviaGalveRoFragment");
            assertNotNull(AccountJobsTest.screens(), sheet);
            assertTrue(AccountJobsTest.screens(), sheet.requireView().isShown());
            // The stand-in's post-sale check-in for a picked seat position: Submit names its price.
            View content = sheet.requireView();
            AccountJobsTest.tap(content, "Passenger");
            AccountJobsTest.tap(content.getRootView(), "This passenger only");
            android.widget.TextView submit = content.findViewById(AccountJobsTest.id(content, "submitBtn"));
            assertTrue(AccountJobsTest.texts(content).toString(), submit.isEnabled() && submit.getText().toString().matches(".*\\d.*"));
            List<String> before = AccountJobsTest.texts(order.getWindow().getDecorView());
            String checkIn = submit.getText().toString().replaceAll("^\\D*", "");
            // Submit opens the card chooser; the account's saved card picked and its price confirmed, the add-on order
            // buys the check-in, and once that order is done the order screen loads the order again.
            submit.performClick();
            StartSupport.settle();
            Fragment cards = StartSupport.findFragment(order.getSupportFragmentManager(), "CardChooserBottomSheet");
            assertNotNull(AccountJobsTest.screens(), cards);
            AccountJobsTest.tap(((androidx.fragment.app.DialogFragment) cards).requireDialog().getWindow().getDecorView(), "•••• 4242");
            Fragment price = StartSupport.findFragment(order.getSupportFragmentManager(), "CardPriceBottomSheet");
            assertNotNull(AccountJobsTest.screens(), price);
            View confirm = ((androidx.fragment.app.DialogFragment) price).requireDialog().getWindow().getDecorView();
            confirm.findViewById(AccountJobsTest.id(confirm, "submitButton")).performClick();
            StartSupport.settle();
            View waiting = order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "progressLoading"));
            for (int i = 0; i < 10 && waiting.isShown(); i++) StartSupport.settle();
            assertFalse(AccountJobsTest.screens(), waiting.isShown());
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), Integer.valueOf(1),
                    stubserver.ShellEndpoints.requests(server).get("booking/cyrovia/order/click_to_buy.json"));
            // the order's add-ons bought: the payment details' total, the tickets' before, rises by the check-in's price
            List<String> after = AccountJobsTest.texts(order.getWindow().getDecorView());
            String title = "Payment details";
            long paid = Long.parseLong(before.get(before.indexOf(title) + 1).replaceAll("\\D", ""));
            assertEquals(after.toString(), paid + Long.parseLong(checkIn.replaceAll("\\D", "")),
                    Long.parseLong(after.get(after.indexOf(title) + 1).replaceAll("\\D", "")));
        } finally {
            server.stop();
        }
    }

    /**
     * The itinerary sheet of a smart-route order (7745-0018: Moscow – Saint Petersburg – Kazan on two records) marks
     * the change between its records; its about link opens the smart information sheet with the texts the server holds.
     */
    @Test
    public void smartRouteLinkOpensTheSmartInformation() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openOrder("7745-0018", true);
            SearchJobsTest.clickContaining(order, "Flight details");
            Fragment itinerary = StartSupport.findFragment(order.getSupportFragmentManager(), "ItineraryFragment");
            assertNotNull(AccountJobsTest.screens(), itinerary);
            // The sheet's list scrolls down to the change between the records, below the first record's flight.
            RecyclerView rows = list(itinerary.requireView());
            View about = null;
            for (int position = 0; about == null && position < rows.getAdapter().getItemCount(); position++) {
                rows.scrollToPosition(position);
                StartSupport.settle();
                about = rows.findViewById(AccountJobsTest.id(rows, "thirdText"));
            }
            assertNotNull(AccountJobsTest.texts(rows).toString(), about);
            about.performClick();
            StartSupport.settle();
            Fragment smart = StartSupport.findFragment(order.getSupportFragmentManager(), "PrireRaFragment");
            assertNotNull(AccountJobsTest.screens(), smart);
            List<String> texts = AccountJobsTest.texts(smart.requireView());
            assertTrue(texts.toString(), texts.contains("Smart route"));
            assertTrue(texts.toString(), texts.contains("A lower price"));
        } finally {
            server.stop();
        }
    }

    /**
     * The order card's send-request button opens the request-support screen; its reason picker lists the forms that
     * the server allows for the order, and picking the pet transport form shows that form on the screen.
     */
    @Test
    public void sendRequestPickerShowsThePickedForm() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View screen = pickSupportForm(openFirstOrder(), "Pet transport");
            View form = screen.findViewById(AccountJobsTest.id(screen, "formContent"));
            assertTrue(AccountJobsTest.texts(screen).toString(), form.isShown());
            assertNotNull(AccountJobsTest.texts(screen).toString(), view(form, "ZalraRiaFormView"));
        } finally {
            server.stop();
        }
    }

    /**
     * The pet transport form, filled for the order's first passenger, with the pet carried as hold baggage in a
     * hard carrier (picked by their words) and sent, is filed with the help center (the stand-in takes it only for a
     * passenger of the booking, with the pet's name, carrier sizes and weight), and the request screen closes over the
     * order.
     */
    @Test
    public void petTransportRequestIsFiled() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View screen = pickSupportForm(order, "Pet transport");
            String[][] fields = {{"description", "Cat"}, {"weight", "6"}, {"length", "40"}, {"width", "30"}, {"height", "25"}};
            StartSupport.settle();
            for (String[] field : fields) {
                View input = screen.findViewById(AccountJobsTest.id(screen, field[0]));
                assertTrue(field[0] + " " + AccountJobsTest.texts(screen), input != null && !AccountJobsTest.fields(input).isEmpty());
                AccountJobsTest.fields(input).get(0).setText(field[1]);
            }
            StartSupport.settle();
            // The radio buttons picked by their words.
            for (String choice : new String[] {"As hold baggage", "Hard carrier"}) {
                View radio = AccountJobsTest.shownText(screen, choice);
                assertTrue(choice + " " + AccountJobsTest.texts(screen), radio != null && radio.isClickable());
                radio.performClick();
            }
            StartSupport.settle();
            screen.findViewById(AccountJobsTest.id(screen, "submitButton")).performClick();
            StartSupport.settle();
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), 1, fetched(server, "helpcenter/create_ticket.json"));
            com.google.gson.JsonArray filed = server.helpRequests("bk-7731");
            com.google.gson.JsonObject pet = filed.get(filed.size() - 1).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonArray("pets").get(0).getAsJsonObject();
            assertEquals(pet.toString(), "in_baggage", pet.get("type").getAsString());
            assertEquals(pet.toString(), "hard", pet.get("container_type").getAsString());
            assertEquals(AccountJobsTest.screens(), null,
                    StartSupport.findFragment(order.getSupportFragmentManager(), "RequestSupportFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * The special services form, with a wheelchair picked for the order's first passenger and sent, is filed with
     * the help center (the stand-in takes it only for a passenger of the booking), and the request screen closes.
     */
    @Test
    public void specialServiceRequestIsFiled() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View screen = pickSupportForm(order, "Special services");
            screen.findViewById(AccountJobsTest.id(screen, "selectServiceType")).performClick();
            StartSupport.settle();
            Fragment services = StartSupport.findFragment(order.getSupportFragmentManager(), "ServiceSheet");
            assertNotNull(AccountJobsTest.screens(), services);
            AccountJobsTest.tap(((androidx.fragment.app.DialogFragment) services).requireDialog().getWindow().getDecorView(), "Wheelchair wchr");
            screen.findViewById(AccountJobsTest.id(screen, "submitButton")).performClick();
            StartSupport.settle();
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), 1, fetched(server, "helpcenter/create_ticket.json"));
            assertEquals(AccountJobsTest.screens(), null,
                    StartSupport.findFragment(order.getSupportFragmentManager(), "RequestSupportFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * The order screen's push block offers the order's notifications to the signed-in person; turning them on
     * registers the device's push token for the account with the server.
     */
    @Test
    public void pushToggleRegistersTheToken() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View block = view(order.getWindow().getDecorView(), "PushNotificationsView");
            assertNotNull(AccountJobsTest.screens(), block);
            View toggle = block.findViewById(AccountJobsTest.id(block, "secondToggle"));
            assertTrue(AccountJobsTest.texts(block).toString(), toggle.isShown());
            deviceToken("fcm-7d2a91");
            toggle.performClick();
            StartSupport.settle();
            assertEquals(List.of("fcm-7d2a91"), server.services().pushTokens("auth-4f1c2e"));
        } finally {
            server.stop();
        }
    }

    /**
     * The seat row (tapped by its words) of an order with add-ons bought (7745-0018: a bag and a seat on each flight, data/ancillary.json)
     * opens the order's seat summary over the order screen: each flight with the seat its passenger holds on it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    public void seatRowOpensTheSeatSummary() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openOrder("7745-0018", true);
            AccountJobsTest.tap(order.getWindow().getDecorView(), "Seat selection summary");
            Fragment summary = StartSupport.findFragment(order.getSupportFragmentManager(), "SeatSelectionDetailsFragment");
            assertNotNull(AccountJobsTest.screens(), summary);
            RecyclerView flights = summary.requireView().findViewById(AccountJobsTest.id(summary.requireView(), "list"));
            List<String> texts = AccountJobsTest.texts(flights);
            assertTrue(texts.toString(), texts.contains("SVO — LED") && texts.contains("LED — KZN"));
            assertTrue(texts.toString(), texts.contains("ANNA PETROVA") && texts.toString().contains("14C") && texts.toString().contains("9A"));
        } finally {
            server.stop();
        }
    }

    /**
     * The device gets its push token as Firebase Messaging hands it over: kept in the library's token store (which
     * FirebaseMessaging.getToken answers from; on the JVM there are no Play services to fetch one) and passed to the
     * app's push service. The library keeps its store and its FirebaseApp for the process, made with the context of
     * the first application of the JVM, so the token goes into that store, whichever test came first.
     */
    static void deviceToken(String token) throws Exception {
        com.google.firebase.FirebaseApp firebase = com.google.firebase.FirebaseApp.getInstance();
        android.content.Context context = firebase.getApplicationContext();
        Class<?> metadata = Class.forName("com.google.firebase.messaging.Metadata");
        java.lang.reflect.Method sender = metadata.getDeclaredMethod("getDefaultSenderId", com.google.firebase.FirebaseApp.class);
        java.lang.reflect.Method version = metadata.getDeclaredMethod("getAppVersionCode");
        java.lang.reflect.Constructor<?> metadataOf = metadata.getDeclaredConstructor(android.content.Context.class);
        java.lang.reflect.Method storeOf = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredMethod("getStore", android.content.Context.class);
        java.lang.reflect.Method save = storeOf.getReturnType().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        for (java.lang.reflect.AccessibleObject member : new java.lang.reflect.AccessibleObject[] {sender, version, metadataOf, storeOf, save}) member.setAccessible(true);
        save.invoke(storeOf.invoke(null, context), "", sender.invoke(null, firebase), token, version.invoke(metadataOf.newInstance(context)));
        Robolectric.buildService(ru.zenvinex.push_messaging.data.FirebasePushNotificationsService.class).create().get().onNewToken(token);
        StartSupport.settle();
    }

    /**
     * From the order screen: taps the order card's send-request button, then the reason picker of the request screen,
     * and picks the form of that title; the request screen's view.
     */
    static View pickSupportForm(FragmentActivity order, String title) throws Exception {
        View send = order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "sendRequest"));
        assertNotNull(AccountJobsTest.screens(), send);
        assertTrue(AccountJobsTest.screens(), send.isShown());
        send.performClick();
        StartSupport.settle();
        Fragment request = StartSupport.findFragment(order.getSupportFragmentManager(), "RequestSupportFragment");
        assertNotNull(AccountJobsTest.screens(), request);
        View screen = request.requireView();
        screen.findViewById(AccountJobsTest.id(screen, "reasonPicker")).performClick();
        StartSupport.settle();
        Fragment picker = StartSupport.findFragment(order.getSupportFragmentManager(), "FormSheet");
        assertNotNull(AccountJobsTest.screens(), picker);
        AccountJobsTest.tap(((androidx.fragment.app.DialogFragment) picker).requireDialog().getWindow().getDecorView(), title);
        return screen;
    }

    /**
     * Starts the app, signs in through the orders tab and taps the number of the first order (7731-0042, issued) as a
     * person would; the booking flow that it starts loads the booking and starts the order screen: that activity, set up.
     */
    public static FragmentActivity openFirstOrder() throws Exception {
        return openOrder("7731-0042", true);
    }

    /** As {@link #openFirstOrder()}, for the order of that number; a booked one: the booking flow's activity. */
    static FragmentActivity openOrder(String number, boolean issued) throws Exception {
        AccountJobsTest.signInFromTheOrdersTab();
        RecyclerView list = list(AccountJobsTest.screen("ActualOrdersFragment").requireView());
        View row = null;
        // The list scrolls down to the order, as the banners above it may take the screen.
        for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            StartSupport.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AccountJobsTest.texts(list.getChildAt(i)).contains("Order number: " + number)) row = list.getChildAt(i);
            }
        }
        assertNotNull(AccountJobsTest.screens(), row);
        // The order opens by a tap on its number, scrolled onto the screen.
        View numberText = AccountJobsTest.shownText(row, "Order number: " + number);
        if (!wholeOnScreen(numberText)) {
            list.scrollBy(0, row.getTop());
            StartSupport.settle();
        }
        AccountJobsTest.touch(numberText);
        Intent flow = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(flow);
        assertEquals(BookingFlowActivity.class.getName(), flow.getComponent().getClassName());
        FragmentActivity flowShown = Robolectric.buildActivity(BookingFlowActivity.class, flow).setup().get();
        StartSupport.settle();
        Intent order = null;
        List<String> started = new ArrayList<>();
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(String.valueOf(next.getComponent()));
            if (next.getComponent() != null && OrderActivity.class.getName().equals(next.getComponent().getClassName())) order = next;
        }
        // A booking that is not issued yet stays in the booking flow (on the device's network, which a device's
        // callbacks tell the new screen at once).
        if (order == null && !issued) {
            StartSupport.networkUp(flowShown);
            return flowShown;
        }
        assertNotNull(started.toString(), order);
        FragmentActivity shown = Robolectric.buildActivity(OrderActivity.class, order).setup().get();
        StartSupport.settle();
        return shown;
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * On the refund or exchange request screen: the submit button shows the choice of tickets; picks the choice of that
     * id and submits again. The submit button.
     */
    private static View pickTickets(View screen, String choice) throws Exception {
        View submit = screen.findViewById(AccountJobsTest.id(screen, "submitButton"));
        submit.performClick();
        StartSupport.settle();
        View picked = screen.findViewById(AccountJobsTest.id(screen, choice));
        assertTrue(AccountJobsTest.screens(), picked != null && picked.isShown());
        picked.performClick();
        submit.performClick();
        StartSupport.settle();
        return submit;
    }

    /**
     * On the day of issue the order card's refund button opens the void screen (the server offers the void of order
     * 7745-0018, issued today), its toolbar on top; Cancel and the toolbar's way back show beside Submit. Its submit,
     * touched, voids the booking on the server, and the result screen follows; back on the order, the passenger's ticket
     * info reads both tickets cancelled.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void voidOnTheDayOfIssueIsDone() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openOrder("7745-0018", true);
            View request = order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "requestRefund"));
            assertNotNull(AccountJobsTest.screens(), request);
            request.performClick();
            StartSupport.settle();
            Fragment voidScreen = StartSupport.findFragment(order.getSupportFragmentManager(), "RefundVoidFragment");
            assertNotNull(AccountJobsTest.screens(), voidScreen);
            View screen = voidScreen.requireView();
            View submit = BookingJobsTest.exactText(screen, "Submit");
            PaymentJobsTest.standsAbove(screen, "Refund void toolbar", submit);
            ArrayList<View> back = new ArrayList<>();
            screen.findViewsWithText(back, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertTrue(back.toString(), back.size() == 1 && wholeOnScreen(back.get(0)));
            assertTrue(AccountJobsTest.texts(screen).toString(), wholeOnScreen(BookingJobsTest.exactText(screen, "Cancel")));
            BookingJobsTest.drawn(screen);
            AccountJobsTest.touch(submit);
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), 1, fetched(server, "post_processing/void.json"));
            Fragment result = StartSupport.findFragment(order.getSupportFragmentManager(), "RefundResultFragment");
            assertNotNull(AccountJobsTest.screens(), result);
            // its button, then Back, return to the order, which loads its booking again: both tickets cancelled
            AccountJobsTest.touch(AccountJobsTest.shownText(result.requireView(), "Result button"));
            order.getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            List<String> texts = passengersTickets(order, "ANNA PETROVA");
            assertTrue(texts.toString(), texts.containsAll(List.of("555-2401774501", "421-2401774502")) && !texts.contains("Issued"));
            assertEquals(texts.toString(), 2, java.util.Collections.frequency(texts, "Cancelled"));
        } finally {
            server.stop();
        }
    }

    /** The texts of the ticket info that the passenger's name on the order screen, scrolled to and touched, opens (drawn). */
    private static List<String> passengersTickets(FragmentActivity order, String name) throws InterruptedException {
        View screen = StartSupport.findFragment(order.getSupportFragmentManager(), "OrderFragment").requireView();
        View passenger = AccountJobsTest.shownText(view(screen, "PassengerContactView"), name);
        assertNotNull(AccountJobsTest.texts(screen).toString(), passenger);
        View scroll = screen.findViewById(AccountJobsTest.id(screen, "nestedScrollView"));
        for (int i = 0; i < 20 && !wholeOnScreen(passenger); i++) {
            scroll.scrollBy(0, scroll.getHeight() / 2);
            StartSupport.settle();
        }
        AccountJobsTest.touch(passenger);
        Fragment info = StartSupport.findFragment(order.getSupportFragmentManager(), "TicketInfoFragment");
        assertNotNull(AccountJobsTest.screens(), info);
        BookingJobsTest.drawn(info.requireView());
        return AccountJobsTest.texts(info.requireView());
    }

    /**
     * The refund button of an order that the server offers to refund (7731-0042, issued) opens the refund request
     * screen; the person asks for all the tickets, the server works out the refund (the refundable ticket's price less
     * the fee and the other one's taxes, 9565), and its confirmation returns the tickets at once: the result screen.
     * Back on the order, its refund status tells the refund's date (a month after it), and each block shows once; the
     * order has loaded its booking again, and the passenger's name, scrolled to and touched, opens her ticket cancelled.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void refundOfAllTicketsIsDoneAtOnce() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View request = order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "requestRefund"));
            assertNotNull(AccountJobsTest.screens(), request);
            request.performClick();
            StartSupport.settle();
            Fragment refund = StartSupport.findFragment(order.getSupportFragmentManager(), "RefundFragment");
            assertNotNull(AccountJobsTest.screens(), refund);
            View screen = refund.requireView();
            View submit = pickTickets(screen, "allTickets");
            assertEquals(1, fetched(server, "post_processing/calculate_refund.json"));
            assertTrue(AccountJobsTest.screens(), AccountJobsTest.texts(screen).toString().contains("9565"));
            submit.performClick();
            StartSupport.settle();
            assertEquals(1, fetched(server, "post_processing/execute_refund.json"));
            Fragment result = StartSupport.findFragment(order.getSupportFragmentManager(), "RefundResultFragment");
            assertNotNull(AccountJobsTest.screens(), result);
            // its button, then Back, return to the order
            AccountJobsTest.touch(AccountJobsTest.shownText(result.requireView(), "Auto refund success button"));
            order.getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            Fragment orderScreen = StartSupport.findFragment(order.getSupportFragmentManager(), "OrderFragment");
            assertTrue(AccountJobsTest.screens(), orderScreen != null && orderScreen.requireView().isShown());
            List<String> texts = AccountJobsTest.texts(orderScreen.requireView());
            assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "Status"));
            assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "Send request"));
            String date = java.time.LocalDate.now().plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale.ENGLISH));
            List<String> status = SearchJobsTest.texts(order);
            assertTrue(status.toString(), status.toString().contains("refund success status message: " + date));
            BookingJobsTest.drawn(order.getWindow().getDecorView());
            texts = passengersTickets(order, "ANNA PETROVA");
            assertTrue(texts.toString(), texts.containsAll(List.of("555-2401773101", "Cancelled")) && !texts.contains("Issued"));
        } finally {
            server.stop();
        }
    }

    /**
     * The exchange button of 7731-0042 opens the exchange request screen; its date field opens the calendar sheet,
     * a day a week from now picked there fills the field, and the request for all the tickets goes to the help center:
     * the result screen tells that the exchange is requested.
     */
    @Test
    public void exchangeForANewDateIsRequested() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View request = order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "requestExchange"));
            assertNotNull(AccountJobsTest.screens(), request);
            request.performClick();
            StartSupport.settle();
            Fragment exchange = StartSupport.findFragment(order.getSupportFragmentManager(), "RefundFragment");
            assertNotNull(AccountJobsTest.screens(), exchange);
            View screen = exchange.requireView();
            screen.findViewById(AccountJobsTest.id(screen, "dateTo")).performClick();
            StartSupport.settle();
            Fragment calendar = StartSupport.findFragment(order.getSupportFragmentManager(), "ExchangeCalendarFragment");
            assertNotNull(AccountJobsTest.screens(), calendar);
            View sheet = ((androidx.fragment.app.DialogFragment) calendar).requireDialog().getWindow().getDecorView();
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(7);
            String month = day.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) + " " + day.getYear();
            // The day's cell is the first one of its number after its month's title in the calendar's grid.
            RecyclerView grid = list(sheet);
            View cell = null;
            boolean inMonth = false;
            for (int i = 0; cell == null && i < grid.getChildCount(); i++) {
                List<String> shown = AccountJobsTest.texts(grid.getChildAt(i));
                if (shown.contains(month)) inMonth = true;
                else if (inMonth && shown.contains(String.valueOf(day.getDayOfMonth()))) cell = grid.getChildAt(i);
            }
            assertNotNull(AccountJobsTest.texts(sheet).toString(), cell);
            cell.performClick();
            StartSupport.settle();
            AccountJobsTest.tap(sheet, "Confirm");
            assertTrue(AccountJobsTest.screens(), AccountJobsTest.texts(screen).contains(day.getDayOfMonth() + " " + month));
            pickTickets(screen, "allTickets");
            assertEquals(1, fetched(server, "helpcenter/create_ticket.json"));
            Fragment result = StartSupport.findFragment(order.getSupportFragmentManager(), "RefundResultFragment");
            assertNotNull(AccountJobsTest.screens(), result);
            assertTrue(AccountJobsTest.screens(), AccountJobsTest.texts(result.requireView()).contains("Exchange requested"));
        } finally {
            server.stop();
        }
    }

    /**
     * A harmless mistake: the pet transport form sent with a weight of four digits is not filed; the form's own
     * check shows its message under the field, and the request screen stays open for the person to mend it.
     */
    @Test
    public void petFormWithATooLongWeightShowsItsMessage() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            View screen = pickSupportForm(order, "Pet transport");
            String[][] fields = {{"description", "Cat"}, {"weight", "1234"}, {"length", "40"}, {"width", "30"}, {"height", "25"}};
            StartSupport.settle();
            for (String[] field : fields) {
                AccountJobsTest.fields(screen.findViewById(AccountJobsTest.id(screen, field[0]))).get(0).setText(field[1]);
            }
            screen.findViewById(AccountJobsTest.id(screen, "submitButton")).performClick();
            StartSupport.settle();
            assertTrue(AccountJobsTest.texts(screen).toString(), AccountJobsTest.texts(screen).contains("No more than 3 digits"));
            assertEquals(0, fetched(server, "helpcenter/create_ticket.json"));
            assertNotNull(AccountJobsTest.screens(), StartSupport.findFragment(order.getSupportFragmentManager(), "RequestSupportFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * A harmless mistake: a refund of part of the tickets asked for with no description of which ones is not
     * worked out; the screen's own check shows its message under the description field.
     */
    @Test
    public void partialRefundWithNoDescriptionShowsItsMessage() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            FragmentActivity order = openFirstOrder();
            order.findViewById(AccountJobsTest.id(order.getWindow().getDecorView(), "requestRefund")).performClick();
            StartSupport.settle();
            View screen = StartSupport.findFragment(order.getSupportFragmentManager(), "RefundFragment").requireView();
            pickTickets(screen, "partialTickets");
            assertTrue(AccountJobsTest.texts(screen).toString(), AccountJobsTest.texts(screen).contains("Empty description error"));
            assertEquals(0, fetched(server, "post_processing/calculate_refund.json"));
        } finally {
            server.stop();
        }
    }
}
