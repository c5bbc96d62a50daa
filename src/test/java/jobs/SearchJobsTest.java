package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import start.StartSupport;
import stubserver.StubServer;

/** The search tab's main screen and what it leads to, from the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobsTest {

    /** The app's background work ends with the test (StartSupport.stopApp). */
    @After
    public void stopApp() throws InterruptedException {
        StartSupport.stopApp();
    }

    /** The search tab opens on the main screen with its search form, ready to search. */
    @Test
    public void searchTabShowsTheSearchForm() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            waitFor(activity, "Passengers count: 1, cabin class economy");
            List<String> shown = texts(activity);
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("[click] Search")));
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Return date")));
        } finally {
            server.stop();
        }
    }

    /**
     * The search form's Search button starts the search of the form's route, date, passengers and cabin
     * (here the form's defaults: New York to Istanbul today, one adult in economy) and opens its results.
     */
    @Test
    public void searchButtonSearchesTheFormsTrip() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            String today = java.time.LocalDate.now().toString();
            Activity activity = launchTheSearchFormOnline();
            int before = searches().size();
            click(activity, "Search");
            waitFor(activity, "Sort button");
            com.google.gson.JsonObject request = newestSearchSince(before);
            com.google.gson.JsonObject trip = request.getAsJsonArray("trips").get(0).getAsJsonObject();
            assertEquals("NYC", trip.get("departure_code").getAsString());
            assertEquals("IST", trip.get("arrival_code").getAsString());
            // the form's day is today: the day read before the form was made, or after the search if midnight came between
            String date = trip.get("date").getAsString();
            assertTrue(date, date.equals(today) || date.equals(java.time.LocalDate.now().toString()));
            assertEquals(1, request.getAsJsonObject("travelers").get("adults").getAsInt());
            assertEquals("ECONOMY", request.get("cabin_class").getAsString());
        } finally {
            server.stop();
        }
    }

    /**
     * The departure date opens the calendar, which shows the day prices of the form's route (here Moscow to
     * Saint Petersburg), where a range of later days is picked for a one-way trip; it goes to the form, whose Search
     * searches the trip on those days and shows its results. A departure in the second month shown takes the return
     * step, whose prices run from that day on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    public void calendarSetsTheDepartureDate() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            pickMoscowToSaintPetersburg(activity);
            java.time.LocalDate today = java.time.LocalDate.now();
            // Two days apart: the range may span the remote config's flexible dates interval (3 days) from its first day.
            java.time.LocalDate from = today.plusDays(today.getDayOfMonth() <= 25 ? 1 : 10);
            java.time.LocalDate to = from.plusDays(2);
            clickContaining(activity, today.getDayOfMonth() + " ");
            waitForView(activity, String.valueOf(to.getDayOfMonth()));
            // Each day shows the day's cheapest trip on the route, as the price calendar's host worked it out.
            for (int i = 0; i < 10 && viewTexts(activity.getWindow().getDecorView(), new ArrayList<>()).stream().noneMatch(t -> t.matches("Day price format: \\d+")); i++) StartSupport.settle();
            List<String> days = viewTexts(activity.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(days.toString(), days.stream().anyMatch(t -> t.matches("Day price format: \\d+")));
            assertTrue(stubserver.DayPriceEndpoints.received().toString(), stubserver.DayPriceEndpoints.received().stream()
                    .anyMatch(q -> q.contains("origin=MOW") && q.contains("destination=LED")));
            // The calendar opens on today's month; the first day of the second month shown, as a departure, takes the
            // return step, which asks for the prices from that day on and shows them.
            androidx.recyclerview.widget.RecyclerView calendar = (androidx.recyclerview.widget.RecyclerView) findCalendar(activity.getWindow().getDecorView());
            assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) calendar.getLayoutManager()).findLastVisibleItemPosition() >= 1);
            java.time.LocalDate away = today.withDayOfMonth(1).plusMonths(1);
            clickDay(activity, today, away);
            click(activity, "Price calendar apply");
            for (int i = 0; i < 10 && dayCell(activity, today, away.plusDays(1)) == null || !viewTexts(dayCell(activity, today, away.plusDays(1)), new ArrayList<>()).toString().contains("Day price format: "); i++) StartSupport.settle();
            String back = stubserver.DayPriceEndpoints.received().stream().filter(q -> q.contains("return_date_from=" + away)).reduce((a, b) -> b).orElse("");
            assertTrue(stubserver.DayPriceEndpoints.received().toString(), back.contains("departure_date=" + away)
                    && !java.time.LocalDate.parse(back.replaceAll(".*return_date_to=([0-9-]+).*", "$1")).isBefore(away));
            assertTrue(viewTexts(dayCell(activity, today, away.plusDays(1)), new ArrayList<>()).toString(),
                    viewTexts(dayCell(activity, today, away.plusDays(1)), new ArrayList<>()).stream().anyMatch(t -> t.matches("Day price format: \\d+")));
            click(activity, "Price calendar skip");
            clickContaining(activity, away.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale.ENGLISH)));
            click(activity, "Date range");
            clickDay(activity, today, from);
            clickDay(activity, today, to);
            click(activity, "Price calendar apply");
            // The calendar then asks for a return date, which a one-way trip skips.
            click(activity, "Price calendar skip");
            java.time.format.DateTimeFormatter dayMonth = java.time.format.DateTimeFormatter.ofPattern("d MMM", java.util.Locale.ENGLISH);
            waitFor(activity, "Search date range: " + from.format(dayMonth) + " " + to.format(dayMonth));
            int before = searches().size();
            clickExact(activity, "Search");
            waitFor(activity, "Sort button");
            com.google.gson.JsonObject range = newestSearchSince(before).getAsJsonArray("trips").get(0).getAsJsonObject().getAsJsonObject("date_range");
            assertEquals(from.toString(), range.get("start").getAsString());
            assertEquals(to.toString(), range.get("end").getAsString());
            // The results list the flights and trains found on the range's days, each card with its departure day.
            waitFor(activity, "Search variant price prefix");
            java.time.format.DateTimeFormatter cardDay = java.time.format.DateTimeFormatter.ofPattern("d MMM, EEE", java.util.Locale.ENGLISH);
            List<String> cards = texts(activity);
            assertTrue(cards.toString(), cards.stream().anyMatch(t -> t.contains("Search variant price prefix") && java.util.stream.Stream.of(from, from.plusDays(1), to)
                    .anyMatch(d -> t.contains(d.format(cardDay) + " \u2014"))));
        } finally {
            server.stop();
        }
    }

    /**
     * The results of the form's search (New York to Istanbul today, one adult in economy) list the flight
     * that the search host found, with its price, route, its departure before its arrival, and the quick filters;
     * the filters as the results open leave every trip found, a longer one answered after a shorter one too.
     */
    @Test
    public void resultsListTheFoundFlights() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            showTheFormsResults(activity);
            List<String> shown = texts(activity);
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("48\u00A0500\u00A0₽") && t.contains("Нью-Йорк") && t.contains("Стамбул")));
            // The card shows the departure (23:20 in New York today) before the arrival (17:20 in Istanbul the next day).
            java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("d MMM, EEE", java.util.Locale.ENGLISH);
            String dates = searchedDay().format(day) + " \u2014 " + searchedDay().plusDays(1).format(day);
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Range format: 23:20 17:20") && t.contains(dates)));
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("Quick filter baggage")));
            // A trip answered after a shorter one is listed too: Moscow to Sochi on a day before one of the days of
            // S7's Saint Petersburg – Sochi line (Monday, Wednesday, Friday, Sunday) finds the two direct flights and,
            // dearest and answered last, the connection through Saint Petersburg the next morning (16 h 50 min).
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate departure = today.plusDays(1);
            if (departure.getDayOfWeek().getValue() % 2 == 1 && departure.getDayOfWeek() != java.time.DayOfWeek.SUNDAY) departure = departure.plusDays(1);
            activity = launchTheSearchFormOnline();
            pickInTheSuggest(activity, "New York (NYC)", "Mosc", "Sheremetyevo", "Moscow", "Moscow (MOW)");
            pickInTheSuggest(activity, "Istanbul (IST)", "Soch", "Sochi", "Sochi", "Sochi (AER)");
            clickContaining(activity, today.getDayOfMonth() + " ");
            waitForView(activity, String.valueOf(departure.getDayOfMonth()));
            clickDay(activity, today, departure);
            click(activity, "Price calendar apply");
            click(activity, "Price calendar skip");
            clickExact(activity, "Search");
            waitFor(activity, "Sort button");
            // the filters, as the results open, leave all three, and their duration range reaches the connection's
            click(activity, "Filters");
            waitForView(activity, "No transfers");
            List<String> filters = viewTexts(activity.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(filters.toString(), filters.stream().anyMatch(t -> t.startsWith("Filtered flights: 3 ")));
            assertTrue(filters.toString(), filters.stream().anyMatch(t -> t.startsWith("Duration range: ") && t.endsWith(" 16 50")));
            // Saint Petersburg to Moscow finds the railway's train (753А, every day) beside the flights: the filters'
            // trains group shows, its picker's train narrows the results to it, and its card names its stations.
            activity = launchTheSearchFormOnline();
            pickInTheSuggest(activity, "Moscow (MOW)", "Sain", "Saint Petersburg", "Saint Petersburg", "Saint Petersburg (LED)");
            pickInTheSuggest(activity, "Sochi (AER)", "Mosc", "Sheremetyevo", "Moscow", "Moscow (MOW)");
            click(activity, "Search");
            waitFor(activity, "Sort button");
            click(activity, "Filters");
            waitForView(activity, "No transfers");
            View trains = activity.findViewById(activity.getResources().getIdentifier("trainsLabel", "id", activity.getPackageName()));
            assertTrue(trains.isShown() && trains.performClick());
            StartSupport.settle();
            View train = findView(activity.getWindow().getDecorView(), "Поезд");
            assertTrue(viewTexts(activity.getWindow().getDecorView(), new ArrayList<>()).toString(), train != null);
            while (!train.isClickable()) train = (View) train.getParent();
            assertTrue(train.performClick());
            StartSupport.settle();
            clickView(activity, "OK");
            waitForFiltered(activity, "Filtered flights: 1 ");
            clickView(activity, "Show tickets");
            waitFor(activity, "Direct train: 753А");
            shown = texts(activity);
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("3\u00A0200\u00A0₽") && t.contains("Санкт-Петербург Главный \u2014 Москва Ленинградская")));
        } finally {
            server.stop();
        }
    }

    /**
     * On a Russian device the main screen shows the trending routes of the departure city with their
     * cheapest price from the landing host, and a tag narrows them to the routes with that tag.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ru-rRU")
    public void trendingRoutesFollowTheChosenTag() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            StartSupport.networkUp(activity);
            waitFor(activity, "Сочи, Россия");
            assertTrue(texts(activity).toString(), texts(activity).stream()
                    .anyMatch(t -> t.contains("Сочи, Россия") && t.contains("4\u00A0200\u00A0₽")));
            click(activity, "Город");
            waitFor(activity, "Стамбул, Турция");
            assertTrue(texts(activity).toString(), texts(activity).stream().noneMatch(t -> t.contains("Сочи, Россия")));
        } finally {
            server.stop();
        }
    }

    /**
     * Closes the screen's compositions and lets their last frame run, as a device does when the app's window
     * goes. Compose's main-thread dispatcher and its choreographer are static for the whole run: a test that
     * ends while a frame is scheduled (the results and the laid-out lists animate) leaves that frame marked as
     * scheduled after Robolectric empties the main looper, and no later test's screen recomposes again.
     */
    @After
    public void closeTheScreen() throws InterruptedException {
        Activity activity = AccountJobsTest.current();
        if (activity == null) return;
        dispose(activity.getWindow().getDecorView());
        for (int i = 0; i < 5; i++) org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    static void dispose(View view) {
        if (view instanceof androidx.compose.ui.platform.AbstractComposeView) {
            ((androidx.compose.ui.platform.AbstractComposeView) view).disposeComposition();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dispose(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * The price chart above the results lists the days around the searched one with their cheapest fare;
     * tapping a day searches the same trip on that day and shows its results.
     */
    @Test
    public void priceChartSearchesThePickedDay() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            showTheFormsResults(activity);
            java.time.LocalDate day = searchedDay().plusDays(2);
            String month = day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH);
            // Each day of the chart shows the cheapest fare of that day.
            waitFor(activity, "48\u00A0500\u00A0₽ " + day.getDayOfMonth() + " " + month);
            int before = searches().size();
            click(activity, day.getDayOfMonth() + " " + month);
            // The card of the day's flight: its departure date first.
            waitFor(activity, day.getDayOfMonth() + " " + month + ", ");
            com.google.gson.JsonObject request = newestSearchSince(before);
            assertEquals(day.toString(), request.getAsJsonArray("trips").get(0).getAsJsonObject().get("date").getAsString());
        } finally {
            server.stop();
        }
    }

    /**
     * The destination field opens the place suggest; the typed text finds the city with its airports, and
     * the picked city goes to the form.
     */
    @Test
    public void suggestPicksTheTypedCity() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            pickInTheSuggest(activity, "Istanbul (IST)", "Mosc", "Sheremetyevo", "Moscow", "Moscow (MOW)");
            assertTrue(texts(activity).toString(), texts(activity).stream().noneMatch(t -> t.contains("Istanbul (IST)")));
        } finally {
            server.stop();
        }
    }

    /** The passengers field opens the travel group, whose cabin class goes to the form when applied. */
    @Test
    public void travelGroupSetsTheCabinClass() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            click(activity, "Passengers count: 1, cabin class economy");
            waitFor(activity, "Travel group apply");
            click(activity, "Cabin class business");
            click(activity, "Travel group apply");
            waitFor(activity, "Passengers count: 1, cabin class business");
        } finally {
            server.stop();
        }
    }

    /**
     * A search made from the form stands in the main screen's history; tapping it searches the same trip
     * again and opens its results.
     */
    @Test
    public void historyRepeatsTheSearch() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            showTheFormsResults(activity);
            click(activity, "Close");
            java.time.LocalDate today = searchedDay();
            String entry = "Main screen history route: New York Istanbul " + today.getDayOfMonth() + " "
                    + today.getMonth().getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, java.util.Locale.ENGLISH)
                    + ", Cabin class economy";
            waitFor(activity, entry);
            int before = searches().size();
            click(activity, entry);
            waitFor(activity, "Sort button");
            com.google.gson.JsonObject trip = newestSearchSince(before).getAsJsonArray("trips").get(0).getAsJsonObject();
            assertEquals("IST", trip.get("arrival_code").getAsString());
            assertEquals(today.toString(), trip.get("date").getAsString());
        } finally {
            server.stop();
        }
    }

    /**
     * Driven by words on a 360x780 dp phone: the results' Sort button sorts the flights found by the sorting
     * picked, which the filters then show; Filters on the results opens the filters of the flights found, each time
     * bar under its title with its label (the whole day) and the buttons and the count of flights they leave on
     * the screen, shown again when a screen pushed over them closes. "Baggage" drops the fare without baggage and
     * "Clear filters" brings it back; "Show flights" checked and unchecked again drops the trains and brings them
     * back; "Departure airports"
     * opens the picker of the route's departure airports, whose pick narrows the flights; the departure bar dragged
     * to 13:00-24:00 and "Show tickets" leave the results departing in those hours; the transfers narrow the flights
     * of a route with transfers (Sochi to Saint Petersburg).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    public void filtersOpenOnTheFoundFlights() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            pickMoscowToSaintPetersburg(activity);
            click(activity, "Search");
            waitFor(activity, "Sort button");
            // The results' Sort button offers the sortings; the one picked sorts the flights found.
            click(activity, "Sort button");
            clickInAnyWindow("Sorting by departure time");
            click(activity, "Filters");
            waitForView(activity, "No transfers");
            waitForView(activity, "Sort by departure time short");
            waitForFiltered(activity, "Filtered flights: 5 ");
            List<String> shown = viewTexts(activity.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("From city из Москвы"));
            // The departure and arrival time labels read the whole day, each beside its bar under the bar's title.
            assertEquals(shown.toString(), 2, shown.stream().filter("All day"::equals).count());
            for (String words : new String[] {"Travel time", "Departure time", "Arrival time", "Show tickets", "Clear filters"}) onScreen(activity, words);
            onScreen(activity, shown.stream().filter(t -> t.startsWith("Filtered flights: 5 ")).findFirst().get());
            // A screen pushed over the filters and closed again: the tabs' navigator detaches the filters and attaches them
            // again, and they show their sorting and count again, and take the taps below.
            androidx.fragment.app.Fragment filters = AccountJobsTest.screen("SearchFiltersFragment");
            filters.getParentFragmentManager().beginTransaction().detach(filters).commit();
            StartSupport.settle();
            filters.getParentFragmentManager().beginTransaction().attach(filters).commit();
            StartSupport.settle();
            waitForView(activity, "Sort by departure time short");
            waitForFiltered(activity, "Filtered flights: 5 ");
            // "Baggage" drops the fares without baggage (Vnukovo's low-cost flight; the two trains stay); "Clear filters"
            // brings it back.
            View baggage = findView(activity.getWindow().getDecorView(), "Baggage");
            assertTrue(shown.toString(), baggage instanceof android.widget.CompoundButton);
            baggage.performClick();
            waitForFiltered(activity, "Filtered flights: 4 ");
            clickView(activity, "Clear filters");
            waitForFiltered(activity, "Filtered flights: 5 ");
            // "Show flights" checked leaves the three flights; unchecked, the two trains come back.
            View flights = findView(activity.getWindow().getDecorView(), "Show flights");
            assertTrue(shown.toString(), flights instanceof android.widget.CompoundButton);
            flights.performClick();
            waitForFiltered(activity, "Filtered flights: 3 ");
            flights.performClick();
            waitForFiltered(activity, "Filtered flights: 5 ");
            // "Departure airports" opens the picker of the route's departure airports; Vnukovo picked, the filters
            // leave its one flight.
            clickView(activity, "Departure airports");
            waitForView(activity, "Внуково");
            clickView(activity, "Внуково");
            clickView(activity, "OK");
            waitForFiltered(activity, "Filtered flights: 1 ");
            clickView(activity, "Clear filters");
            waitForFiltered(activity, "Filtered flights: 5 ");
            // The departure bar's left pin dragged from 00:00 to 13:00 (tick 26 of 48 on the track, which runs
            // between the pins' 10dp radii) and let go: its label shows the hours picked, the arrival one still the
            // whole day; "Show tickets" leaves the flight departing after 13:00 (19:40), not the one arriving after it
            // (12:15, at 13:45), and the night train (020У at 23:55), not the morning one (752А at 06:50).
            View bar = activity.findViewById(activity.getResources().getIdentifier("rsbDeparture", "id", activity.getPackageName()));
            float pin = 10 * activity.getResources().getDisplayMetrics().density;
            float y = bar.getHeight() / 2f;
            float thirteen = pin + (bar.getWidth() - 2 * pin) * 26 / 48;
            long down = android.os.SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, pin, y, 0));
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_MOVE, thirteen, y, 0));
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 200, android.view.MotionEvent.ACTION_UP, thirteen, y, 0));
            StartSupport.settle();
            shown = viewTexts(activity.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(shown.toString(), shown.contains("Time range: 13:00 24:00") && shown.contains("All day"));
            waitForFiltered(activity, "Filtered flights: 2 ");
            clickView(activity, "Show tickets");
            drawFrame(activity);
            List<String> departures = new ArrayList<>();
            for (String t : texts(activity)) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("Range format: (\\d\\d:\\d\\d) ").matcher(t);
                if (m.find()) departures.add(m.group(1));
            }
            List<String> cards = texts(activity);
            assertTrue(cards.toString(), departures.contains("19:40") && departures.stream().allMatch(t -> t.compareTo("13:00") >= 0));
            assertTrue(cards.toString(), cards.stream().anyMatch(t -> t.contains("020У")) && cards.stream().noneMatch(t -> t.contains("752А")));
            // Sochi to Saint Petersburg has two flights, both with one transfer: "No transfers" leaves none of them
            // (the count then reads "Any flights"), "One transfer" keeps both.
            ((androidx.fragment.app.FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            pickInTheSuggest(activity, "Moscow (MOW)", "Soch", "Sochi", "Sochi", "Sochi (AER)");
            click(activity, "Search");
            waitFor(activity, "Sort button");
            click(activity, "Filters");
            waitForView(activity, "No transfers");
            waitForFiltered(activity, "Filtered flights: 2 ");
            findView(activity.getWindow().getDecorView(), "No transfers").performClick();
            waitForFiltered(activity, "Any flights");
            findView(activity.getWindow().getDecorView(), "One transfer").performClick();
            waitForFiltered(activity, "Filtered flights: 2 ");
        } finally {
            server.stop();
        }
    }

    /** Checks that the shown view with the words lies whole on the phone's screen, with its size. */
    private static void onScreen(Activity activity, String words) {
        View view = findView(activity.getWindow().getDecorView(), words);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("No view shows \"" + words + "\"", view != null);
        assertTrue("\"" + words + "\" is not whole on the screen: " + seen, view.getGlobalVisibleRect(seen)
                && seen.height() == view.getHeight() && seen.height() > 0 && seen.bottom <= activity.getWindow().getDecorView().getHeight());
    }

    /** Lets the filters settle until the count of flights they leave shows the text (its start), and checks it. */
    private static void waitForFiltered(Activity activity, String shows) throws InterruptedException {
        for (int i = 0; i < 10 && viewTexts(activity.getWindow().getDecorView(), new ArrayList<>()).stream().noneMatch(t -> t.startsWith(shows)); i++) StartSupport.settle();
        List<String> shown = viewTexts(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(shows)));
    }

    /**
     * A found flight's card opens its itinerary, whose price button books that flight: the booking flow
     * opens on the flight's variant.
     */
    @Test
    public void itineraryBooksTheFoundFlight() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            AccountJobsTest.tap(openItinerary(activity).requireView(), "48\u00A0500");
            StartSupport.settle();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            assertTrue(AccountJobsTest.screens(), next != null);
            assertEquals(ru.zenvinex.mainflow.BookingFlowActivity.class.getName(), next.getComponent().getClassName());
            // The search found one flight, the stand-in's first variant, for one adult.
            ru.zenvinex.mainflow.MainFlowDestination.SearchDestination booked = next.getParcelableExtra("booking_params");
            assertTrue(booked.getSearchVariantKey().getValue(), booked.getSearchVariantKey().getValue().startsWith("v1-"));
            assertEquals(1, booked.getPassengersCount().getAdults());
            // the booking flow books the found variant: its fares come, and the first step shows the flight's fare
            Activity booking = org.robolectric.Robolectric.buildActivity(ru.zenvinex.mainflow.BookingFlowActivity.class, next).setup().get();
            StartSupport.networkUp(booking);
            StartSupport.settle();
            String sent = stubserver.ShellEndpoints.requests(server).toString();
            assertTrue(sent, sent.contains("booking/v4/search_fare/new.json"));
            List<String> step1 = AccountJobsTest.texts(booking.getWindow().getDecorView());
            assertTrue(step1.toString(), step1.contains("Стандарт") && step1.contains("48\u00a0500\u00a0₽"));
        } finally {
            server.stop();
        }
    }

    /**
     * The share button of the itinerary of a found flight shares the link of its search (route, day,
     * passengers and cabin) with the flight's ticket, through the system's chooser; the link, opened, shows that
     * ticket's itinerary again.
     */
    @Test
    public void shareSendsTheTicketsLink() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            View shown = openItinerary(activity).requireView();
            // The share control is tapped by its description, as a person's screen reader names it.
            java.util.ArrayList<View> described = new java.util.ArrayList<>();
            shown.findViewsWithText(described, "Share", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            View share = described.isEmpty() ? null : described.get(0);
            assertTrue(AccountJobsTest.screens(), share != null && share.isShown() && share.getHeight() > 0 && share.performClick());
            StartSupport.settle();
            android.content.Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            assertTrue(AccountJobsTest.screens(), chooser != null);
            assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
            android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
            assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
            String link = send.getStringExtra(android.content.Intent.EXTRA_TEXT);
            String today = searchedDay().toString();
            assertTrue(link, link.startsWith("https://www.") && link.contains("/search?"));
            assertTrue(link, link.contains("route%5B0%5D=iatax%3ANYC_" + today + "_date_" + today + "_iatax%3AIST"));
            // The ticket: the flight's arrival, carrier and number.
            assertTrue(link, link.contains("adult=1") && link.matches(".*&ticket=\\d+-TK-12&.*"));
            // The link, opened on a device, reaches the app through its manifest, searches the trip again and opens
            // the shared ticket's itinerary.
            int before = searches().size();
            // The site's host of the link (the brand's) is none of the hosts the app's links name, so the link comes
            // in by the app's scheme, as the site hands it over.
            Activity opened = openLink("travel://search?" + link.substring(link.indexOf('?') + 1));
            androidx.fragment.app.Fragment itinerary = null;
            for (int i = 0; i < 10 && itinerary == null; i++) {
                StartSupport.settle();
                itinerary = StartSupport.findFragment(((androidx.fragment.app.FragmentActivity) opened).getSupportFragmentManager(), "ItineraryFragment");
            }
            assertTrue(AccountJobsTest.screens(), itinerary != null);
            com.google.gson.JsonObject trip = newestSearchSince(before).getAsJsonArray("trips").get(0).getAsJsonObject();
            assertEquals("NYC", trip.get("departure_code").getAsString());
            assertEquals(today, trip.get("date").getAsString());
        } finally {
            server.stop();
        }
    }

    /**
     * On the booking's first step of a flight found by a search, the flight card's fares link opens the table
     * of the airline's fares from the static texts, under the airline's name.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    public void faresLinkShowsTheAirlinesFareTable() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            // Aeroflot's flight found by a search (Moscow to Kazan, listed after the cheaper train), booked from its itinerary
            Activity activity = launchTheSearchFormOnline();
            pickInTheSuggest(activity, "New York (NYC)", "Mosc", "Sheremetyevo", "Moscow", "Moscow (MOW)");
            pickInTheSuggest(activity, "Istanbul (IST)", "Kaza", "Kazan", "Kazan", "Kazan (KZN)");
            click(activity, "Search");
            waitFor(activity, "4\u00A0900\u00A0₽");
            clickContaining(activity, "4\u00A0900\u00A0₽", "Казань");
            androidx.fragment.app.Fragment itinerary = AccountJobsTest.screen("ItineraryFragment");
            assertTrue(AccountJobsTest.screens(), itinerary != null);
            AccountJobsTest.tap(itinerary.requireView(), "4\u00A0900");
            StartSupport.settle();
            android.content.Intent found = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            assertTrue(AccountJobsTest.screens(), found != null);
            Activity booking = org.robolectric.Robolectric.buildActivity(ru.zenvinex.mainflow.BookingFlowActivity.class, found).setup().get();
            StartSupport.networkUp(booking);
            StartSupport.settle();
            View root = booking.getWindow().getDecorView();
            View link = root.findViewById(AccountJobsTest.id(root, "aboutTariffsLink"));
            assertTrue(AccountJobsTest.screens(), link != null && link.isShown() && link.performClick());
            android.content.Intent next = org.robolectric.Shadows.shadowOf(booking).getNextStartedActivity();
            assertTrue(AccountJobsTest.screens(), next != null);
            Activity table = org.robolectric.Robolectric.buildActivity(
                    ru.zenvinex.fares_table.view.AirlineVelnoNorActivity.class, next).setup().get();
            StartSupport.settle();
            List<String> shown = AccountJobsTest.texts(table.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Lite", "Optimum", "Baggage", "1 × 23 kg", "Refund", "up to a day before departure")));
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Aeroflot")));
        } finally {
            server.stop();
        }
    }

    /**
     * Searches the form's trip (New York to Istanbul today) from the main screen's form and taps the found
     * flight's card, by its price and city (the price chart's day of the same fare is no card); the itinerary sheet.
     */
    private static androidx.fragment.app.Fragment openItinerary(Activity activity) throws InterruptedException {
        showTheFormsResults(activity);
        clickContaining(activity, "48\u00A0500\u00A0₽", "Стамбул");
        androidx.fragment.app.Fragment itinerary = AccountJobsTest.screen("ItineraryFragment");
        assertTrue(AccountJobsTest.screens(), itinerary != null);
        return itinerary;
    }

    /** Taps the first thing on the screen whose text has the given part. */
    static void clickContaining(Activity activity, String... parts) throws InterruptedException {
        for (SemanticsNode root : roots(activity)) {
            SemanticsNode node = findContaining(root, parts);
            if (node != null) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                StartSupport.settle();
                drawFrame(activity);
                return;
            }
        }
        throw new AssertionError("Nothing to tap shows \"" + String.join("\", \"", parts) + "\": " + texts(activity));
    }

    private static SemanticsNode findContaining(SemanticsNode node, String... parts) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && containsAll(text(node), parts)) return node;
        for (SemanticsNode child : node.getChildren()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && containsAll(text(child), parts)) return node;
            SemanticsNode found = findContaining(child, parts);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean containsAll(String text, String... parts) {
        for (String part : parts) if (!text.contains(part)) return false;
        return true;
    }

    /** The texts of the shown views (the view-based screens). */
    private static List<String> viewTexts(View view, List<String> out) {
        if (view instanceof android.widget.TextView && view.isShown()) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) viewTexts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Types the text into the screen's text field, as the keyboard would. */
    static void type(Activity activity, String text) throws InterruptedException {
        for (SemanticsNode root : roots(activity)) {
            SemanticsNode field = findField(root);
            if (field != null) {
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                StartSupport.settle();
                return;
            }
        }
        throw new AssertionError("No text field on the screen: " + texts(activity));
    }

    static SemanticsNode findField(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findField(child);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the screen settle until a shown view (a view-based list's cell) has the text. */
    private static void waitForView(Activity activity, String label) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            if (findView(activity.getWindow().getDecorView(), label) != null) return;
            StartSupport.settle();
        }
        throw new AssertionError("No view shows \"" + label + "\"");
    }

    /** Taps the shown view (a view-based list's cell) whose text is the given one, as a finger would. */
    private static void clickView(Activity activity, String label) throws InterruptedException {
        View view = findView(activity.getWindow().getDecorView(), label);
        if (view == null) throw new AssertionError("No view shows \"" + label + "\"");
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertTrue("\"" + label + "\" can't be tapped", view != null && view.performClick());
        StartSupport.settle();
    }

    /**
     * Taps the calendar's cell of the day (in its month's list item: the months start at today's), scrolled to it
     * if needed, as a finger would, and lets the calendar lay out its new selection as a device's next frame does.
     */
    private static void clickDay(Activity activity, java.time.LocalDate today, java.time.LocalDate day) throws InterruptedException {
        int month = (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue();
        for (int attempt = 0; attempt < 2; attempt++) {
            View cell = dayCell(activity, today, day);
            if (cell != null) {
                assertTrue("The calendar's " + day + " can't be tapped", cell.performClick());
                StartSupport.settle();
                drawFrame(activity);
                return;
            }
            View calendar = findCalendar(activity.getWindow().getDecorView());
            assertTrue("No calendar on the screen", calendar != null);
            ((androidx.recyclerview.widget.RecyclerView) calendar).scrollToPosition(month);
            StartSupport.settle();
            drawFrame(activity);
        }
        throw new AssertionError("The calendar shows no " + day);
    }

    /** The calendar's tappable cell of the day (in its month's list item: the months start at today's), if laid out. */
    private static View dayCell(Activity activity, java.time.LocalDate today, java.time.LocalDate day) {
        int month = (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue();
        for (View cell : findViews(activity.getWindow().getDecorView(), String.valueOf(day.getDayOfMonth()), new ArrayList<>())) {
            View item = cell;
            while (item.getParent() instanceof View && !(item.getParent() instanceof ru.zenvinex.fennorex.ui.view.FennoRexView)) item = (View) item.getParent();
            if (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                    || ((androidx.recyclerview.widget.RecyclerView) item.getParent()).getChildAdapterPosition(item) != month) continue;
            while (cell != null && !cell.isClickable()) cell = cell.getParent() instanceof View ? (View) cell.getParent() : null;
            return cell;
        }
        return null;
    }

    private static View findCalendar(View view) {
        if (view instanceof ru.zenvinex.fennorex.ui.view.FennoRexView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findCalendar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<View> findViews(View view, String label, List<View> out) {
        if (view instanceof android.widget.TextView && view.isShown()
                && label.contentEquals(((android.widget.TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findViews(((ViewGroup) view).getChildAt(i), label, out);
        return out;
    }

    /** Taps what shows exactly the label (not a field whose text starts with it). */
    private static void clickExact(Activity activity, String label) throws InterruptedException {
        click(activity, label, true);
    }

    /**
     * Lays the screen out as a device's next frame does and Robolectric (with no surface to draw) leaves out:
     * Compose measures and places what a change inside a fixed-size screen added only when its view draws.
     */
    static void drawFrame(Activity activity) {
        layOut(activity.getWindow().getDecorView());
    }

    private static void layOut(View view) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    private static View findView(View view, String label) {
        if (view instanceof android.widget.TextView && view.isShown()
                && label.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The flight and train searches that the stand-in server has answered in this process. */
    private static List<String> searches() {
        List<String> all = new ArrayList<>();
        for (String r : stubserver.SearchEndpoints.received()) if (r.startsWith("search/frontend_search ")) all.add(r);
        return all;
    }

    static void click(Activity activity, String label) throws InterruptedException {
        click(activity, label, false);
    }

    private static void click(Activity activity, String label, boolean exact) throws InterruptedException {
        for (SemanticsNode root : roots(activity)) {
            SemanticsNode node = find(root, label, exact);
            if (node != null) {
                androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action =
                        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                action.getAction().invoke();
                StartSupport.settle();
                drawFrame(activity);
                return;
            }
        }
        throw new AssertionError("Nothing to tap shows \"" + label + "\": " + texts(activity));
    }

    private static SemanticsNode find(SemanticsNode node, String label, boolean exact) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            String t = text(node);
            if (t.equals(label) || !exact && (t.endsWith(" " + label) || t.startsWith(label + " "))) return node;
            for (SemanticsNode child : node.getChildren()) {
                String c = text(child);
                if (c.equals(label)) return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label, exact);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the screen settle until something on it shows the text. */
    static void waitFor(Activity activity, String part) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            drawFrame(activity);
            if (texts(activity).stream().anyMatch(t -> t.contains(part))) return;
            StartSupport.settle();
        }
        throw new AssertionError("Nothing on the screen shows \"" + part + "\": " + texts(activity));
    }

    // ---- the screen's semantics, as a person sees and touches it ----

    static List<SemanticsNode> roots(Activity activity) {
        List<SemanticsNode> roots = new ArrayList<>();
        collectRoots(activity.getWindow().getDecorView(), roots);
        return roots;
    }

    private static void collectRoots(View view, List<SemanticsNode> roots) {
        if (view instanceof ViewRootForTest) {
            roots.add(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectRoots(group.getChildAt(i), roots);
        }
    }

    private static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder sb = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) sb.append(s.getText()).append(' ');
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            sb.append(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText()).append(' ');
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : config.get(SemanticsProperties.INSTANCE.getContentDescription())) sb.append(s).append(' ');
        }
        return sb.toString().trim();
    }

    static List<String> texts(Activity activity) {
        List<String> all = new ArrayList<>();
        for (SemanticsNode root : roots(activity)) collectTexts(root, all, "");
        return all;
    }

    private static void collectTexts(SemanticsNode node, List<String> all, String indent) {
        String t = text(node);
        boolean click = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
        if (!t.isEmpty() || click) all.add(indent + (click ? "[click] " : "") + t);
        for (SemanticsNode child : node.getChildren()) collectTexts(child, all, indent + " ");
    }
    /**
     * The empty result: a route that the search host has no flight or train for (New York to Berlin, picked in
     * the suggest) opens the results on the code's empty-result message.
     */
    @Test
    public void routeWithoutFlightsShowsTheEmptyResult() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            pickInTheSuggest(activity, "Istanbul (IST)", "Berl", "Berlin", "Berlin", "Berlin (BER)");
            click(activity, "Search");
            waitFor(activity, activity.getString(app.resources3.R.string.search_results_empty_error_title));
            assertTrue(texts(activity).toString(), texts(activity).stream()
                    .anyMatch(t -> t.contains(activity.getString(app.resources3.R.string.search_results_empty_error_description))));
        } finally {
            server.stop();
        }
    }

    /** The failure: with the search host gone, the form's search opens the results on the code's error message. */
    @Test
    public void searchHostDownShowsTheErrorResult() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            server.stop();
            click(activity, "Search");
            waitFor(activity, activity.getString(app.resources3.R.string.search_results_unexpected_error_title));
        } finally {
            server.stop();
        }
    }

    /** The empty suggest: a typed text that no place has leaves the suggest on its nothing-found message. */
    @Test
    public void suggestSaysNothingFound() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            typeInTheSuggest(activity, "Istanbul (IST)", "Qqzx", activity.getString(suggestui.R.string.place_suggest_nothing_found));
        } finally {
            server.stop();
        }
    }
    /**
     * The check of the route: with Istanbul picked as the departure too, the form's search starts no search and
     * shows the code's error dialog, whose null message gives the common error text.
     */
    @Test
    public void sameCityBothWaysIsRefused() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = launchTheSearchFormOnline();
            pickInTheSuggest(activity, "New York (NYC)", "Ista", "Istanbul", "Istanbul", "Istanbul (IST)");
            searchIsRefusedWith(activity, activity.getString(app.ids.R.string.common_error));
        } finally {
            server.stop();
        }
    }

    /** The offline branch: with no network, the form's Search asks for the internet and starts no search. */
    @Test
    public void searchOfflineAsksForTheInternet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            waitFor(activity, "Passengers count: 1, cabin class economy");
            // the network lost, as the device tells the app's callbacks
            android.net.ConnectivityManager connectivity = activity.getSystemService(android.net.ConnectivityManager.class);
            for (android.net.ConnectivityManager.NetworkCallback callback : org.robolectric.Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onLost(connectivity.getActiveNetwork());
            }
            StartSupport.settle();
            searchIsRefusedWith(activity, activity.getString(app.common.text.R.string.internet_required_message));
        } finally {
            server.stop();
        }
    }

    /** Launches the app with the network up and lets the search tab's form come up with its defaults. */
    private static Activity launchTheSearchFormOnline() throws Exception {
        Activity activity = StartSupport.launch();
        StartSupport.networkUp(activity);
        waitFor(activity, "Passengers count: 1, cabin class economy");
        return activity;
    }

    /** Opens the link as a device does: the activity whose manifest filter takes the link's VIEW intent starts with it. */
    static Activity openLink(String link) throws Exception {
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        android.content.pm.ResolveInfo target = androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getPackageManager().resolveActivity(view, 0);
        assertTrue("No activity takes " + link, target != null);
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity activity = org.robolectric.Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(Activity.class), view).setup().get();
        StartSupport.settle();
        return activity;
    }

    /** Taps what shows the label in any window (a sheet's window too), as a finger would. */
    private static void clickInAnyWindow(String label) throws InterruptedException {
        Object global = org.robolectric.util.ReflectionHelpers.callStaticMethod(
                org.robolectric.util.ReflectionHelpers.loadClass(SearchJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> windows = org.robolectric.util.ReflectionHelpers.getField(global, "mViews");
        List<String> shown = new ArrayList<>();
        for (View window : new ArrayList<>(windows)) {
            List<SemanticsNode> roots = new ArrayList<>();
            collectRoots(window, roots);
            for (SemanticsNode root : roots) {
                SemanticsNode node = find(root, label, false);
                if (node != null) {
                    node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    StartSupport.settle();
                    return;
                }
                collectTexts(root, shown, "");
            }
        }
        throw new AssertionError("Nothing to tap shows \"" + label + "\": " + shown);
    }

    /** Sets the form's route to Moscow – Saint Petersburg through the place suggests. */
    private static void pickMoscowToSaintPetersburg(Activity activity) throws InterruptedException {
        pickInTheSuggest(activity, "New York (NYC)", "Mosc", "Sheremetyevo", "Moscow", "Moscow (MOW)");
        pickInTheSuggest(activity, "Istanbul (IST)", "Sain", "Saint Petersburg", "Saint Petersburg", "Saint Petersburg (LED)");
    }

    /** Searches the form's trip (New York to Istanbul today) and lets its results show the found flight's price. */
    private static void showTheFormsResults(Activity activity) throws InterruptedException {
        click(activity, "Search");
        waitFor(activity, "48\u00A0500\u00A0₽");
    }

    /** The request of the newest search that the stand-in server answered, of those after the given count. */
    private static com.google.gson.JsonObject newestSearchSince(int before) {
        List<String> sent = searches();
        // A search still on its way from the class's earlier tests may come in too; the newest is this one's.
        assertTrue(sent.toString(), sent.size() > before);
        return com.google.gson.JsonParser.parseString(
                sent.get(sent.size() - 1).substring("search/frontend_search ".length())).getAsJsonObject();
    }

    /** The day of the newest search's first trip, as the form took it (a day read after the search may be the next one). */
    static java.time.LocalDate searchedDay() {
        return java.time.LocalDate.parse(newestSearchSince(0).getAsJsonArray("trips").get(0).getAsJsonObject().get("date").getAsString());
    }

    /** Taps the form's place field (by the place it shows), types the text into its suggest and lets the suggest list the awaited text. */
    private static void typeInTheSuggest(Activity activity, String field, String typed, String listed) throws InterruptedException {
        click(activity, field);
        type(activity, typed);
        waitForView(activity, listed);
    }

    /** Types the text into the suggest of the form's place field, picks the city and lets the form show the picked place. */
    private static void pickInTheSuggest(Activity activity, String field, String typed, String listed, String city, String picked)
            throws InterruptedException {
        typeInTheSuggest(activity, field, typed, listed);
        clickView(activity, city);
        waitFor(activity, picked);
    }

    /** Taps the form's Search and checks that a dialog shows the message and that no search was started. */
    private static void searchIsRefusedWith(Activity activity, String message) throws InterruptedException {
        int before = searches().size();
        click(activity, "Search");
        String shown = dialogTexts().toString();
        assertTrue(shown, shown.contains(message));
        assertEquals(before, searches().size());
    }

    /** The texts of the dialogs on the screen. */
    private static List<String> dialogTexts() {
        List<String> shown = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shown.addAll(AccountJobsTest.texts(dialog.getWindow().getDecorView()));
        }
        return shown;
    }
}
