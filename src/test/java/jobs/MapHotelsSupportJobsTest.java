package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import start.StartSupport;
import stubserver.StubServer;

/**
 * Jobs of the hotels tab, of the price map, the profile's price subscriptions and
 * the price-subscription widget, driven from the app's start: the launcher, the bottom bar, the
 * tab's form, the main screen's entries, the profile, the home screen's widget.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MapHotelsSupportJobsTest {

    private StubServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        newProcessHasNoWorkManager();
        server = StartSupport.startServer();
        activity = StartSupport.launch();
        StartSupport.networkUp(activity);
    }

    @After
    public void stop() throws InterruptedException {
        // The price map's compositions are closed as the search screens' are (see SearchJobsTest).
        new SearchJobsTest().closeTheScreen();
        server.stop();
        StartSupport.stopApp();
    }

    private void tap(int tabOrViewId) throws InterruptedException {
        View view = activity.findViewById(tabOrViewId);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(tabOrViewId), view);
        assertTrue(view.performClick());
        StartSupport.settle();
    }

    private Fragment shown() {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(app.ids.R.id.fragment_container);
    }

    /**
     * The hotels tab's search form (the city picked in its suggest, dates and guests from the
     * form's defaults) opens the partner's search page for that city, those dates and guests. On a 360x780 dp
     * phone each field reads as its word, which stands right above the field's value.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    public void hotelSearchOpensThePartnerSite() throws Exception {
        tap(app.ids.R.id.tab_hotels);
        assertEquals("app.hotels.HotelsSearchFragment", shown().getClass().getName());
        assertEquals("Istanbul", text(app.ids.R.id.destinationView));
        View form = activity.findViewById(app.ids.R.id.searchFormView);
        for (String[] field : new String[][] {{"Destination", "Istanbul"}, {"Dates", "Hotels search form dates: "}, {"Guests", "Hotels search form guests: 1"}}) {
            View word = AccountJobsTest.shownText(form, field[0]);
            android.view.ViewGroup column = (android.view.ViewGroup) word.getParent();
            android.widget.TextView value = (android.widget.TextView) column.getChildAt(column.indexOfChild(word) + 1);
            assertTrue(field[0] + ": " + value.getText(), value.isShown() && value.getText().toString().startsWith(field[1])
                    && value.isClickable() && value.getHeight() > 0 && word.getBottom() <= value.getTop());
        }
        pickHotelCity("Tbil", "Tbilisi");
        AccountJobsTest.tap(activity.findViewById(app.ids.R.id.searchFormView), "Search");
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("no page opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String url = opened.getDataString();
        assertTrue(url, url.startsWith("https://sp.booking.com/searchresults."));
        assertTrue(url, url.contains("&iata=TBS&"));
        assertTrue(url, url.contains("&checkin_monthday=" + today.get(Calendar.DAY_OF_MONTH) + "&checkin_month="
                + (today.get(Calendar.MONTH) + 1) + "&checkin_year=" + today.get(Calendar.YEAR) + "&"));
        assertTrue(url, url.contains("&checkout_monthday=" + tomorrow.get(Calendar.DAY_OF_MONTH) + "&checkout_month="
                + (tomorrow.get(Calendar.MONTH) + 1) + "&checkout_year=" + tomorrow.get(Calendar.YEAR) + "&"));
        assertTrue(url, url.contains("&group_adults=1&group_children=0&no_rooms=1"));
    }

    /**
     * A hotel search is kept in the tab's history, which shows it when the tab is opened again;
     * tapping it puts its city back in the form, whose search opens the partner's page for it.
     */
    @Test
    public void hotelSearchIsKeptInTheHistory() throws Exception {
        tap(app.ids.R.id.tab_hotels);
        pickHotelCity("Tbil", "Tbilisi");
        tap(app.ids.R.id.searchView);
        pickHotelCity("Berl", "Berlin");
        tap(app.ids.R.id.tab_search);
        tap(app.ids.R.id.tab_hotels);
        assertEquals(View.VISIBLE, activity.findViewById(app.ids.R.id.searchHistoryContainer).getVisibility());
        android.view.ViewGroup rows = activity.findViewById(app.ids.R.id.historyContainer);
        assertTrue(rows.getChildCount() >= 1);
        String row = texts(rows.getChildAt(0));
        assertTrue(row, row.startsWith("Tbilisi "));
        AccountJobsTest.tap(rows.getChildAt(0), "Tbilisi");
        assertEquals("Tbilisi", text(app.ids.R.id.destinationView));
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) StartSupport.settle();
        tap(app.ids.R.id.searchView);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("no page opened", opened);
        assertTrue(opened.getDataString(), opened.getDataString().contains("&iata=TBS&"));
    }

    /** Opens the hotel form's city suggest, types the text and picks the city it lists. */
    private void pickHotelCity(String typed, String city) throws InterruptedException {
        tap(app.ids.R.id.destinationView);
        SearchJobsTest.type(activity, typed);
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 10 && AccountJobsTest.shownText(root, city) == null; i++) StartSupport.settle();
        AccountJobsTest.tap(root, city);
        assertEquals(AccountJobsTest.screens(), city, text(app.ids.R.id.destinationView));
    }

    /**
     * The form's dates open the hotel calendar; the stay picked there, on a 360x780 dp phone from a Friday to
     * the Sunday after (the week's last columns, whole on the screen), comes back to the form.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    public void hotelCalendarSetsTheStay() throws Exception {
        Calendar checkIn = Calendar.getInstance();
        do checkIn.add(Calendar.DAY_OF_MONTH, 1); while (checkIn.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY);
        Calendar checkOut = (Calendar) checkIn.clone();
        checkOut.add(Calendar.DAY_OF_MONTH, 2);
        pickHotelStay(checkIn, checkOut);
        tap(app.ids.R.id.applyBtn);
        assertEquals(null, activity.findViewById(app.ids.R.id.calendarView));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("d MMMM", java.util.Locale.ENGLISH);
        String dates = text(app.ids.R.id.datesView);
        assertTrue(dates, dates.contains(day.format(checkIn.getTime()) + " " + day.format(checkOut.getTime())));
    }

    /**
     * The hotels tab's invite-a-friend banner takes the friend's bonus from the bonus programme (300 roubles), and on a
     * Russian device it stays hidden, as the banner is for roubles and this brand offers no roubles (the region's
     * currency rules leave them out).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ru-rRU")
    public void referralBannerStaysHiddenWithoutRoubles() throws Exception {
        tap(app.ids.R.id.tab_hotels);
        View banner = activity.findViewById(app.ids.R.id.bonusForFriendshipBlock);
        android.widget.TextView amount = banner.findViewById(AccountJobsTest.id(banner, "amountText"));
        for (int i = 0; i < 10 && !amount.getText().toString().contains("300"); i++) StartSupport.settle();
        assertEquals(activity.getString(com.kupi.R.string.BONUS_FOR_FRIENDSHIP_AMOUNT, 300L), amount.getText().toString());
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * A price-subscription widget put on the home screen asks its worker for the favourite
     * subscription and, with none made yet, says so.
     */
    @Test
    public void widgetSaysThereIsNoSubscriptionYet() throws Exception {
        int widget = putWidget();
        String expected = activity.getString(com.kupi.R.string.widget_no_subscriptions);
        assertEquals(expected, widgetShows(widget, com.kupi.R.id.widget_message, expected));
    }

    /**
     * With the widget on the home screen, the price subscription marked as the favourite in the profile's list
     * shows on the widget with its route.
     */
    @Test
    public void widgetShowsTheFavouriteSubscription() throws Exception {
        int widget = putWidget();
        View list = priceSubscriptions(java.time.LocalDate.now().plusDays(30));
        assertTrue(list.findViewById(AccountJobsTest.id(list, "favouriteButton")).performClick());
        assertEquals("MOW — LED", widgetShows(widget, com.kupi.R.id.widget_direction, "MOW — LED"));
    }

    /** Puts the price-subscription widget on the home screen; its id. */
    private int putWidget() {
        return Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(activity.getApplicationContext()))
                .createWidget(widget.WidgetProvider.class, com.kupi.R.layout.widget_price_subscription);
    }

    /** The text of the widget's view once it is the expected one, or the last one shown while waiting for its worker. */
    private String widgetShows(int widget, int viewId, String expected) throws InterruptedException {
        android.appwidget.AppWidgetManager widgets = android.appwidget.AppWidgetManager.getInstance(activity.getApplicationContext());
        String shown = "";
        for (int i = 0; i < 40 && !shown.equals(expected); i++) {
            StartSupport.settle();
            Thread.sleep(250);
            shown = ((android.widget.TextView) Shadows.shadowOf(widgets).getViewFor(widget).findViewById(viewId)).getText().toString();
        }
        return shown;
    }

    /**
     * The main screen's price map lists the cheapest fares of the search form's trip by country; a country
     * opens to its cities with their fares, and a city goes back to the search form.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void priceMapListsTheCheapestFareOfTheTrip() throws Exception {
        for (int i = 0; i < 10 && SearchJobsTest.texts(activity).stream().noneMatch(t -> t.contains("Карта цен")); i++) StartSupport.settle();
        SearchJobsTest.clickContaining(activity, "Карта цен");
        assertEquals("pricemap.ui.PriceMapFragment", shown().getClass().getName());
        SearchJobsTest.waitFor(activity, "Price map next");
        SearchJobsTest.click(activity, "Price map next");
        SearchJobsTest.waitFor(activity, "Turkey");
        // the country's and its city's cheapest fare in roubles, as the list writes them: the price map host's fare of
        // the form's trip (New York to Istanbul today) asked in roubles, in whole units from its minor units
        String day = java.time.LocalDate.now().toString();
        long roubles = com.google.gson.JsonParser.parseString(post("price-map/api/price_map", "{\"currency\":\"RUB\",\"trips\":"
                + "[{\"departure\":\"NYC\",\"arrival\":\"IST\",\"date\":{\"from\":\"" + day + "\",\"to\":\"" + day + "\"}}]}"))
                .getAsJsonObject().getAsJsonArray("cities").get(0).getAsJsonObject().getAsJsonObject("solutions")
                .getAsJsonObject("cheapest").getAsJsonObject("price").get("amount").getAsLong() / 100;
        BookingJobsTest.drawn(activity.getWindow().getDecorView());
        assertTrue(SearchJobsTest.texts(activity).toString(), SearchJobsTest.texts(activity).stream()
                .anyMatch(t -> t.replaceAll("[\\s\\u00a0\\u202f]", "").contains("Turkey" + roubles + "₽")));
        SearchJobsTest.clickContaining(activity, "Turkey");
        SearchJobsTest.waitFor(activity, "Стамбул");
        assertTrue(SearchJobsTest.texts(activity).toString(), SearchJobsTest.texts(activity).stream()
                .anyMatch(t -> t.replaceAll("[\\s\\u00a0\\u202f]", "").contains("Стамбул" + roubles + "₽")));
        SearchJobsTest.clickContaining(activity, "Стамбул");
        for (int i = 0; i < 10 && shown() instanceof pricemap.ui.PriceMapFragment; i++) StartSupport.settle();
        assertEquals("mainscreen.ui.MainScreenComposeFragment", shown().getClass().getName());
    }

    /**
     * The price subscription that this install holds at the price subscription host shows in the
     * profile's price subscriptions list, with its route and its day.
     */
    @Test
    public void profileListsThePriceSubscription() throws Exception {
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(30);
        View list = priceSubscriptions(day);
        java.util.List<String> texts = AccountJobsTest.texts(list);
        assertTrue(texts.toString(), texts.contains("Москва — Санкт-Петербург"));
        assertTrue(texts.toString(), texts.contains(day.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale.ENGLISH))));
    }

    /**
     * Signs in through the orders tab, subscribes the install to a one-way trip from Moscow to Saint Petersburg on
     * that day at the price subscription host (as the site would) and opens the profile's price subscriptions.
     */
    private View priceSubscriptions(java.time.LocalDate day) throws Exception {
        signInThroughTheOrdersTab();
        subscribe(installId(), "MOW", "LED", day);
        return openThePriceSubscriptions();
    }

    /** Opens the profile's price subscriptions from the profile tab. */
    private View openThePriceSubscriptions() throws Exception {
        tap(app.ids.R.id.tab_profile);
        FragmentActivity shown = (FragmentActivity) activity;
        View profile = StartSupport.findFragment(shown.getSupportFragmentManager(), "ProfileFragment").requireView();
        View entry = profile.findViewById(AccountJobsTest.id(profile, "braraRia"));
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertTrue(entry.performClick());
        StartSupport.settle();
        StartSupport.settle();
        return StartSupport.findFragment(shown.getSupportFragmentManager(), "BraraRiaListFragment").requireView();
    }

    /**
     * Signed in, with Russian as the app's language and its currency among the price subscription's ones, the
     * results of the form's search (New York to Istanbul today) offer to follow the trip's prices; a tap subscribes
     * the install to them at the price subscription host, and the results offer to manage it then. That
     * subscription, opened from the profile's price subscriptions, searches its trip again.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ru-rUS")
    public void resultsSubscribeToTheTripsPrices() throws Exception {
        signInThroughTheOrdersTab();
        tap(app.ids.R.id.tab_search);
        SearchJobsTest.waitFor(activity, "Passengers count: 1, cabin class economy");
        SearchJobsTest.click(activity, "Search");
        String follow = activity.getString(com.example.travel.R.string.braraRiaAction);
        SearchJobsTest.waitFor(activity, follow);
        SearchJobsTest.click(activity, follow);
        SearchJobsTest.waitFor(activity, activity.getString(com.example.travel.R.string.price_subscription_manage));
        String body = "{\"data\":{\"subscriber\":{\"type\":\"android\",\"value\":\"" + installId() + "\"}}}";
        String list = post("price-subs/get", body);
        String day = SearchJobsTest.searchedDay().toString();
        assertTrue(list, list.contains("NYC") && list.contains("IST") && list.contains(day));
        // The subscription made here, tapped in the profile's price subscriptions, searches its trip again and
        // shows the results.
        View subscriptions = openThePriceSubscriptions();
        View item = withTextContaining(subscriptions, "Стамбул");
        assertNotNull(AccountJobsTest.texts(subscriptions).toString(), item);
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        int before = stubserver.SearchEndpoints.received().size();
        assertTrue(item.performClick());
        StartSupport.settle();
        SearchJobsTest.waitFor(activity, "Sort button");
        java.util.List<String> sent = stubserver.SearchEndpoints.received();
        assertTrue(sent.toString(), sent.subList(before, sent.size()).stream().anyMatch(r -> r.startsWith("search/frontend_search ")
                && r.contains("\"NYC\"") && r.contains("\"IST\"") && r.contains(day)));
    }

    private static View withTextContaining(View view, String part) {
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().toString().contains(part)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withTextContaining(((android.view.ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs in from the orders tab's sign-in screen; the activity is then the one shown. */
    private void signInThroughTheOrdersTab() throws Exception {
        tap(app.ids.R.id.tab_orders);
        AccountJobsTest.signIn(StartSupport.findFragment(((FragmentActivity) activity).getSupportFragmentManager(), "SignInFragment")
                .requireView(), AccountJobsTest.EMAIL, AccountJobsTest.PASSWORD);
        activity = AccountJobsTest.current();
    }

    /** The id that this install gives the price subscription host as its subscriber (kept by the app once made). */
    private String installId() {
        String id = activity.getSharedPreferences("secure_data", android.content.Context.MODE_PRIVATE).getString("secure_app_id", null);
        assertNotNull("no install id yet", id);
        return id;
    }

    /** Subscribes the install to a one-way trip's prices at the stand-in's price subscription host, as the site would. */
    private void subscribe(String subscriber, String from, String to, java.time.LocalDate day) throws Exception {
        String body = "{\"data\":{\"search_id\":\"" + from + to + day + "\",\"subscriber\":{\"type\":\"android\",\"value\":\"" + subscriber
                + "\"},\"use_rzd\":false,\"data\":{\"request\":{\"search_parts\":[{\"search_part_id\":\"1\","
                + "\"departures\":[{\"type\":\"city\",\"data\":{\"data\":\"" + from + "\"}}],"
                + "\"arrivals\":[{\"type\":\"city\",\"data\":{\"data\":\"" + to + "\"}}],"
                + "\"departure_time_range\":{\"start\":\"" + day + "T00:00:00\",\"end\":\"" + day + "T23:59:59\"}}]}}}}";
        String answer = post("price-subs/add", body);
        assertTrue(answer, answer.contains("\"confirmed\":true"));
    }

    /** Posts the JSON body to the stand-in server's path, as the price subscription host's caller would; its answer. */
    private String post(String path, String body) throws java.io.IOException {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(post.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * What a new process has: no WorkManager yet. Robolectric keeps WorkManager's process-wide instance
     * (and so the application of the test before) from one test to the next.
     */
    private static void newProcessHasNoWorkManager() throws ReflectiveOperationException {
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Opens the hotel calendar from the hotels tab's dates and picks the stay's check-in and check-out days. */
    private void pickHotelStay(Calendar checkIn, Calendar checkOut) throws InterruptedException {
        tap(app.ids.R.id.tab_hotels);
        tap(app.ids.R.id.datesView);
        View calendar = activity.findViewById(app.ids.R.id.calendarView);
        assertNotNull("no calendar", calendar);
        for (Calendar day : new Calendar[] {checkIn, checkOut}) {
            // scrolled to, as a finger would, the day's cell lies whole on the screen
            View cell = dayCell(calendar, day);
            cell.requestRectangleOnScreen(new android.graphics.Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(day.getTime() + " " + seen, cell.getGlobalVisibleRect(seen) && seen.width() == cell.getWidth() && seen.width() > 0);
            assertTrue(cell.performClick());
            StartSupport.settle();
        }
    }

    /** The calendar's cell of a day: its month's grid (after the month's title), the cell that shows the day. */
    private static View dayCell(View calendar, Calendar date) {
        Calendar now = Calendar.getInstance();
        int month = date.get(Calendar.YEAR) * 12 + date.get(Calendar.MONTH) - now.get(Calendar.YEAR) * 12 - now.get(Calendar.MONTH);
        android.view.ViewGroup months = (android.view.ViewGroup) ((android.view.ViewGroup) calendar).getChildAt(0);
        android.view.ViewGroup grid = (android.view.ViewGroup) months.getChildAt(month * 2 + 1);
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.widget.TextView cell = (android.widget.TextView) grid.getChildAt(i);
            if (cell.getText().toString().equals(String.valueOf(date.get(Calendar.DAY_OF_MONTH)))) return cell;
        }
        throw new AssertionError("no cell for " + date.getTime());
    }

    private static String texts(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
    /** The failure: with the price subscription host gone, the widget's worker shows the code's error message. */
    @Test
    public void widgetSaysThePricesCouldNotUpdate() throws Exception {
        server.stop();
        int widget = putWidget();
        String expected = activity.getString(com.kupi.R.string.widget_unknown_error);
        assertEquals(expected, widgetShows(widget, com.kupi.R.id.widget_message, expected));
    }

    /** The limit: a stay of more than 30 nights picked in the hotel calendar can't be applied, and says so. */
    @Test
    public void hotelCalendarRefusesTooLongAStay() throws Exception {
        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_MONTH, 1);
        Calendar checkOut = Calendar.getInstance();
        checkOut.add(Calendar.DAY_OF_MONTH, 40);
        pickHotelStay(checkIn, checkOut);
        android.widget.TextView apply = activity.findViewById(app.ids.R.id.applyBtn);
        assertEquals(activity.getString(ru.zenvinex.app.R.string.hotels_calendar_range_unavailable), apply.getText().toString());
        assertTrue(!apply.isEnabled());
    }
}
