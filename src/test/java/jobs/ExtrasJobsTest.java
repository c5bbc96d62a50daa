package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.zenvinex.core.android.views.AddonSwitchToggle;
import ru.zenvinex.core.android.views.AddonTextToggle;
import start.StartSupport;
import stubserver.StubServer;

/**
 * The extra services of the second booking step from the start: the booking with reserved
 * seats that PaymentJobsTest opens by its step2 link, whose offers the booking host builds from its fares and
 * travellers; and the checked baggage, chosen on the first step of BookingJobsTest's booking.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExtrasJobsTest {

    /** The app's background work ends with the test (StartSupport.stopApp). */
    @After
    public void stopApp() throws InterruptedException {
        StartSupport.stopApp();
    }

    /**
     * The meal block shows the cheapest dish of the flight and opens the meal sheet, where the dishes picked for the
     * passengers from the sheet's list make the sheet's price, and confirmed are added to the price to pay. On a
     * phone with large text: the round trip's price breakdown sheet names the outbound flight above the meals picked on
     * it, a meal's price beside its words; its rows, more than the window holds, scroll above the total, shown whole.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi", fontScale = 1.3f)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void mealBlockOpensTheMealSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            // the round trip of an adult and a child: a dish for each of them on each flight
            View step2 = PaymentJobsTest.stepTwo(server, "en", null, "sv-led-kzn-dp541-542", PaymentJobsTest.OLEG_AND_MARIA).requireView();
            AddonTextToggle meals = step2.findViewById(AccountJobsTest.id(step2, "quaternary_text_toggle"));
            assertTrue(AccountJobsTest.texts(step2).toString(), subtitle(meals).startsWith("490\u00a0₽"));
            meals.performClick();
            StartSupport.settle();
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step2MealFragment"));
            ShellJobsTest.waitForText("OLEG SMIRNOV", false);
            ShellJobsTest.click(ShellJobsTest.waitForText("Add meal", true));
            ShellJobsTest.click(ShellJobsTest.waitForText("Hot meal", true));
            ShellJobsTest.click(ShellJobsTest.waitForText("Add meal", true));
            ShellJobsTest.click(ShellJobsTest.waitForText("Vegetarian meal", true));
            // before Confirm, the sheet's price is the sum of the two dishes picked (690 ₽ and 590 ₽)
            ShellJobsTest.waitForText("Price: 1\u00a0280\u00a0₽", false);
            // and one for each on the return flight (590 ₽ and 490 ₽)
            ShellJobsTest.click(ShellJobsTest.waitForText("Add meal", true));
            ShellJobsTest.click(ShellJobsTest.waitForText("Vegetarian meal", true));
            ShellJobsTest.click(ShellJobsTest.waitForText("Add meal", true));
            ShellJobsTest.click(ShellJobsTest.waitForText("Hot meal", true));
            ShellJobsTest.click(ShellJobsTest.waitForText("Confirm", true));
            assertTrue(AccountJobsTest.texts(step2).toString(), payText(step2).contains("16\u00a0028"));
            View route = PaymentJobsTest.scrolledTo(step2, "Казань");
            // the page comes to rest before the tap
            StartSupport.settle();
            BookingJobsTest.touch(step2.getRootView(), route);
            View sheet = ((androidx.fragment.app.DialogFragment) AccountJobsTest.screen("PaymentDetailsPelmeTixFragment")).requireDialog().getWindow().getDecorView();
            BookingJobsTest.drawn(sheet);
            PaymentJobsTest.standsAbove(sheet, "Outbound flight", AccountJobsTest.shownText(sheet, "Meal paid"));
            PaymentJobsTest.besideItsWords(sheet, "Meal paid", "690\u00a0₽");
            // a finger drags the sheet open and its rows on up to the total
            View total = BookingJobsTest.exactText(sheet, "Total");
            AccountJobsTest.dragToTheMiddle(total);
            assertTrue(AccountJobsTest.texts(sheet).toString(), sheet.findViewById(AccountJobsTest.id(sheet, "recyclerView")).canScrollVertically(-1));
            PaymentJobsTest.totalLine(sheet, AccountJobsTest.shownText(sheet, "Казань"), "16\u00a0028");
        } finally {
            server.stop();
        }
    }

    /** Back on the meal sheet closes the sheet. */
    @Test
    public void backClosesTheMealSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = PaymentJobsTest.stepTwo(server, "en", null, "sv-led-kzn-dp541-542", PaymentJobsTest.OLEG_AND_MARIA).requireView();
            step2.findViewById(AccountJobsTest.id(step2, "quaternary_text_toggle")).performClick();
            StartSupport.settle();
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step2MealFragment"));
            ShellJobsTest.waitForText("OLEG SMIRNOV", false);
            ((androidx.fragment.app.FragmentActivity) AccountJobsTest.current()).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            assertNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step2MealFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * On a phone: the flight-delay insurance block shows the coverage's price, its switch (Add to the booking) adds it
     * to the price to pay, and the block opens its sheet, which tells the cover from the static texts and offers the
     * insurance's terms.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void flightDelayBlockOpensTheInsuranceSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = PaymentJobsTest.stepTwo(server).requireView();
            AddonSwitchToggle delay = step2.findViewById(AccountJobsTest.id(step2, "quinary_switch_toggle"));
            assertTrue(AccountJobsTest.texts(step2).toString(), subtitle(delay).startsWith("350\u00a0₽"));
            BookingJobsTest.touch(step2.getRootView(), AccountJobsTest.shownText(delay, "Add to the booking"));
            assertTrue(AccountJobsTest.texts(step2).toString(), payText(step2).contains("6\u00a0929"));
            BookingJobsTest.touch(step2.getRootView(), AccountJobsTest.shownText(delay, "Flight delay insurance"));
            Fragment sheet = AccountJobsTest.screen("ValneRelBottomSheet");
            assertNotNull(AccountJobsTest.screens(), sheet);
            View window = ((androidx.fragment.app.DialogFragment) sheet).requireDialog().getWindow().getDecorView();
            window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            List<String> texts = AccountJobsTest.texts(window);
            assertTrue(texts.toString(), texts.containsAll(List.of("Flight delayed 3 hours or more", "A payout of 3,000 ₽", "Flight cancelled",
                    "A payout of 5,000 ₽", "Insurance terms (PDF)")));
        } finally {
            server.stop();
        }
    }

    /**
     * The priority support block shows the fullest tariff's price and opens the tariffs' sheet; the standard
     * tariff picked there and confirmed is added to the price to pay.
     */
    @Test
    public void prioritySupportTariffPickedInItsSheetIsAdded() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = PaymentJobsTest.stepTwo(server).requireView();
            AddonTextToggle support = step2.findViewById(AccountJobsTest.id(step2, "tertiary_text_toggle"));
            assertTrue(AccountJobsTest.texts(step2).toString(), subtitle(support).startsWith("590\u00a0₽"));
            support.performClick();
            StartSupport.settle();
            Fragment sheet = AccountJobsTest.screen("ZenreTroFragment");
            assertNotNull(AccountJobsTest.screens(), sheet);
            AccountJobsTest.tap(sheet.requireView(), "290\u00a0₽");
            sheet.requireView().findViewById(AccountJobsTest.id(step2, "primaryButton")).performClick();
            StartSupport.settle();
            assertTrue(AccountJobsTest.texts(step2).toString(), payText(step2).contains("6\u00a0869"));
        } finally {
            server.stop();
        }
    }

    /**
     * The connection guarantee block shows the guarantee's title and price, its switch adds it to the price
     * to pay, and the block opens the guarantee's sheet.
     */
    @Test
    public void connectionGuaranteeBlockOpensItsSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = PaymentJobsTest.stepTwo(server).requireView();
            AddonSwitchToggle guarantee = step2.findViewById(AccountJobsTest.id(step2, "secondary_switch_toggle"));
            assertTrue(AccountJobsTest.texts(step2).toString(), guarantee.isShown() && subtitle(guarantee).startsWith("490\u00a0₽"));
            assertNotNull(AccountJobsTest.texts(step2).toString(), AccountJobsTest.shownText(step2, "Connection guarantee"));
            guarantee.getToggle().performClick();
            StartSupport.settle();
            assertTrue(AccountJobsTest.texts(step2).toString(), payText(step2).contains("7\u00a0069"));
            guarantee.performClick();
            StartSupport.settle();
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("Step2GuaranteeFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * The online check-in block shows the check-in's price and opens the check-in sheet, where the seat picked
     * (the aisle, from the seat's picker) and added selects the check-in, added to the price to pay.
     */
    @Test
    public void onlineCheckInBlockOpensItsSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = PaymentJobsTest.stepTwo(server).requireView();
            AddonTextToggle checkIn = step2.findViewById(AccountJobsTest.id(step2, "primary_text_toggle"));
            assertTrue(AccountJobsTest.texts(step2).toString(), subtitle(checkIn).startsWith("290\u00a0₽"));
            checkIn.getToggle().performClick();
            StartSupport.settle();
            Fragment sheet = AccountJobsTest.screen("GalveRoDetailsFragment");
            assertNotNull(AccountJobsTest.screens(), sheet);
            assertNotNull(AccountJobsTest.texts(sheet.requireView()).toString(), AccountJobsTest.shownText(sheet.requireView(), "290\u00a0₽"));
            ShellJobsTest.click(ShellJobsTest.waitForText("Window", true));
            Fragment picker = AccountJobsTest.screen("OnlineRegistrationSelectorFragment");
            assertNotNull(AccountJobsTest.screens(), picker);
            AccountJobsTest.tap(((androidx.fragment.app.DialogFragment) picker).requireDialog().getWindow().getDecorView(), "Aisle");
            assertNotNull(AccountJobsTest.texts(sheet.requireView()).toString(), AccountJobsTest.shownText(sheet.requireView(), "selected"));
            // nothing was picked before: the sheet offers the pick to add (save and cancel are for a changed pick)
            AccountJobsTest.tap(sheet.requireView(), "Add online check-in");
            assertTrue(AccountJobsTest.texts(step2).toString(), payText(step2).contains("6\u00a0869"));
            assertTrue(AccountJobsTest.texts(step2).toString(), checkIn.getToggle().isSelected());
        } finally {
            server.stop();
        }
    }

    /** The refund guarantee block shows its price, a share of the fare; its switch adds it to the price to pay, and the block opens the refund sheet. */
    @Test
    public void refundGuaranteeBlockOpensTheRefundSheet() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View step2 = PaymentJobsTest.stepTwo(server).requireView();
            AddonSwitchToggle refund = step2.findViewById(AccountJobsTest.id(step2, "primary_switch_toggle"));
            assertTrue(AccountJobsTest.texts(step2).toString(), subtitle(refund).startsWith("675.60\u00a0₽"));
            refund.getToggle().performClick();
            StartSupport.settle();
            assertTrue(AccountJobsTest.texts(step2).toString(), payText(step2).contains("7\u00a0254.60"));
            refund.performClick();
            StartSupport.settle();
            assertNotNull(AccountJobsTest.screens(), AccountJobsTest.screen("RefundPopUpFragment"));
        } finally {
            server.stop();
        }
    }

    /**
     * On a phone: signed out, a booking in Russian and roubles offers no bonus points to spend; signed in, above
     * the bonus minimum, the second step offers the account's bonus points, each number beside its words, and the
     * amount to spend raised by its button takes the least that one order spends off the price to pay.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bonusPointsLowerThePriceOfARussianBooking() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View signedOut = PaymentJobsTest.stepTwo(server, "ru", null, "sv-svo-led-su36").requireView();
            java.util.ArrayList<View> raise = new java.util.ArrayList<>();
            signedOut.findViewsWithText(raise, "Spend more bonus points", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertTrue(AccountJobsTest.texts(signedOut).toString(), raise.isEmpty() && AccountJobsTest.shownText(signedOut, "Bonus points to spend") == null);
            AccountJobsTest.signInFromTheOrdersTab();
            View step2 = PaymentJobsTest.stepTwo(server, "ru", "auth-4f1c2e", "sv-svo-led-su36").requireView();
            assertEquals(List.of("Your bonus points", "1500"), AccountJobsTest.texts((View) AccountJobsTest.shownText(step2, "Your bonus points").getParent()));
            View spend = (View) AccountJobsTest.shownText(step2, "Bonus points to spend").getParent();
            assertEquals(List.of("Bonus points to spend", "0"), AccountJobsTest.texts(spend));
            assertTrue(AccountJobsTest.texts(step2).toString(), payText(step2).replaceAll("[^0-9,]", "").equals("12699"));
            spend.findViewsWithText(raise, "Spend more bonus points", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            BookingJobsTest.touch(step2.getRootView(), raise.get(0));
            assertEquals(List.of("Bonus points to spend", "500"), AccountJobsTest.texts(spend));
            assertTrue(AccountJobsTest.texts(step2).toString(), payText(step2).replaceAll("[^0-9,]", "").equals("12199"));
            View window = step2.getRootView();
            window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        } finally {
            server.stop();
        }
    }

    /**
     * On a phone: the fares' cards of the first step name each option of the fare with its state (Lite: no refund,
     * an exchange for a fee; Optimum: a refund for a fee up to a day before departure, none after, a free exchange); with
     * Optimum chosen, whose bag is included (its selector once had no rows), the flight's baggage button opens the
     * baggage selector, which lists the extra bag that the booking stand-in offers for the chosen fare beside the choice
     * of no bag; the bag chosen there and confirmed goes in the booking's cart, which the first step's baggage button
     * counts and its price summary adds to the fare's price.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void checkedBagChosenOnTheFirstStepIsAddedToThePrice() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = BookingJobsTest.openFirstStep("sv-svo-led-su30?adult=1&child=0&infant=0");
            View root = booking.getWindow().getDecorView();
            BookingJobsTest.drawn(root);
            List<String> fares = AccountJobsTest.texts(root);
            assertTrue(fares.toString(), fares.containsAll(java.util.Arrays.asList("Return: not included", "Exchange: for a fee",
                    "Return more than 24 h before departure: for a fee", "Return less than 24 h before departure: not included",
                    "Exchange: included")));
            AccountJobsTest.touch(AccountJobsTest.shownText(root, "Оптимум"));
            AccountJobsTest.touch(AccountJobsTest.shownText(root, "Add baggage"));
            View sheet = AccountJobsTest.screen("RalveNexFragment").requireView();
            // the selector picks the passenger's first bag itself; no bag takes it out again
            AccountJobsTest.touch(AccountJobsTest.shownText(sheet, "0\u00a0₽"));
            assertFalse(AccountJobsTest.texts(sheet).toString(), AccountJobsTest.shownText(sheet, "2\u00a0500\u00a0₽").isSelected());
            AccountJobsTest.touch(AccountJobsTest.shownText(sheet, "2\u00a0500\u00a0₽"));
            assertTrue(AccountJobsTest.shownText(sheet, "2\u00a0500\u00a0₽").isSelected());
            AccountJobsTest.touch(AccountJobsTest.shownText(sheet, "Baggage selector button"));
            assertFalse(AccountJobsTest.screens(), sheet.isShown());
            List<String> texts = AccountJobsTest.texts(root);
            assertTrue(texts.toString(), texts.contains("Baggage count: 1") && texts.contains("10\u00a0310\u00a0₽"));
        } finally {
            server.stop();
        }
    }

    /** The pay button's text: the price to pay. */
    private static String payText(View step2) {
        return ((android.widget.TextView) ((android.view.ViewGroup) step2.findViewById(AccountJobsTest.id(step2, "payTicketButton"))).getChildAt(0)).getText().toString();
    }

    private static String subtitle(View block) {
        return ((android.widget.TextView) block.findViewById(AccountJobsTest.id(block, "subtitle"))).getText().toString();
    }
}
