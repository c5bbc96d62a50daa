package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.mainflow.LargeResIds;
import ru.zenvinex.bottomsheetpopup.dateBottomSheet.DateInputView;
import ru.zenvinex.main.MainActivity;
import ru.zenvinex.mainflow.BookingFlowActivity;
import start.StartSupport;
import stubserver.ShellEndpoints;
import stubserver.StubServer;

/**
 * The booking flow's jobs from the start: a booking link opens the booking flow, whose
 * first step shows the trip of the booking made from the link's search variant, its fares, the
 * passenger's form and the contacts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookingJobsTest {

    /** The app's background work ends with the test (StartSupport.stopApp). */
    @After
    public void stopApp() throws InterruptedException {
        StartSupport.stopApp();
    }

    /** The site's step0 booking link leads, over NEW_BOOKING, to the booking flow's screen. */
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

    /**
     * The first step's itinerary banner shows the trip of the booking that the stand-in created
     * from the link's search variant (create_from_iss, then the fare search, on the booking host); a link's
     * child takes its age from the variant's search, and the fares found for two travellers at the search's price tell no price change.
     */
    @Test
    public void firstStepBannerShowsTheBookedTrip() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFirstStep("sv-led-kzn-dp541-542?adult=1&child=1&infant=0");
            View banner = booking.findViewById(AccountJobsTest.id(booking.getWindow().getDecorView(), "flightInfoView"));
            assertTrue(AccountJobsTest.screens(), banner.isShown());
            List<String> texts = AccountJobsTest.texts(banner);
            assertTrue(texts.toString(), texts.contains("Санкт-Петербург"));
            assertTrue(texts.toString(), texts.contains("Казань"));
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            String shown = AccountJobsTest.screens() + (dialog == null ? "" : AccountJobsTest.texts(dialog.getWindow().getDecorView()));
            assertFalse(shown, shown.contains("rice change") || shown.contains("Something went wrong"));
        } finally {
            server.stop();
        }
    }

    /**
     * The first step lists the fares of the booking's flight that the stand-in found for it
     * (search_fare), the cheapest chosen, with its price; tapping another fare chooses it in its place, and the
     * price to pay is that fare's.
     */
    @Test
    public void tappingAFareChoosesIt() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFirstStep("sv-svo-led-su30?adult=1&child=0&infant=0");
            View root = booking.getWindow().getDecorView();
            View lite = fare(root, "Лайт");
            View optimum = fare(root, "Оптимум");
            assertTrue(AccountJobsTest.screens(), lite.isSelected());
            assertNotNull(AccountJobsTest.texts(lite).toString(), AccountJobsTest.shownText(lite, "5\u00a0630\u00a0₽"));
            assertFalse(optimum.isSelected());
            AccountJobsTest.tap(root, "Оптимум");
            assertTrue(AccountJobsTest.screens(), fare(root, "Оптимум").isSelected());
            assertFalse(fare(root, "Лайт").isSelected());
            assertTrue(AccountJobsTest.texts(root).toString(), AccountJobsTest.texts(root).contains("7\u00a0810\u00a0₽"));
        } finally {
            server.stop();
        }
    }

    /**
     * The first step's log-in button opens the sign-in sheet over the booking flow, and signing
     * in there (the sign-in button touched by its words) signs the app in at the stand-in and closes
     * the sheet, the account's contacts on the step, its Log in and the log-in reason gone. The account's
     * notebook fills the passenger in, his gender too (nothing on the form touched); the seats reserved then are the account's booking:
     * the second step offers its payment methods, and Pay opens the card form.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logInFromTheFirstStepOpensTheSignInSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFirstStep("sv-svo-led-su30?adult=1&child=0&infant=0");
            View root = booking.getWindow().getDecorView();
            String reason = "Log in to earn bonus points";
            assertNotNull(AccountJobsTest.texts(root).toString(), AccountJobsTest.shownText(root, reason));
            touchShown(exactText(root, "Log in"));
            Fragment signIn = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "SignInFragment");
            assertNotNull(AccountJobsTest.screens(), signIn);
            List<EditText> fields = AccountJobsTest.fields(signIn.requireView());
            fields.get(0).setText(AccountJobsTest.EMAIL);
            fields.get(1).setText(AccountJobsTest.PASSWORD);
            StartSupport.settle();
            touchShown(exactText(signIn.requireView(), "Sign in"));
            Map<String, Integer> requests = ShellEndpoints.requests(server);
            boolean signedIn = false;
            for (String path : requests.keySet()) signedIn |= path.endsWith("account/sign_in.json");
            assertTrue(requests.toString(), signedIn);
            // the sheet has closed over the step, whose contacts are the account's
            assertNull("the sign-in sheet stays open", StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "AuthScreenFragment"));
            drawn(root);
            assertNotNull(AccountJobsTest.texts(root).toString(), AccountJobsTest.shownText(root, AccountJobsTest.EMAIL));
            // signed in, the step asks no more to log in
            assertNull(AccountJobsTest.texts(root).toString(), exactText(root, "Log in"));
            assertNull(AccountJobsTest.texts(root).toString(), AccountJobsTest.shownText(root, reason));
            // the account's notebook: its button shows on the adult's form, and the passenger picked fills it in
            View notebook = passengerForm(root).findViewById(AccountJobsTest.id(root, "passengerSecondaryButton"));
            assertTrue(AccountJobsTest.texts(root).toString(), notebook.isShown());
            touchShown(notebook);
            Fragment sheet = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "NotebookPassengerSheet");
            assertNotNull(AccountJobsTest.screens(), sheet);
            tapInCompose(sheet.requireView(), "Petrov Ivan");
            List<String> form = AccountJobsTest.texts(passengerForm(root));
            assertTrue(form.toString(), form.contains("IVAN") && form.contains("PETROV") && form.contains("751234567"));
            // reserved signed in, the booking is the account's: the second step loads it and offers its payment
            tapContinue(root);
            StartSupport.settle();
            assertNotNull(AccountJobsTest.texts(root).toString(), StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "Step2Fragment"));
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            String shown = AccountJobsTest.texts(root) + (dialog == null || !dialog.isShowing() ? "" : AccountJobsTest.texts(dialog.getWindow().getDecorView()).toString());
            assertFalse(shown, shown.contains("Something went wrong") || shown.contains("Not a booking of this user"));
            // the seats offered after the first step are left for later
            Fragment seats = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "SeatSelectionFragment");
            if (seats != null) touchShown(exactText(seats.requireView(), "Skip"));
            touchShown(AccountJobsTest.shownText(root, booking.getString(com.example.travel.R.string.payment_method_card)));
            touchShown(AccountJobsTest.shownText(root, "Pay with price"));
            // the account's saved cards are offered first: the person goes on with a new card, to the card form
            String newCard = booking.getString(com.example.travel.R.string.appearance_payment_bank_card_default_title);
            Fragment saved = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "AgreementsBottomSheet");
            for (int i = 0; i < 5 && (saved == null || saved.getView() == null || AccountJobsTest.shownText(saved.getView(), newCard) == null); i++) {
                StartSupport.settle();
                saved = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "AgreementsBottomSheet");
            }
            assertTrue(AccountJobsTest.texts(root).toString(), saved != null && saved.getView() != null);
            String offered = AccountJobsTest.texts(saved.getView()).toString();
            touchShown(AccountJobsTest.shownText(saved.getView(), newCard));
            assertNotNull(offered,
                    StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "InputCardFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * Continuing with the passengers' forms left empty marks their fields (the names among them)
     * and reserves nothing. An adult and a child, each with the citizenship picked in the citizenship
     * sheet (the stand-in's list) and the document type in the document sheet, show them on their forms,
     * the child's "No middle name" switched on. A child who turns two between the flights is no child
     * on the first one: the stand-in refuses the seats, and the first step tells its refusal; with her
     * birth date put right, continuing reserves the seats with them, the child without a middle name.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyPassengerFormMarksItsFields() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFirstStep("sv-led-kzn-dp541-542?adult=1&child=1&infant=0");
            View root = booking.getWindow().getDecorView();
            tapContinue(root);
            List<String> texts = AccountJobsTest.texts(passengerForm(root));
            String empty = booking.getString(LargeResIds.nameEmptyError);
            assertTrue(texts.toString(), texts.stream().filter(empty::equals).count() >= 2);
            assertNotNull(texts.toString(), exactText(passengerForm(root), booking.getString(LargeResIds.genderUndefinedError)));
            assertFalse(ShellEndpoints.requests(server).containsKey("booking/v4/reserving_seats/new.json"));

            pickCountryAndDocument(booking, 0, "Russia", "Russian domestic passport");
            pickCountryAndDocument(booking, 1, "Kazakhstan", "Passport");
            // a Russian domestic passport takes the names in Russian letters
            fillTraveller(root, 0, "Анна", "Иванова", "Петровна", "4510123456", null);
            pickBirthYear(root, "1988");
            fillTraveller(root, 1, "Mira", "Ivanova", "", "N12345678", new GregorianCalendar(2025, 3, 5));
            touchShown(exactText(passengerForm(root, 1), "No middle name"));
            for (int i = 0; i < 2; i++) {
                texts = AccountJobsTest.texts(passengerForm(root, i));
                assertTrue(texts.toString(), texts.contains(i == 0 ? "Russia" : "Kazakhstan"));
                assertTrue(texts.toString(), texts.contains(i == 0 ? "Russian domestic passport" : "Passport"));
            }
            List<EditText> contacts = AccountJobsTest.fields(booking.findViewById(AccountJobsTest.id(root, "personContactsView")));
            contacts.get(0).setText("anna@example.com");
            contacts.get(1).setText("+79001234567");
            StartSupport.settle();
            tapContinue(root);
            android.app.Dialog refusal = ShadowDialog.getLatestDialog();
            assertTrue(AccountJobsTest.screens(), refusal != null && refusal.isShowing());
            View told = refusal.getWindow().getDecorView();
            drawn(told);
            assertTrue(AccountJobsTest.texts(told).toString(), AccountJobsTest.texts(told).containsAll(List.of("Operation failed", "The booking is for 1 child, the request names 0")));
            touch(told, exactText(told, "Close"));
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step1Fragment"));
            ((DateInputView) passengerForm(root, 1).findViewById(AccountJobsTest.id(root, "dateInput"))).setDate(new GregorianCalendar(2019, 5, 1).getTime());
            StartSupport.settle();
            continueToTheSecondStep(root);
            List<String> sent = new java.util.ArrayList<>();
            for (com.google.gson.JsonObject made : server.bookings().values()) {
                if (!made.has("passengers")) continue;
                for (com.google.gson.JsonElement passenger : made.getAsJsonArray("passengers")) {
                    com.google.gson.JsonObject p = passenger.getAsJsonObject();
                    sent.add(p.get("age_group").getAsString() + " " + p.get("country").getAsString() + " " + p.get("document_type").getAsString()
                            + (p.get("middle_name").isJsonNull() ? "" : " " + p.get("middle_name").getAsString()));
                }
            }
            assertEquals(List.of("adult RU internal_passport ПЕТРОВНА", "child KZ foreign_document"), sent);
        } finally {
            server.stop();
        }
    }

    /** An e-mail that is not one is marked once the field is left. */
    @Test
    public void malformedEmailIsMarkedWhenLeft() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFirstStep("sv-svo-led-su30?adult=1&child=0&infant=0");
            View contacts = booking.findViewById(AccountJobsTest.id(booking.getWindow().getDecorView(), "personContactsView"));
            List<EditText> fields = AccountJobsTest.fields(contacts);
            fields.get(0).requestFocus();
            fields.get(0).setText("anna@");
            fields.get(1).requestFocus();
            StartSupport.settle();
            List<String> texts = AccountJobsTest.texts(contacts);
            assertTrue(texts.toString(), texts.contains(booking.getString(LargeResIds.emailSyntaxError)));
        } finally {
            server.stop();
        }
    }

    /**
     * With the passenger's form and the contacts filled in, continuing reserves the seats at
     * the stand-in (reserving_seats) and the flow goes on to the second step, which offers the
     * booking's payment methods by their words (the chooser drew none after a reserve). On a 360x780 phone,
     * a finger scrolls the step to its Submit, which stands under the total, and touches it (it once lay under the
     * payment card's other rows, in a strip below the window that no scroll reached).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void filledFormsReserveAndGoOnToTheSecondStep() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFilledFirstStep("sv-svo-led-su30?adult=1&child=0&infant=0");
            View root = booking.getWindow().getDecorView();
            touchSubmit(root);
            StartSupport.settle();
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step2Fragment"));
            assertTrue(AccountJobsTest.texts(root).toString(),
                    ShellEndpoints.requests(server).containsKey("booking/v4/reserving_seats/new.json"));
            String sbp = booking.getString(com.example.travel.R.string.payment_method_sbp);
            for (int i = 0; i < 5 && AccountJobsTest.shownText(root, sbp) == null; i++) StartSupport.settle();
            assertNotNull(AccountJobsTest.texts(root).toString(), AccountJobsTest.shownText(root, sbp));
        } finally {
            server.stop();
        }
    }

    /**
     * Tapping the first step's trip banner opens the itinerary sheet, which shows the flight
     * from its departure airport to its arrival airport.
     */
    @Test
    public void bannerOpensTheItinerarySheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFirstStep("sv-svo-led-su36?adult=1&child=0&infant=0");
            View root = booking.getWindow().getDecorView();
            root.findViewById(AccountJobsTest.id(root, "flightInfoView")).performClick();
            StartSupport.settle();
            Fragment sheet = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "ItineraryFragment");
            assertNotNull(AccountJobsTest.screens(), sheet);
            List<String> ends = new java.util.ArrayList<>();
            for (String text : AccountJobsTest.texts(sheet.requireView())) {
                if (text.startsWith("Airport with code:")) ends.add(text.substring(text.length() - 3));
            }
            assertEquals(AccountJobsTest.texts(sheet.requireView()).toString(), List.of("SVO", "LED"), ends);
        } finally {
            server.stop();
        }
    }

    /**
     * The branch on a Russian device: the first step shows the passenger form with the
     * document's country and its flag, and no friend's-code button, as the referral code is for
     * bookings in roubles and this brand offers no roubles (the region's currency rules leave them out).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ru-rRU")
    public void russianFirstStepShowsTheFormWithoutTheFriendsCodeButton() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFirstStep("sv-svo-led-su30?adult=1&child=0&infant=0");
            View root = booking.getWindow().getDecorView();
            assertTrue(AccountJobsTest.texts(root).toString(), AccountJobsTest.texts(passengerForm(root)).contains("Россия"));
            assertFalse(root.findViewById(AccountJobsTest.id(root, "priceTextView")).isShown());
        } finally {
            server.stop();
        }
    }

    /**
     * On a train booking's first step, with the passenger filled in, the railway segment's seats
     * button opens the segment's seat picker, which lists the cars of the chosen carriage type from the
     * train that the railway seat map host gives for the record; choosing another type lists its cars.
     * A berth picked on a car's seat map goes back to the first step with the passenger, and continuing
     * reserves it (the stand-in takes only a free seat of the car). On the second step, the train's row opens its
     * price breakdown sheet.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trainSegmentSelectShowsItsCarriages() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFilledFirstStep("sv-2006004-2004001-rzd752?adult=1&child=0&infant=0");
            View root = booking.getWindow().getDecorView();
            // the railway asks for the middle name
            AccountJobsTest.fields(passengerForm(root)).get(8).setText("Petrovna");
            StartSupport.settle();
            AccountJobsTest.tap(root, "Change seats");
            Fragment seats = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(),
                    "RailwayCalreNiaFragment");
            assertNotNull(AccountJobsTest.screens(), seats);
            // the carriages of the cheapest type (reserved seat: car 05, 54 berths of which 5 are sold)
            String texts = AccountJobsTest.texts(seats.requireView()).toString();
            assertTrue(texts, texts.contains("Wagon 05") && texts.contains("Seats: 49") && !texts.contains("Wagon 01"));
            // further down: the car's seat map, the seat service's page in a web view, and the passenger's row
            RecyclerView items = seats.requireView().findViewById(AccountJobsTest.id(root, "items"));
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            StartSupport.settle();
            WebView map = seats.requireView().findViewById(AccountJobsTest.id(root, "mapWebView"));
            assertNotNull(AccountJobsTest.texts(items).toString(), map);
            assertEquals(server.baseUrl() + "booking/", Shadows.shadowOf(map).getLastLoadedUrl());
            texts = AccountJobsTest.texts(items).toString();
            assertTrue(texts, texts.contains("Ivanova Anna") && texts.contains("Petrovna"));
            items.scrollToPosition(0);
            StartSupport.settle();
            // one touch on the carriage type field opens its sheet, which names the train's types; the compartment
            // lists its own cars
            touchShown(AccountJobsTest.shownText(seats.requireView(), "Carriage type with price"));
            AccountJobsTest.tap(root, "Carriage compartment");
            texts = AccountJobsTest.texts(seats.requireView()).toString();
            assertTrue(texts, texts.contains("Wagon 01") && texts.contains("Wagon 02") && !texts.contains("Wagon 05"));
            // the map page of car 01 hands back a free berth (3) through its bridge, as the page's script does;
            // "Done" takes the seat to the passenger's row on the first step, whose submit reserves it
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            StartSupport.settle();
            map = seats.requireView().findViewById(AccountJobsTest.id(root, "mapWebView"));
            Object page = Shadows.shadowOf(map).getJavascriptInterface("MapActionHandler");
            page.getClass().getMethod("changeSeat", String.class).invoke(page, "3");
            StartSupport.settle();
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            StartSupport.settle();
            AccountJobsTest.tap(items, "Done");
            StartSupport.settle();
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step1Fragment"));
            texts = AccountJobsTest.texts(root).toString();
            assertTrue(texts, texts.contains("Railway pd car 01 Railway pd compartment 1 Railway pd seat number 3"));
            continueToTheSecondStep(root);
            assertTrue(AccountJobsTest.texts(root).toString(),
                    ShellEndpoints.requests(server).containsKey("booking/v4/reserving_seats/new.json"));
            String sbp = booking.getString(com.example.travel.R.string.payment_method_sbp);
            for (int i = 0; i < 5 && AccountJobsTest.shownText(root, sbp) == null; i++) StartSupport.settle();
            assertNotNull(AccountJobsTest.texts(root).toString(), AccountJobsTest.shownText(root, sbp));
            // The record costs the berth reserved (car 01: 4 800 ₽ and its service 300 ₽), as Pay reads
            assertNotNull(AccountJobsTest.texts(root).toString(), AccountJobsTest.shownText(root, "Pay with price: 5\u00a0100\u00a0₽"));
            // The train's row opens its price breakdown sheet, headed by the route: the passenger's berth, the
            // tariff's figure beside its words, and the total, whose word stands at the line's start and figure at its end
            View step2 = AccountJobsTest.screen("Step2Fragment").requireView();
            touch(root, PaymentJobsTest.scrolledTo(step2, "Москва"));
            Fragment train = AccountJobsTest.screen("RailwaySegmentSheet");
            assertNotNull(AccountJobsTest.screens(), train);
            View sheet = ((androidx.fragment.app.DialogFragment) train).requireDialog().getWindow().getDecorView();
            drawn(sheet);
            texts = AccountJobsTest.texts(sheet).toString();
            assertTrue(texts, texts.contains("Carriage 01, seat 3"));
            PaymentJobsTest.standsAbove(sheet, "Москва", AccountJobsTest.shownText(sheet, "Ivanova Anna"));
            PaymentJobsTest.besideItsWords(sheet, "Tariff title no bedding", "5\u00a0100\u00a0₽");
            PaymentJobsTest.totalLine(sheet, exactText(sheet, "Tariff title no bedding"), "5\u00a0100\u00a0₽");
        } finally {
            server.stop();
        }
    }

    /**
     * With seats offered after the first step (the remote toggle), the second step opens its seat
     * selection sheet over the reserved booking, which shows the aircraft's seat picker on the seat service's page.
     * The seat that the page hands back through its bridge, confirmed for the one passenger, is booked into the
     * order (add_items) and the sheet closes. Its details show the sun side of the flight as the sun-side service
     * works it out for the leg and its times.
     */
    @Test
    public void secondStepSeatPickerBooksThePickedSeat() throws Exception {
        // the booking's local times reach the sun-side service in the device's zone
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = openFilledFirstStep("sv-svo-led-su30?adult=1&child=0&infant=0");
            continueToTheSecondStep(booking.getWindow().getDecorView());
            Fragment picker = AccountJobsTest.screen("CalreNiaFragment");
            assertNotNull(AccountJobsTest.screens(), picker);
            View sheet = picker.requireView();
            WebView map = sheet.findViewById(AccountJobsTest.id(sheet, "b"));
            assertNotNull(AccountJobsTest.texts(sheet).toString(), map);
            Object page = Shadows.shadowOf(map).getJavascriptInterface("MapActionHandler");
            page.getClass().getMethod("select", String.class).invoke(page, "{\"row\":2,\"column\":\"C\"}");
            StartSupport.settle();
            String texts = AccountJobsTest.texts(sheet).toString();
            assertTrue(texts, texts.contains("2C"));
            // SVO-LED from 09:15 to 10:40 UTC on 18 May: the sun behind on the left all the way, no night
            sheet.findViewById(AccountJobsTest.id(sheet, "detailsButton")).performClick();
            StartSupport.settle();
            List<String> sun = AccountJobsTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(sun.toString(), sun.containsAll(List.of("Sun percentage sun: 100", "Sun percentage partial: 0", "Sun percentage shade: 0")));
            ShadowDialog.getLatestDialog().dismiss();
            String before = ShellEndpoints.requests(server).toString();
            assertFalse(before, before.contains("add_items"));
            sheet.findViewById(AccountJobsTest.id(sheet, "selectionConfirm")).performClick();
            StartSupport.settle();
            String after = ShellEndpoints.requests(server).toString();
            assertTrue(after, after.contains("cyrovia/order/add_items.json"));
            assertTrue(AccountJobsTest.screens(), AccountJobsTest.screen("CalreNiaFragment") == null);
        } finally {
            server.stop();
            TimeZone.setDefault(zone);
        }
    }

    /** The first passenger's form on the first step. */
    private static View passengerForm(View root) {
        return passengerForm(root, 0);
    }

    /** The form of the first step's passenger at that place (the oldest first). */
    private static View passengerForm(View root, int index) {
        return ((ViewGroup) root.findViewById(AccountJobsTest.id(root, "recyclerView"))).getChildAt(index);
    }

    /** Picks the passenger's citizenship in the citizenship sheet, then the document type in the document sheet. */
    private static void pickCountryAndDocument(Activity booking, int index, String country, String document) throws InterruptedException {
        View root = booking.getWindow().getDecorView();
        passengerForm(root, index).findViewById(AccountJobsTest.id(root, "countrySelection")).performClick();
        StartSupport.settle();
        Fragment countries = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "CitizenSearchFragment");
        assertNotNull(AccountJobsTest.screens(), countries);
        // the sheet's search field narrows its list to the typed name
        AccountJobsTest.fields(countries.requireView()).get(0).setText(country.substring(0, 4));
        StartSupport.settle();
        AccountJobsTest.tap(countries.requireView(), country);
        passengerForm(root, index).findViewById(AccountJobsTest.id(root, "documentTypeSelection")).performClick();
        StartSupport.settle();
        Fragment documents = StartSupport.findFragment(((FragmentActivity) booking).getSupportFragmentManager(), "DocumentPickerSheet");
        assertNotNull(AccountJobsTest.screens(), documents);
        AccountJobsTest.tap(documents.requireView(), document);
    }

    /** Types the passenger's names (the middle one too), document number and dates (the document's for five years on), settled. */
    private static void fillTraveller(View root, int index, String first, String last, String middle, String number,
            GregorianCalendar birth) throws InterruptedException {
        View form = passengerForm(root, index);
        List<EditText> fields = AccountJobsTest.fields(form);
        fields.get(6).setText(first);
        fields.get(7).setText(last);
        fields.get(8).setText(middle);
        AccountJobsTest.fields(form.findViewById(AccountJobsTest.id(root, "passengerTextInput"))).get(0).setText(number);
        if (birth != null) ((DateInputView) form.findViewById(AccountJobsTest.id(root, "dateInput"))).setDate(birth.getTime());
        ((DateInputView) form.findViewById(AccountJobsTest.id(root, "secondDateInput"))).setDate(new GregorianCalendar(2031, 2, 4).getTime());
        form.findViewById(AccountJobsTest.id(root, "gender_female")).performClick();
        StartSupport.settle();
    }

    /**
     * Touches the first passenger's birth date, which opens the date picker titled by the field; on it, drags
     * the year's wheel down with a finger until it shows the year given (earlier than the one it opens on), and OK:
     * the form's date shows that year.
     */
    private static void pickBirthYear(View root, String year) throws InterruptedException {
        View date = passengerForm(root, 0).findViewById(AccountJobsTest.id(root, "dateInput"));
        touch(date, date);
        assertNotNull(AccountJobsTest.texts(root).toString(), AccountJobsTest.shownText(root, "Date of birth"));
        android.widget.DatePicker picker = find(root, android.widget.DatePicker.class);
        assertNotNull(AccountJobsTest.texts(root).toString(), picker);
        android.widget.NumberPicker wheel = null;
        ViewGroup wheels = (ViewGroup) find(picker, android.widget.NumberPicker.class).getParent();
        for (int i = 0; i < wheels.getChildCount(); i++) {
            View each = wheels.getChildAt(i);
            if (each instanceof android.widget.NumberPicker && ((android.widget.NumberPicker) each).getValue() == picker.getYear()) wheel = (android.widget.NumberPicker) each;
        }
        assertNotNull(wheel);
        // the finger comes once the sheet has opened (a sheet still opening takes the drag itself)
        StartSupport.settle();
        View window = picker.getRootView();
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        float end = y;
        for (int i = 1; i < 200 && wheel.getValue() != Integer.parseInt(year); i++) {
            end = y + i * 2;
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 20, android.view.MotionEvent.ACTION_MOVE, x, end, 0));
        }
        // the finger rests, then lifts: no fling
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 5000, android.view.MotionEvent.ACTION_MOVE, x, end, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 5100, android.view.MotionEvent.ACTION_UP, x, end, 0));
        StartSupport.settle();
        assertEquals(Integer.parseInt(year), picker.getYear());
        View ok = exactText(root, "OK");
        while (ok != null && !ok.isClickable()) ok = (View) ok.getParent();
        assertTrue(AccountJobsTest.texts(root).toString(), ok != null && ok.performClick());
        StartSupport.settle();
        List<String> form = AccountJobsTest.texts(date);
        assertTrue(form.toString(), form.contains(year) && form.contains("Date of birth"));
    }

    /**
     * A finger's touch on the view's nearest clickable one, given to its window: its scrolling parent, if it has
     * one, first dragged as a finger does until the view stands in the middle of the part of it that shows (or as
     * near as the scroll goes).
     */
    private static void touchShown(View view) throws InterruptedException {
        assertNotNull(view);
        View target = view;
        while (!target.isClickable()) target = (View) target.getParent();
        View scroll = target;
        while (scroll != null && !(scroll instanceof androidx.core.widget.NestedScrollView || scroll instanceof android.widget.ScrollView)) {
            scroll = scroll.getParent() instanceof View ? (View) scroll.getParent() : null;
        }
        for (int i = 0, last = Integer.MIN_VALUE; scroll != null && i < 20; i++) {
            android.graphics.Rect shown = new android.graphics.Rect();
            scroll.getGlobalVisibleRect(shown);
            int[] at = new int[2];
            target.getLocationInWindow(at);
            float centre = at[1] + target.getHeight() / 2f;
            if (at[1] == last || Math.abs(centre - shown.exactCenterY()) < shown.height() / 4f) break;
            last = at[1];
            // drags by up to half of what shows, towards the middle
            float by = Math.max(-shown.height() / 2f, Math.min(shown.height() / 2f, shown.exactCenterY() - centre));
            float x = shown.exactCenterX();
            float from = shown.exactCenterY() - by / 2;
            View window = scroll.getRootView();
            long now = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 16, android.view.MotionEvent.ACTION_MOVE, x, from + by * step / 10, 0));
            }
            // the finger rests, then lifts: no fling
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_MOVE, x, from + by, 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1100, android.view.MotionEvent.ACTION_UP, x, from + by, 0));
            StartSupport.settle();
        }
        touch(target.getRootView(), target);
    }

    /** Draws the screen once, as the phone does, into a bitmap of its size. */
    static void drawn(View screen) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        bitmap.recycle();
    }

    /** A finger's touch on [target], given to [container] (the view that takes it) at the target's middle. */
    static void touch(View container, View target) throws InterruptedException {
        assertNotNull(target);
        int[] at = new int[2];
        int[] in = new int[2];
        target.getLocationInWindow(at);
        container.getLocationInWindow(in);
        float x = at[0] - in[0] + target.getWidth() / 2f;
        float y = at[1] - in[1] + target.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        container.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        container.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StartSupport.settle();
    }

    /** The shown text view whose words are exactly these. */
    static View exactText(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = exactText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the Compose element under [view] (a sheet's content) that shows the text. */
    private static void tapInCompose(View view, String text) throws InterruptedException {
        androidx.compose.ui.semantics.SemanticsNode node = findInCompose(view, text);
        assertNotNull("nothing to tap shows \"" + text + "\"", node);
        node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        StartSupport.settle();
    }

    private static androidx.compose.ui.semantics.SemanticsNode findInCompose(View view, String text) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            return clickable(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.compose.ui.semantics.SemanticsNode found = findInCompose(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static androidx.compose.ui.semantics.SemanticsNode clickable(androidx.compose.ui.semantics.SemanticsNode node, String text) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())
                && config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            for (androidx.compose.ui.text.AnnotatedString shown : config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                if (shown.getText().contains(text)) return node;
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode found = clickable(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Fills in the first step's passenger form and contacts, settled. */
    private static void fillForms(Activity booking) throws InterruptedException {
        View root = booking.getWindow().getDecorView();
        View form = passengerForm(root);
        List<EditText> fields = AccountJobsTest.fields(form);
        fields.get(6).setText("Anna");
        fields.get(7).setText("Ivanova");
        AccountJobsTest.fields(form.findViewById(AccountJobsTest.id(root, "passengerTextInput"))).get(0).setText("4510123456");
        // the dates as their pickers hand them over
        ((DateInputView) form.findViewById(AccountJobsTest.id(root, "dateInput"))).setDate(new GregorianCalendar(1990, 2, 4).getTime());
        ((DateInputView) form.findViewById(AccountJobsTest.id(root, "secondDateInput"))).setDate(new GregorianCalendar(2031, 2, 4).getTime());
        root.findViewById(AccountJobsTest.id(root, "gender_female")).performClick();
        List<EditText> contacts = AccountJobsTest.fields(booking.findViewById(AccountJobsTest.id(root, "personContactsView")));
        contacts.get(0).setText("anna@example.com");
        contacts.get(1).setText("+79001234567");
        StartSupport.settle();
    }

    /** Opens the first step of the search variant's booking link with the passenger's form and contacts filled in, settled. */
    private static Activity openFilledFirstStep(String variant) throws Exception {
        Activity booking = openFirstStep(variant);
        fillForms(booking);
        return booking;
    }

    /** Continues from the filled first step, settled, and checks that the flow is on the second step. */
    private static void continueToTheSecondStep(View root) throws InterruptedException {
        tapContinue(root);
        StartSupport.settle();
        assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step2Fragment"));
    }

    /** Taps the first step's continue button once the cart has loaded (the button has no action before). */
    private static void tapContinue(View root) throws InterruptedException {
        View shimmers = root.findViewById(AccountJobsTest.id(root, "paymentDetailsShimmers"));
        for (int i = 0; i < 10 && shimmers.isShown(); i++) StartSupport.settle();
        assertFalse(AccountJobsTest.texts(root).toString(), shimmers.isShown());
        // the step's own button comes last, below a form's document help button of the same label
        View submit = lastShown(root, "Submit");
        assertNotNull(AccountJobsTest.texts(root).toString(), submit);
        while (!submit.isClickable()) submit = (View) submit.getParent();
        submit.performClick();
        StartSupport.settle();
    }

    /**
     * A finger on the first step once the cart has loaded: drags the step up until its Submit lies whole in the
     * window (or the step scrolls no further), draws the step once and touches Submit through the window.
     */
    private static void touchSubmit(View root) throws InterruptedException {
        View shimmers = root.findViewById(AccountJobsTest.id(root, "paymentDetailsShimmers"));
        for (int i = 0; i < 10 && shimmers.isShown(); i++) StartSupport.settle();
        View submit = lastShown(root, "Submit");
        assertNotNull(AccountJobsTest.texts(root).toString(), submit);
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] at = new int[2];
        for (int last = Integer.MIN_VALUE, i = 0; i < 30; i++) {
            submit.getLocationInWindow(at);
            if (at[1] == last || submit.getGlobalVisibleRect(shown) && shown.height() == submit.getHeight()) break;
            last = at[1];
            float x = root.getWidth() / 2f;
            long now = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, root.getHeight() * 0.75f, 0));
            for (int step = 1; step <= 40; step++) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 10, android.view.MotionEvent.ACTION_MOVE, x, root.getHeight() * (0.75f - step / 80f), 0));
            }
            // the finger rests, then lifts: no fling
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 2000, android.view.MotionEvent.ACTION_MOVE, x, root.getHeight() * 0.25f, 0));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 2050, android.view.MotionEvent.ACTION_UP, x, root.getHeight() * 0.25f, 0));
            StartSupport.settle();
        }
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        touch(root, submit);
    }

    /** The last shown text view under [view] with that text. */
    private static View lastShown(View view, String text) {
        View last = null;
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) last = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = lastShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) last = found;
            }
        }
        return last;
    }

    /** The fare of the first step's fare list whose name is shown. */
    private static View fare(View root, String name) {
        View view = AccountJobsTest.shownText(root, name);
        while (view != null && !view.getClass().getSimpleName().equals("AirTariffView")) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no fare \"" + name + "\": " + AccountJobsTest.texts(root), view);
        return view;
    }

    /** Opens the site's step0 booking link of the search variant and gives the booking flow's screen, settled. */
    static Activity openFirstStep(String variant) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.travel.example/booking/step0/" + variant));
        Activity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        StartSupport.networkUp(main);
        Activity booking = Robolectric.buildActivity(BookingFlowActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        StartSupport.networkUp(booking);
        return booking;
    }
}
