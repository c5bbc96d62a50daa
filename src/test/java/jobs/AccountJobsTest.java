package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.material.navigation.NavigationBarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import start.StartSupport;
import stubserver.StubServer;

/**
 * Account jobs from the start: the auth sheet that the signed-out orders tab opens signs in with e-mail and
 * password at the stand-in server and goes on to the screen it was opened for; the profile of the signed-in
 * account; signing out from the profile; the about sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {

    static final String EMAIL = "anna.petrova@mail.example";
    static final String PASSWORD = "Travel2024";
    /** The notebook's update request, as the stand-in server counts it. */
    static final String UPDATE_PASSENGERS = "account/account/passengers/update.json";

    /** The app's background work ends with the test (StartSupport.stopApp). */
    @After
    public void stopApp() throws InterruptedException {
        StartSupport.stopApp();
    }

    /** The orders tab of a signed-out person opens the sign-in sheet; signed in, the order list shows. */
    @Test
    public void signInFromTheOrdersTabGoesOnToTheOrderList() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View signIn = signInScreen().requireView();
            assertNull(screen("AllOrdersFragment"));

            signIn(signIn, EMAIL, PASSWORD);

            FragmentManager fragments = ((FragmentActivity) current()).getSupportFragmentManager();
            Fragment sheet = StartSupport.findFragment(fragments, "AuthScreenFragment");
            assertTrue(sheet == null || !sheet.requireView().isShown());
            assertTrue(StartSupport.findFragment(fragments, "AllOrdersFragment").requireView().isShown());
        } finally {
            server.stop();
        }
    }

    /** Signed in, the profile (reached by the site's sign-in link) shows the account's name and e-mail. */
    @Test
    public void profileShowsTheSignedInAccount() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment profile = openProfile();
            List<String> texts = texts(profile.requireView());
            assertTrue(texts.toString(), texts.contains("Anna Petrova"));
            assertTrue(texts.toString(), texts.contains(EMAIL));
        } finally {
            server.stop();
        }
    }

    /**
     * The profile's logout opens one sheet, shown once; its button worded for signing out signs the app out: the
     * profile no longer shows the account.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    public void logoutFromTheProfileSignsOut() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment profile = openProfile();
            View screen = profile.requireView();
            int shown = ShadowDialog.getShownDialogs().size();
            tap(screen, screen.getContext().getString(app.ids.R.string.profile_logout));
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            tapInDialog(screen.getContext().getString(app.ids.R.string.logout_button));
            List<String> texts = texts(current().getWindow().getDecorView());
            assertTrue(texts.toString(), !texts.contains(EMAIL));
        } finally {
            server.stop();
        }
    }

    /**
     * The profile's personal data screen saves a new first name and a new city, typed into the city suggest and
     * picked there (the screen stays open, showing the city by its name in the account's language, Russian); the
     * server keeps that city; back on the profile, it shows the new name.
     */
    @Test
    public void personalDataSavesTheNewName() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment personal = openFromProfile("personalData", "PersonalDataFragment");
            assertNotNull(screens(), personal);
            View form = personal.requireView();
            fields(form.findViewById(id(form, "firstNameInput"))).get(0).setText("Anya");
            StartSupport.settle();
            View city = form.findViewById(id(form, "cityInput"));
            fields(city).get(0).performClick();
            StartSupport.settle();
            View suggest = screen("CydeFenFragment").requireView();
            SearchJobsTest.type(current(), "Berl");
            for (int i = 0; i < 10 && shownText(suggest, "Berlin") == null; i++) {
                SearchJobsTest.drawFrame(current());
                StartSupport.settle();
            }
            tap(suggest, "Berlin");
            assertTrue(texts(city).toString(), texts(city).contains("\u0411\u0435\u0440\u043b\u0438\u043d"));
            form.findViewById(id(form, "save")).performClick();
            StartSupport.settle();
            StartSupport.settle();
            assertEquals("\u0411\u0435\u0440\u043b\u0438\u043d", storedProfile(server).get("city").getAsString());
            assertTrue(texts(city).toString(), texts(city).contains("\u0411\u0435\u0440\u043b\u0438\u043d"));
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            Fragment shown = screen("ProfileFragment");
            assertNotNull(screens(), shown);
            List<String> texts = texts(shown.requireView());
            assertTrue(texts.toString(), texts.contains("Anya Petrova"));
        } finally {
            server.stop();
        }
    }

    /**
     * The bank cards of an account whose notebook is empty (that notebook and the personal data open
     * from its profile too): a card typed into the add-card screen is saved and listed, and opened from the list, it
     * shows its number. Its delete button asks first: "No" keeps the card at the server, the confirm button removes it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bankCardsListTheSavedCards() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment notebook = openFromEmptyNotebookProfile("notebook", "NotebookFragment");
            assertTrue(screens(), notebook != null && notebook.requireView().isShown());
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            Fragment personal = openFrom(screen("ProfileFragment").requireView(), "personalData", "PersonalDataFragment");
            assertTrue(screens(), personal != null && texts(personal.requireView()).contains("Ivanov"));
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            touch(control(screen("ProfileFragment").requireView(), "Bank cards"));
            touch(control(screen("BankCardListFragment").requireView(), "Add card button"));
            View form = screen("BankCardFragment").requireView();
            List<EditText> card = fields(form);
            card.get(0).setText("5555 5555 5555 4444");
            card.get(1).setText("BORIS IVANOV");
            card.get(2).setText("11/29");
            StartSupport.settle();
            touch(control(form, "Save card"));
            StartSupport.settle();
            Fragment cards = screen("BankCardListFragment");
            assertTrue(screens(), cards.requireView().isShown() && texts(cards.requireView()).contains("**** 4444"));
            touch(control(cards.requireView(), "**** 4444"));
            Fragment opened = screen("BankCardFragment");
            assertTrue(screens(), opened != null && opened.getView() != null && opened.requireView().isShown());
            assertTrue(screens(), texts(opened.requireView()).toString().contains("4444"));
            View shown = current().getWindow().getDecorView();
            shown.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            touch(control(opened.requireView(), "Delete card"));
            touchInDialog("No");
            assertTrue(screens(), screen("BankCardFragment") == opened && opened.requireView().isShown()
                    && storedProfile(server, "boris.ivanov@mail.example", "Forgotten1").get("cards").toString().contains("**** 4444"));
            touch(control(opened.requireView(), "Delete card"));
            touchInDialog("Confirm");
            assertEquals("[]", storedProfile(server, "boris.ivanov@mail.example", "Forgotten1").get("cards").toString());
            assertTrue(screens(), screen("BankCardFragment") == null && !texts(screen("BankCardListFragment").requireView()).contains("**** 4444"));
        } finally {
            server.stop();
        }
    }

    /** The sign-in sheet's sign-up link opens the form; a new e-mail and password make an account to confirm. */
    @Test
    public void signUpWithEmailAsksToConfirmIt() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View signIn = signInScreenWithEmail("new.traveller@mail.example");
            View form = openFrom(signIn, "signupButton", "AccountSignupFragment").requireView();
            List<EditText> fields = fields(form);
            fields.get(0).setText("new.traveller@mail.example");
            fields.get(1).setText("Journey77");
            StartSupport.settle();
            tapLoadingButton(form, "signupButton");
            StartSupport.settle();
            Fragment sent = screen("AccountRestoreSuccessFragment");
            assertNotNull(screens(), sent);
            assertTrue(screens(), texts(sent.requireView()).contains("Sign up subtitle: new.traveller@mail.example"));
        } finally {
            server.stop();
        }
    }

    /** The sign-in sheet's restore link sends the reset e-mail for the typed address. */
    @Test
    public void restorePasswordSendsTheResetMail() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            sendPasswordRestore(EMAIL);
            Fragment sent = screen("AccountRestoreSuccessFragment");
            assertNotNull(screens(), sent);
            assertTrue(screens(), texts(sent.requireView()).contains("Restore subtitle: " + EMAIL));
        } finally {
            server.stop();
        }
    }

    /**
     * The reset link from the e-mail opens the new-password form; the new password signs the account in, the
     * sign-in sheet closes and the profile shows the account.
     */
    @Test
    public void resetLinkSetsTheNewPassword() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            openLink("https://www.travel.example/user/reset_password/reset-7d3e91");
            View form = screen("BookingFragment").requireView();
            submitNewPassword(form, "NewJourney5");
            StartSupport.settle();
            Fragment sheet = screen("AuthScreenFragment");
            assertTrue(screens(), sheet == null || !sheet.requireView().isShown());
            Fragment profile = openProfileTab(current());
            assertNotNull(screens(), profile);
            assertTrue(screens(), texts(profile.requireView()).contains("boris.ivanov@mail.example"));
        } finally {
            server.stop();
        }
    }

    /** The confirmation link from the sign-up e-mail confirms the account and signs it in. */
    @Test
    public void confirmationLinkSignsTheAccountIn() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            openLink("https://www.travel.example/user/confirm/confirm-52ab10");
            Fragment profile = openProfileTab(current());
            assertNotNull(screens(), profile);
            assertTrue(screens(), texts(profile.requireView()).contains("olga.smirnova@mail.example"));
            // an account without orders: the orders tab lists none, and the account stays signed in
            ((com.google.android.material.navigation.NavigationBarView) current().findViewById(app.ids.R.id.navigation_view))
                    .setSelectedItemId(app.ids.R.id.tab_orders);
            StartSupport.settle();
            assertNotNull(screens(), screen("ActualOrdersFragment"));
            profile = openProfileTab(current());
            assertTrue(screens(), texts(profile.requireView()).contains("olga.smirnova@mail.example"));
        } finally {
            server.stop();
        }
    }

    /** The settings' change-password form changes the signed-in account's password. */
    @Test
    public void settingsChangeThePassword() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View settings = openSettings();
            assertTrue(screens(), settings.findViewById(id(settings, "changePassword")).isShown());
            // the profile is shown, so the spinner is gone
            assertTrue(screens(), !settings.findViewById(id(settings, "progress")).isShown());
            View form = openFrom(settings, "changePassword", "PasswordUpdateFragment").requireView();
            submitPasswordChange(form, PASSWORD, "Travel2025x");
            StartSupport.settle();
            List<String> texts = texts(current().getWindow().getDecorView());
            assertTrue(screens() + texts, texts.contains("Account manage change password success message"));
        } finally {
            server.stop();
        }
    }

    /**
     * The profile's passengers entry lists the passengers saved in the account's notebook; a new passenger typed
     * into the editor that the toolbar's add opens, saved, is accepted by the server and listed; a passenger deleted
     * in the editor, confirmed in its dialog, is deleted at the server and no longer listed. An edit left unsaved is
     * dropped by the Cancel of the dialog that asks to save it. The new passenger's citizenship is touched on its list
     * (Kazakhstan), shows in the field and is saved with him; Back closes that list, then the editor.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notebookListsTheSavedPassengers() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Fragment notebook = openFromProfile("notebook", "NotebookFragment");
            List<String> texts = texts(notebook.requireView());
            assertTrue(screens(), texts.contains("Petrova Anna Sergeevna"));
            assertTrue(screens(), texts.contains("Petrov Ivan "));

            int updates = stubserver.ShellEndpoints.requests(server).getOrDefault(UPDATE_PASSENGERS, 0);
            androidx.appcompat.widget.Toolbar bar = notebook.requireView().findViewById(id(notebook.requireView(), "toolbar"));
            assertTrue(bar.getMenu().performIdentifierAction(id(bar, "userNotebook_menu_add"), 0));
            StartSupport.settle();
            View editor = screen("FennoNixFragment").requireView();
            // the citizenship's list opens over the editor; the country touched there shows in the field
            View list = openCitizenships(editor);
            touch(control(list, "Kazakhstan"));
            assertNull(screens(), screen("CitizenSearchFragment"));
            assertNotNull(texts(editor).toString(), BookingJobsTest.exactText(editor.findViewById(id(editor, "countrySelector")), "Kazakhstan"));
            for (EditText field : fields(editor)) {
                String label = String.valueOf(((ru.zenvinex.core.android.views.TextInputView) field.getParent().getParent()).getLabel());
                if (label.startsWith(editor.getContext().getString(app.ids.R.string.passenger_last_name))) field.setText("SMIRNOV");
                if (label.startsWith(editor.getContext().getString(app.ids.R.string.passenger_first_name))) field.setText("OLEG");
                if (label.startsWith(editor.getContext().getString(app.ids.R.string.passenger_middle_name))) field.setText("PETROVICH");
            }
            editor.findViewById(id(editor, "gender_male")).performClick();
            // the dates as their pickers set them
            java.util.Calendar date = java.util.Calendar.getInstance();
            date.set(1985, java.util.Calendar.JULY, 21);
            ((ru.zenvinex.bottomsheetpopup.dateBottomSheet.DateInputView) editor.findViewById(id(editor, "birthdateSelector"))).setDate(date.getTime());
            fields(editor.findViewById(id(editor, "documentNumberInput"))).get(0).setText("530987654");
            date = java.util.Calendar.getInstance();
            date.add(java.util.Calendar.YEAR, 6);
            ((ru.zenvinex.bottomsheetpopup.dateBottomSheet.DateInputView) editor.findViewById(id(editor, "passportExpirationSelector"))).setDate(date.getTime());
            StartSupport.settle();
            androidx.appcompat.widget.Toolbar toolbar = editor.findViewById(id(editor, "tbProfilePassenger"));
            assertTrue(toolbar.getMenu().performIdentifierAction(id(toolbar, "actionDone"), 0));
            StartSupport.settle();
            StartSupport.settle();
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), Integer.valueOf(updates + 1),
                    stubserver.ShellEndpoints.requests(server).get(UPDATE_PASSENGERS));
            assertNull(screens(), screen("FennoNixFragment"));
            assertTrue(screens(), texts(screen("NotebookFragment").requireView()).contains("SMIRNOV OLEG PETROVICH"));
            String saved = "";
            for (com.google.gson.JsonElement passenger : storedProfile(server).getAsJsonArray("passengers")) {
                if ("SMIRNOV".equals(passenger.getAsJsonObject().get("last_name").getAsString())) saved = String.valueOf(passenger.getAsJsonObject().get("country"));
            }
            assertEquals("\"KZ\"", saved);

            tap(screen("NotebookFragment").requireView(), "Petrova Anna");
            editor = screen("FennoNixFragment").requireView();
            tap(onScreen(shownText(editor, "Delete")), "Delete");
            tapInDialog(editor.getContext().getString(app.ids.R.string.delete_passenger_title));
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), Integer.valueOf(updates + 2),
                    stubserver.ShellEndpoints.requests(server).get(UPDATE_PASSENGERS));
            assertNull(screens(), screen("FennoNixFragment"));
            texts = texts(screen("NotebookFragment").requireView());
            assertTrue(texts.toString(), !texts.contains("Petrova Anna Sergeevna") && texts.contains("SMIRNOV OLEG PETROVICH"));

            // left with a change unsaved, the editor asks to save it: its Cancel closes the editor and saves nothing
            tap(screen("NotebookFragment").requireView(), "SMIRNOV OLEG PETROVICH");
            editor = screen("FennoNixFragment").requireView();
            for (EditText field : fields(editor)) if (field.getText().toString().equals("OLEG")) field.setText("IGOR");
            StartSupport.settle();
            // Back closes the citizenship's list and leaves the editor; Back again leaves the editor
            openCitizenships(editor);
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            assertTrue(screens(), screen("CitizenSearchFragment") == null && editor.isShown());
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            touchInDialog("Cancel");
            assertNull(screens(), screen("FennoNixFragment"));
            assertEquals(Integer.valueOf(updates + 2), stubserver.ShellEndpoints.requests(server).get(UPDATE_PASSENGERS));
            assertTrue(screens(), texts(screen("NotebookFragment").requireView()).contains("SMIRNOV OLEG PETROVICH"));
        } finally {
            server.stop();
        }
    }

    /** Touches the editor's Citizenship; the country list it opens, drawn once, shown over the editor. */
    private static View openCitizenships(View editor) throws InterruptedException {
        touch(control(editor, "Citizenship"));
        Fragment list = screen("CitizenSearchFragment");
        assertNotNull(screens(), list);
        View root = list.requireView().getRootView();
        BookingJobsTest.drawn(root);
        assertNotNull(texts(list.requireView()).toString(), BookingJobsTest.exactText(list.requireView(), "Kazakhstan"));
        return list.requireView();
    }

    /** A passenger of the notebook opens in the passenger editor; a new first name, saved, is accepted by the server and the editor closes onto the notebook, which shows it. */
    @Test
    public void notebookPassengerEditedIsSaved() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            tap(openFromProfile("notebook", "NotebookFragment").requireView(), "Petrov Ivan");
            StartSupport.settle();
            Fragment editor = screen("FennoNixFragment");
            assertNotNull(screens(), editor);
            EditText firstName = null;
            for (EditText field : fields(editor.requireView())) {
                if (field.getText().toString().equalsIgnoreCase("Ivan")) firstName = field;
            }
            assertNotNull(screens(), firstName);
            firstName.setText("PAVEL");
            StartSupport.settle();
            androidx.appcompat.widget.Toolbar toolbar = editor.requireView().findViewById(id(editor.requireView(), "tbProfilePassenger"));
            assertTrue(toolbar.getMenu().performIdentifierAction(id(toolbar, "actionDone"), 0));
            StartSupport.settle();
            StartSupport.settle();
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            assertTrue(screens(), toast != null && texts(toast.getView()).contains("Passenger saved"));
            assertNull(screens(), screen("FennoNixFragment"));
            assertTrue(screens(), texts(screen("NotebookFragment").requireView()).toString().toLowerCase().contains("petrov pavel"));
        } finally {
            server.stop();
        }
    }

    /** The profile's VIP entry shows the account's VIP subscription with its expiry date; unsubscribed, the backend closes it. */
    @Test
    public void vipStatusShowsTheSubscription() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View profile = openProfile().requireView();
            View vip = profile.findViewById(id(profile, "vipStatus"));
            assertTrue(screens(), vip.isShown());
            vip.performClick();
            StartSupport.settle();
            Fragment status = screen("VipStatusFragment");
            assertNotNull(screens(), status);
            assertTrue(screens(), texts(status.requireView()).toString().contains("2027"));
            // Unsubscribing, confirmed in its dialog, closes the subscription at the backend.
            View unsubscribe = status.requireView().findViewById(id(status.requireView(), "unsubscribeBtn"));
            assertTrue(texts(status.requireView()).toString(), unsubscribe.isShown());
            unsubscribe.performClick();
            StartSupport.settle();
            tapInDialog(current().getString(com.example.travel.R.string.vip_confirm_button));
            assertTrue(stubserver.ShellEndpoints.requests(server).toString(),
                    stubserver.ShellEndpoints.requests(server).toString().contains("subscriptions/close.json"));
        } finally {
            server.stop();
        }
    }

    /** The profile's bonus card opens the bonus programme; its history lists the account's bonus operations; back, the programme shows. */
    @Test
    public void bonusHistoryListsTheOperations() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            tap(openFromProfile("userBonuses", "BonusFragment").requireView(), "History");
            StartSupport.settle();
            Fragment history = screen("BonusHistoryFragment");
            assertNotNull(screens(), history);
            List<String> texts = texts(history.requireView());
            assertTrue(screens(), texts.toString().contains("640"));
            // Back from the history, the bonus programme shows again.
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            assertTrue(screens(), screen("BonusFragment").requireView().isShown());
        } finally {
            server.stop();
        }
    }

    /** The bonus programme's invite-a-friend item opens the share sheet, whose button shares the account's referral code. */
    @Test
    public void referralSheetSharesTheReferralCode() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View bonus = openFromProfile("userBonuses", "BonusFragment").requireView();
            bonus.findViewById(id(bonus, "bonus_footer")).performClick();
            StartSupport.settle();
            tap(current().getWindow().getDecorView(), current().getString(com.example.travel.R.string.share_with_friend_submit));
            Intent chooser = org.robolectric.Shadows.shadowOf(current()).getNextStartedActivity();
            assertNotNull("nothing shared", chooser);
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(String.valueOf(shared), shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Share referral message: "));
        } finally {
            server.stop();
        }
    }

    /** The settings' newsletter row (offered in the app's currency) switches the account's newsletter subscription at the backend. */
    @Test
    public void newsletterRowSwitchesTheSubscription() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View settings = openSettings();
            android.widget.CompoundButton toggle = settings.findViewById(id(settings, "marketingEmailToggle"));
            assertTrue(screens(), toggle.isShown() && toggle.isChecked());
            tap(settings, settings.getContext().getString(com.example.travel.R.string.settings_marketing_email));
            StartSupport.settle();
            assertTrue(screens(), !toggle.isChecked());
            assertEquals(false, storedProfile(server).get("is_subscribed_to_newsletter").getAsBoolean());
        } finally {
            server.stop();
        }
    }

    /**
     * The settings' language picker and currency picker, each confirmed in the dialog that names the
     * notifications the change turns off (the account's newsletter is for Russian and roubles): the main screen is
     * rebuilt with the settings showing the picked language and currency, and a search sent then asks for its
     * prices in that currency and language. A country other than the account's, picked signed in, is kept at the
     * account: after going back to the profile (whose load sets the app's settings) and reopening the settings it is
     * still shown, the stand-in's profile holds it, and the search sends it.
     */
    @Test
    public void settingsCurrencyPickedIsShown() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            openSettings();
            assertEquals("Русский", settingsRow("localizationLanguage").getText().toString());
            assertEquals("$, USD", settingsRow("localizationCurrency").getText().toString());
            pickInSettings("localizationLanguage", "English", "Disable language subscription button");
            assertEquals("English", settingsRow("localizationLanguage").getText().toString());
            pickInSettings("localizationCurrency", "₸, KZT", "Disable currency subscription button");
            assertEquals("₸, KZT", settingsRow("localizationCurrency").getText().toString());
            assertEquals("English", settingsRow("localizationLanguage").getText().toString());
            pickInSettings("localizationCountry", "Georgia", null);
            assertEquals("Georgia", settingsRow("localizationCountry").getText().toString());
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
            StartSupport.settle();
            openFrom(screen("ProfileFragment").requireView(), "settings", "SettingsFragment");
            assertEquals(screens(), "Georgia", settingsRow("localizationCountry").getText().toString());
            assertEquals("₸, KZT", settingsRow("localizationCurrency").getText().toString());
            assertEquals("GE", storedProfile(server).get("country").getAsString());
            int before = stubserver.SearchEndpoints.received().size();
            // the site's short search link: cabin and passengers, a day of this year, a route that runs every day
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate day = today.plusDays(5).getYear() == today.getYear() ? today.plusDays(5) : today;
            Activity results = SearchJobsTest.openLink("https://tickets.example/search/Y100" + String.format(java.util.Locale.ENGLISH, "%02d", day.getDayOfMonth())
                    + day.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH).toUpperCase(java.util.Locale.ENGLISH) + "MOWLED");
            SearchJobsTest.waitFor(results, "Sort button");
            List<String> sent = stubserver.SearchEndpoints.received();
            String search = null;
            for (String r : sent.subList(before, sent.size())) if (r.startsWith("search/frontend_search ")) search = r;
            assertNotNull(sent.toString(), search);
            assertTrue(search, search.contains("\"currency\":\"KZT\"") && search.contains("\"language\":\"EN\"") && search.contains("\"country\":\"GE\""));
            results.finish();
            StartSupport.settle();
        } finally {
            server.stop();
        }
    }

    /** The shown text of the settings' row (language, country or currency). */
    private static TextView settingsRow(String row) {
        View root = current().getWindow().getDecorView();
        return root.findViewById(id(root, row)).findViewById(id(root, "selectorText"));
    }

    /** Taps the settings' row, picks the item in its picker and confirms the dialog that follows (if any) with that button. */
    private static void pickInSettings(String row, String item, String confirm) throws InterruptedException {
        View root = current().getWindow().getDecorView();
        root.findViewById(id(root, row)).performClick();
        Thread.sleep(700);
        StartSupport.settle();
        StartSupport.settle();
        tap(current().getWindow().getDecorView(), item);
        StartSupport.settle();
        if (confirm != null) tapInDialog(confirm);
        StartSupport.settle();
        StartSupport.settle();
    }

    /**
     * The settings of Boris Ivanov list his linked Google profile; on a phone's screen each network's row shows
     * its icon and title with its own Link below them, or for the linked Google Unlink and Open profile. VK's Link
     * starts VK's sign-in, whose token links VK at the backend: the settings list it as linked, the language,
     * currency and theme rows below the networks are reached by scrolling and open their pickers. Its dialog's "Go
     * back" leaves Google linked; confirmed there, Google's unlink (after Google's own sign-out) reaches the backend
     * and its row offers Link again; VK's unlink leaves no network linked.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void settingsUnlinkTheSocialNetwork() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View settings = openFromEmptyNotebookProfile("settings", "SettingsFragment").requireView();
            android.content.Context context = settings.getContext();
            String google = context.getString(com.example.travel.R.string.social_network_google);
            String vk = context.getString(com.example.travel.R.string.social_network_vk);
            String fb = context.getString(com.example.travel.R.string.social_network_fb);
            String link = context.getString(com.example.travel.R.string.settings_social_network_link);
            rowShows(settings, google, "Unlink", "Open profile");
            rowShows(settings, vk, link);
            rowShows(settings, fb, link);
            tap(linkRow(settings, vk), link);
            finishVkSignIn("access_token=vk-boris&user_id=7402&email=boris.ivanov%40mail.example");
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), Integer.valueOf(1), stubserver.ShellEndpoints.requests(server).get("social/social_network/link.json"));
            rowShows(settings, vk, "Unlink", "Open profile");
            rowShows(settings, google, "Unlink", "Open profile");
            rowShows(settings, fb, link);
            opensByScrolling(settings, "themeSetting", context.getString(com.example.travel.R.string.settings_theme_title), context.getString(com.example.travel.R.string.themePickerTitle));
            opensByScrolling(settings, "localizationLanguage", context.getString(com.example.travel.R.string.settings_language_title), context.getString(com.example.travel.R.string.languagePickerTitle));
            opensByScrolling(settings, "localizationCurrency", context.getString(com.example.travel.R.string.settings_currency_title), context.getString(com.example.travel.R.string.currencyPickerTitle));
            tap(rowShows(settings, google, "Unlink", "Open profile"), "Unlink");
            touchInDialog("Go back");
            assertNull(stubserver.ShellEndpoints.requests(server).toString(), stubserver.ShellEndpoints.requests(server).get("social/social_network/unlink.json"));
            tap(rowShows(settings, google, "Unlink", "Open profile"), "Unlink");
            touchInDialog("Confirm");
            assertEquals(stubserver.ShellEndpoints.requests(server).toString(), Integer.valueOf(1), stubserver.ShellEndpoints.requests(server).get("social/social_network/unlink.json"));
            rowShows(settings, google, link);
            tap(rowShows(settings, vk, "Unlink", "Open profile"), "Unlink");
            touchInDialog("Confirm");
            assertEquals(Integer.valueOf(2), stubserver.ShellEndpoints.requests(server).get("social/social_network/unlink.json"));
            assertNull(screens(), shownText(settings, "Unlink"));
            rowShows(settings, vk, link);
        } finally {
            server.stop();
        }
    }

    /**
     * The network's settings row, scrolled onto the screen: its icon and title side by side, then each of the words
     * below them and below one another, every one with a height; the row.
     */
    private static View rowShows(View settings, String network, String... words) throws InterruptedException {
        View row = onScreen(linkRow(settings, network));
        View icon = row.findViewById(id(settings, "icon"));
        View title = shownText(row, network);
        assertTrue(network + " row's icon " + icon.getWidth() + "x" + icon.getHeight() + ", title height " + title.getHeight(),
                icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0 && title.getHeight() > 0 && top(icon) < top(title) + title.getHeight());
        int bottom = Math.max(top(icon) + icon.getHeight(), top(title) + title.getHeight());
        for (String word : words) {
            View shown = shownText(row, word);
            assertNotNull(network + " row shows no " + word + ": " + texts(row), shown);
            assertTrue(network + " row's " + word + " at " + top(shown) + ", height " + shown.getHeight() + ", under " + bottom,
                    shown.getHeight() > 0 && top(shown) >= bottom);
            bottom = top(shown) + shown.getHeight();
        }
        return row;
    }

    /** The settings row of that id, scrolled onto the screen, shows its title above its value, taps by its title and shows its picker titled so; back closes it. */
    private static void opensByScrolling(View settings, String row, String title, String picker) throws InterruptedException {
        View selector = onScreen(settings.findViewById(id(settings, row)));
        TextView heading = selector.findViewById(id(settings, "title"));
        TextView words = selector.findViewById(id(settings, "selectorText"));
        assertTrue(row + " title " + heading.getText() + " " + heading.getHeight() + ", value at " + top(words), title.contentEquals(heading.getText())
                && heading.getHeight() > 0 && top(words) >= top(heading) + heading.getHeight());
        assertTrue(row + " height " + words.getHeight(), words.getHeight() > 0 && words.getText().length() > 0);
        tap(selector, title);
        Thread.sleep(700);
        StartSupport.settle();
        View shown = shownText(current().getWindow().getDecorView(), picker);
        assertTrue(row + ": " + texts(current().getWindow().getDecorView()), shown != null && shown.getHeight() > 0);
        current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        Thread.sleep(700);
        StartSupport.settle();
        assertTrue(screens(), settings.isShown() && !shown.isShown());
    }

    /** Scrolls the view onto the screen as far as its screen lets it; the view, wholly shown. */
    private static View onScreen(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        StartSupport.settle();
        android.graphics.Rect shown = new android.graphics.Rect();
        boolean visible = view.getGlobalVisibleRect(shown);
        assertTrue(view + " shown " + shown + " of " + view.getWidth() + "x" + view.getHeight(), view.isShown() && view.getHeight() > 0
                && visible && shown.height() == view.getHeight() && shown.bottom <= view.getRootView().getHeight());
        return view;
    }

    /** The view's top on the screen. */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The settings' row of the social network of that name. */
    private static View linkRow(View settings, String network) {
        View row = shownText(settings, network);
        while (row.findViewById(id(settings, "link")) == null) row = (View) row.getParent();
        return row;
    }

    /**
     * The sign-in screen offers the networks whose credentials the backend lists; VK's icon starts VK's sign-in
     * (its web view, as the VK app is not installed) with the app id that the backend gave; cancelled there, the
     * sign-in screen is ready again and shows no error. Google's and Facebook's icons start their SDKs' sign-in
     * activities, and cancelled there, leave the screen ready again too. VK's sign-in with the token of Anna Petrova's
     * linked VK profile signs her in. Signed out, VK's sign-in with a profile that no account has and no e-mail asks
     * for an e-mail; Boris Ivanov's e-mail asks for his password, with which he is signed in, his VK profile linked.
     * Google's sign-in answered with an account and an auth code that no account has asks for an e-mail: a malformed one
     * shows the error and sends nothing, a new one makes the account, signed in; the same code signs it in again. Anna
     * Petrova links her Google account from the settings.
     */
    @Test
    public void signInWithVkOpensVksSignIn() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View screen = signInScreen().requireView();
            StartSupport.settle();
            ViewGroup networks = screen.findViewById(id(screen, "recyclerView"));
            assertTrue(screens(), networks.isShown());
            View vk = networkIcon(screen, "ic_social_vk");
            assertNotNull(screens(), vk);
            vk.performClick();
            StartSupport.settle();
            Intent started = org.robolectric.Shadows.shadowOf(current()).getNextStartedActivity();
            assertNotNull("nothing started", started);
            assertTrue(String.valueOf(started), started.getComponent().getClassName().endsWith("ZenvinexVKWebViewAuthActivity"));
            assertEquals(51234, started.getBundleExtra("vk_auth_params").getInt("vk_app_id"));
            EditText email = fields(screen.findViewById(id(screen, "emailLayout"))).get(0);
            assertTrue("no progress while VK's sign-in runs", !email.isEnabled());
            // VK's sign-in closes without a sign-in (the user cancelled): the sign-in screen is ready again, with no error.
            org.robolectric.Shadows.shadowOf(current()).receiveResult(started, Activity.RESULT_CANCELED, null);
            StartSupport.settle();
            assertTrue(screens(), email.isEnabled());
            assertNull(String.valueOf(email.getError()), email.getError());
            // Google's and Facebook's icons start their SDKs' sign-in activities the same way; cancelled, the screen is ready again.
            startAndCancelTheSignIn(screen, "ic_social_google", "SignInHubActivity");
            startAndCancelTheSignIn(screen, "ic_social_fb", "FacebookActivity");

            // VK's sign-in with Anna Petrova's linked VK profile (data/accounts.json) signs her in.
            signInWithVk(screen, "access_token=vk-anna&user_id=7001");
            assertTrue(screens(), screen("AllOrdersFragment").requireView().isShown());
            View profile = openProfileTab(current()).requireView();
            assertTrue(screens(), texts(profile).contains(EMAIL));
            // Signed out: a VK profile that no account has, without an e-mail, asks for one; an account's e-mail asks its password.
            View signIn = signOut(profile);
            signInWithVk(signIn, "access_token=vk-new&user_id=7345");
            View specifyEmail = screen("SocialNetworkSpecifyEmailFragment").requireView();
            fields(specifyEmail).get(0).setText("boris.ivanov@mail.example");
            tapLoadingButton(specifyEmail, "emailSubmitButton");
            View enterPassword = screen("SocialNetworkEnterPasswordFragment").requireView();
            fields(enterPassword).get(0).setText("Forgotten1");
            tapLoadingButton(enterPassword, "passwordSubmitButton");
            assertTrue(screens(), texts(screen("ProfileFragment").requireView()).contains("boris.ivanov@mail.example"));
            String token = post(server, "auth/account/sign_in.json", "{\"email\":\"boris.ivanov@mail.example\",\"password\":\"Forgotten1\"}")
                    .getAsJsonObject("data").get("auth_token").getAsString();
            assertTrue(post(server, "social/account/social_networks/get.json", "{\"auth_token\":\"" + token + "\"}").toString()
                    .contains("{\"social_network_id\":\"vk\",\"user_id\":\"7345\"}"));

            // Signed out, Google's sign-in answered with an account and an auth code that no account has linked asks for
            // an e-mail: a malformed one shows the error and sends nothing; a new one makes the account, signed in.
            String specify = "social/social_network/specify_email.json";
            Integer specified = stubserver.ShellEndpoints.requests(server).get(specify);
            signInWithGoogle(signOut(screen("ProfileFragment").requireView()), "leysan.galieva@inbox.example", "4/0AQleysan");
            specifyEmail = screen("SocialNetworkSpecifyEmailFragment").requireView();
            fields(specifyEmail).get(0).setText("leysan.galieva.inbox.example");
            tapLoadingButton(specifyEmail, "emailSubmitButton");
            View emailField = specifyEmail.findViewById(id(specifyEmail, "accountEmail"));
            assertTrue(texts(emailField).toString(), texts(emailField).contains(specifyEmail.getContext().getString(app.ids.R.string.common_error)));
            assertEquals(specified, stubserver.ShellEndpoints.requests(server).get(specify));
            fields(specifyEmail).get(0).setText("leysan.galieva@inbox.example");
            tapLoadingButton(specifyEmail, "emailSubmitButton");
            // signed in, the app may stay on the orders tab (the orders' changes and the notifications' onboarding): the
            // profile tab then shows the new account
            for (long end = System.currentTimeMillis() + 120_000; screen("SocialNetworkSpecifyEmailFragment") != null && System.currentTimeMillis() < end; ) StartSupport.settle();
            Fragment newProfile = screen("ProfileFragment") != null ? screen("ProfileFragment") : openProfileTab(current());
            assertNotNull(screens(), newProfile);
            assertTrue(screens(), texts(newProfile.requireView()).contains("leysan.galieva@inbox.example"));
            // Signed out, Google's sign-in with the same code signs that account in again, with no e-mail asked.
            signInWithGoogle(signOut(screen("ProfileFragment").requireView()), "leysan.galieva@inbox.example", "4/0AQleysan");
            assertEquals(Integer.valueOf(specified + 1), stubserver.ShellEndpoints.requests(server).get(specify));
            assertTrue(screens(), texts(openProfileTab(current()).requireView()).contains("leysan.galieva@inbox.example"));

            // Signed in with her e-mail, Anna Petrova links her Google account from the settings.
            signIn(signOut(screen("ProfileFragment").requireView()), EMAIL, PASSWORD);
            View settings = openFrom(openProfileTab(current()).requireView(), "settings", "SettingsFragment").requireView();
            String google = settings.getContext().getString(com.example.travel.R.string.social_network_google);
            linkRow(settings, google).findViewById(id(settings, "link")).performClick();
            StartSupport.settle();
            finishGoogleSignIn("anna.petrova@gmail.example", "4/0AQanna");
            assertTrue(screens(), linkRow(settings, google).findViewById(id(settings, "unlinkButton")).isShown());
            token = post(server, "auth/account/sign_in.json", "{\"email\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"}")
                    .getAsJsonObject("data").get("auth_token").getAsString();
            assertTrue(post(server, "social/account/social_networks/get.json", "{\"auth_token\":\"" + token + "\"}").toString()
                    .contains("{\"social_network_id\":\"google\",\"user_id\":\"4/0AQanna\"}"));
        } finally {
            server.stop();
        }
    }

    /** Signs out from the profile, confirmed in its dialog, and selects the orders tab; the sign-in screen it shows. */
    private static View signOut(View profile) throws InterruptedException {
        profile.findViewById(id(profile, "logout")).performClick();
        StartSupport.settle();
        tapInDialog(profile.getContext().getString(app.ids.R.string.logout_button));
        ((NavigationBarView) current().findViewById(app.ids.R.id.navigation_view)).setSelectedItemId(app.ids.R.id.tab_orders);
        StartSupport.settle();
        return screen("SignInFragment").requireView();
    }

    /** Taps Google's icon on the sign-in screen; Google's sign-in returns that account with that server auth code. */
    private static void signInWithGoogle(View screen, String email, String authCode) throws InterruptedException {
        networkIcon(screen, "ic_social_google").performClick();
        StartSupport.settle();
        finishGoogleSignIn(email, authCode);
    }

    /**
     * Google's sign-in activity started last returns RESULT_OK with the signed-in account (its e-mail and the server
     * auth code), parcelled in the extra that GoogleSignIn.getSignedInAccountFromIntent reads, as Google's SDK does.
     */
    private static void finishGoogleSignIn(String email, String authCode) throws InterruptedException {
        Intent started = org.robolectric.Shadows.shadowOf(current()).getNextStartedActivity();
        assertTrue(String.valueOf(started), started != null && String.valueOf(started.getComponent()).contains("SignInHubActivity"));
        // The account's parcel as GoogleSignInAccount.writeToParcel writes it: field 4 the e-mail, 7 the server auth code.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 4, email, false);
        SafeParcelWriter.writeString(parcel, 7, authCode, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        org.robolectric.Shadows.shadowOf(current()).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        StartSupport.settle();
    }

    /** The sign-in screen's network icon of that drawable (null if none). */
    private static View networkIcon(View screen, String icon) {
        ViewGroup networks = screen.findViewById(id(screen, "recyclerView"));
        View found = null;
        for (int i = 0; i < networks.getChildCount(); i++) {
            android.widget.ImageView view = networks.getChildAt(i).findViewById(id(screen, "social_network_icon"));
            if (org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId() == screen.getResources().getIdentifier(icon, "drawable", screen.getContext().getPackageName())) found = view;
        }
        return found;
    }

    /** Taps VK's icon on the sign-in screen; VK's sign-in started returns RESULT_OK with that token data. */
    private static void signInWithVk(View screen, String tokenData) throws InterruptedException {
        networkIcon(screen, "ic_social_vk").performClick();
        StartSupport.settle();
        finishVkSignIn(tokenData);
    }

    /** VK's sign-in activity started last on the screen returns RESULT_OK with that token data, as the VK app does. */
    private static void finishVkSignIn(String tokenData) throws InterruptedException {
        Intent started = org.robolectric.Shadows.shadowOf(current()).getNextStartedActivity();
        assertNotNull("nothing started", started);
        org.robolectric.Shadows.shadowOf(current()).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("extra-token-data", tokenData));
        StartSupport.settle();
    }

    /** Taps the sign-in screen's network icon: the activity of that name starts; cancelled there, the form is ready again with no error. */
    private static void startAndCancelTheSignIn(View screen, String icon, String activity) throws InterruptedException {
        View tapped = networkIcon(screen, icon);
        assertNotNull(screens(), tapped);
        tapped.performClick();
        StartSupport.settle();
        Intent started = org.robolectric.Shadows.shadowOf(current()).getNextStartedActivity();
        assertNotNull(icon + ": nothing started", started);
        assertTrue(String.valueOf(started), String.valueOf(started.getComponent()).contains(activity));
        EditText email = fields(screen.findViewById(id(screen, "emailLayout"))).get(0);
        assertTrue(icon + ": no progress while the sign-in runs", !email.isEnabled());
        org.robolectric.Shadows.shadowOf(current()).receiveResult(started, Activity.RESULT_CANCELED, null);
        StartSupport.settle();
        assertTrue(icon + ": " + screens(), email.isEnabled());
        assertNull(String.valueOf(email.getError()), email.getError());
    }

    /** Taps the button with that text in the dialog shown. */
    static void tapInDialog(String text) throws InterruptedException {
        dialogButton(text).performClick();
        StartSupport.settle();
        StartSupport.settle();
    }

    /** Touches the button with that text in the dialog shown, as a finger does. */
    private static void touchInDialog(String text) throws InterruptedException {
        touch(dialogButton(text));
        StartSupport.settle();
    }

    /** The button with that text in the dialog shown. */
    private static View dialogButton(String text) {
        View button = null;
        List<String> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            shown.addAll(texts(dialog.getWindow().getDecorView()));
            List<View> views = new ArrayList<>(List.of(dialog.getWindow().getDecorView()));
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if (view instanceof TextView && view.isShown() && view.isClickable() && ((TextView) view).getText().toString().equals(text)) button = view;
                if (view instanceof ViewGroup) {
                    for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
                }
            }
        }
        assertNotNull(text + " not in " + shown, button);
        return button;
    }

    /** The nearest clickable view that shows exactly these words under the root, scrolled wholly onto the screen. */
    private static View control(View root, String words) throws InterruptedException {
        View view = BookingJobsTest.exactText(root, words);
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertNotNull("no control shows \"" + words + "\": " + texts(root), view);
        return onScreen(view);
    }

    /**
     * A finger's drag of the page from the window's middle, in small steps, until the view's middle stands there; it
     * rests before it lifts, so nothing flings.
     */
    static void dragToTheMiddle(View view) throws InterruptedException {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = window.getWidth() / 2f;
        float y = window.getHeight() / 2f;
        float end = y - (at[1] + view.getHeight() / 2f - y);
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 20, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 2000, android.view.MotionEvent.ACTION_MOVE, x, end, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 2100, android.view.MotionEvent.ACTION_UP, x, end, 0));
        StartSupport.settle();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(view + " shown " + shown, view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
    }

    /** A finger's touch at the middle of the view, given to the window it is shown in; the app settles after it. */
    static void touch(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StartSupport.settle();
    }

    /** The profile that the stand-in server keeps for the test's account, as its profile/get.json answers it. */
    private static com.google.gson.JsonObject storedProfile(StubServer server) throws Exception {
        return storedProfile(server, EMAIL, PASSWORD);
    }

    /** The profile that the stand-in server keeps for that account. */
    private static com.google.gson.JsonObject storedProfile(StubServer server, String email, String password) throws Exception {
        String token = post(server, "auth/account/sign_in.json", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("data").get("auth_token").getAsString();
        return post(server, "account/profile/get.json", "{\"auth_token\":\"" + token + "\"}").getAsJsonObject("data").getAsJsonObject("profile");
    }

    /** Posts the JSON body to the stand-in server's path; its answer. */
    private static com.google.gson.JsonObject post(StubServer server, String path, String body) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return com.google.gson.JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Signs in and opens the profile's settings; the settings screen's view. */
    static View openSettings() throws Exception {
        return openFromProfile("settings", "SettingsFragment").requireView();
    }

    /** Signs in, opens the profile and taps its entry; the screen of that class it opens (null if none). */
    private static Fragment openFromProfile(String entry, String screenName) throws Exception {
        return openFrom(openProfile().requireView(), entry, screenName);
    }

    /** Signs in as Boris Ivanov (data/accounts.json: an empty notebook, no card, a linked Google profile) and opens the entry of his profile. */
    private static Fragment openFromEmptyNotebookProfile(String entry, String screenName) throws Exception {
        signIn(signInScreen().requireView(), "boris.ivanov@mail.example", "Forgotten1");
        Fragment profile = openProfileTab(current());
        assertNotNull(screens(), profile);
        return openFrom(profile.requireView(), entry, screenName);
    }

    /** Taps the entry of the screen; the screen of that class it opens (null if none). */
    private static Fragment openFrom(View screen, String entry, String screenName) throws InterruptedException {
        screen.findViewById(id(screen, entry)).performClick();
        StartSupport.settle();
        return screen(screenName);
    }

    /** Types the e-mail into the sign-in sheet, opens its restore form and sends the reset; the restore form's view. */
    private static View sendPasswordRestore(String email) throws Exception {
        View form = openFrom(signInScreenWithEmail(email), "restoreButton", "ProfileFragment").requireView();
        tapLoadingButton(form, "restoreButton");
        StartSupport.settle();
        return form;
    }

    /** Opens the sign-in sheet and types the e-mail into its e-mail field; the sign-in screen's view. */
    private static View signInScreenWithEmail(String email) throws Exception {
        View signIn = signInScreen().requireView();
        fields(signIn).get(0).setText(email);
        StartSupport.settle();
        return signIn;
    }

    /** Types the new password into a reset link's new-password form and sends it. */
    private static void submitNewPassword(View form, String password) throws InterruptedException {
        fields(form).get(0).setText(password);
        StartSupport.settle();
        tapLoadingButton(form, "loadingButton");
    }

    /** Types the current and the new password into the change-password form and sends it. */
    private static void submitPasswordChange(View form, String current, String newPassword) throws InterruptedException {
        List<EditText> fields = fields(form);
        fields.get(0).setText(current);
        fields.get(1).setText(newPassword);
        StartSupport.settle();
        tapLoadingButton(form, "loadingButton");
    }

    /** Starts the app on the link, as a person opening it from an e-mail does; the activity it starts. */
    private static Activity openLink(String url) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(ru.zenvinex.main.MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        StartSupport.settle();
        StartSupport.networkUp(activity);
        return activity;
    }

    /**
     * The profile's legal information opens the about sheet (the app's version, the legal pages, the
     * open-source licences); its licences item opens the licences page in the in-app browser.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = start.WebViewApk.class, instrumentedPackages = "androidx.webkit")
    public void aboutSheetOpensTheOpenSourceLicences() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = StartSupport.launch();
            StartSupport.networkUp(activity);
            View profile = openProfileTab(activity).requireView();
            profile.findViewById(id(profile, "legalInformation")).performClick();
            StartSupport.settle();
            View shown = current().getWindow().getDecorView();
            List<String> texts = texts(shown);
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("2024.11.0")));
            tap(shown, activity.getString(activity.getResources().getIdentifier("open_source_licenses", "string", activity.getPackageName())));
            Fragment browser = screen("BrowserFragment");
            assertNotNull(screens(), browser);
            android.webkit.WebView page = browser.requireView().findViewById(app.ids.R.id.webView);
            assertTrue(page.getUrl(), "file:///android_asset/licenses.html".equals(page.getUrl()));
        } finally {
            server.stop();
        }
    }

    /** Starts the app, signs in through the orders tab and opens the profile tab. */
    static Fragment openProfile() throws Exception {
        Fragment profile = openProfileTab(signInFromTheOrdersTab());
        assertNotNull(screens(), profile);
        return profile;
    }

    /**
     * Selects the activity's profile tab; the profile screen it shows (null if none within a minute). A sign-in just
     * made may still take the app back to the orders tab (with its changes' onboarding), so the tab is selected again
     * until the profile shows.
     */
    private static Fragment openProfileTab(Activity shown) throws InterruptedException {
        Fragment profile = null;
        for (long end = System.currentTimeMillis() + 60_000; profile == null && System.currentTimeMillis() < end; ) {
            // the activity on screen now: a sign-in may recreate it
            Activity now = current() != null ? current() : shown;
            ((NavigationBarView) now.findViewById(app.ids.R.id.navigation_view)).setSelectedItemId(app.ids.R.id.tab_profile);
            StartSupport.settle();
            profile = StartSupport.findFragment(((FragmentActivity) now).getSupportFragmentManager(), "ProfileFragment");
        }
        return profile;
    }

    /** Starts the app and signs in with the orders tab's sign-in sheet, as a person does; the activity on screen then. */
    static Activity signInFromTheOrdersTab() throws Exception {
        signIn(signInScreen().requireView(), EMAIL, PASSWORD);
        return current();
    }

    /** Starts the app and opens the sign-in sheet that the signed-out orders tab shows. */
    static Fragment signInScreen() throws Exception {
        Activity activity = StartSupport.launch();
        StartSupport.networkUp(activity);
        ((NavigationBarView) activity.findViewById(app.ids.R.id.navigation_view)).setSelectedItemId(app.ids.R.id.tab_orders);
        StartSupport.settle();
        return screen("SignInFragment");
    }

    /** The added fragment of that class on the screen now. */
    static Fragment screen(String simpleName) {
        return StartSupport.findFragment(((FragmentActivity) current()).getSupportFragmentManager(), simpleName);
    }

    /** The screens shown now with their texts, for the failure messages. */
    static String screens() {
        StringBuilder out = new StringBuilder();
        screens(((FragmentActivity) current()).getSupportFragmentManager(), out);
        return out.toString();
    }

    private static void screens(FragmentManager fragments, StringBuilder out) {
        for (Fragment fragment : fragments.getFragments()) {
            if (!fragment.isAdded() || fragment.getView() == null || !fragment.getView().isShown()) continue;
            out.append(fragment.getClass().getSimpleName()).append(texts(fragment.getView())).append('\n');
            screens(fragment.getChildFragmentManager(), out);
        }
    }

    static List<EditText> fields(View view) {
        List<EditText> fields = new ArrayList<>();
        collect(view, fields);
        return fields;
    }

    /** The activity on screen: the app recreates its main screen when the signed-in account's language differs. */
    static Activity current() {
        Collection<Activity> resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
        Activity last = null;
        for (Activity activity : resumed) last = activity;
        return last;
    }

    /** Types the e-mail and the password into the sign-in screen and taps its sign-in button. */
    static void signIn(View screen, String email, String password) throws InterruptedException {
        List<EditText> fields = fields(screen);
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        StartSupport.settle();
        tapLoadingButton(screen, "signinButton");
        StartSupport.settle();
    }

    /** Taps the button inside the screen's loading button of that id (the view that takes the tap) and lets the app settle. */
    private static void tapLoadingButton(View screen, String button) throws InterruptedException {
        ((ViewGroup) screen.findViewById(id(screen, button))).getChildAt(0).performClick();
        StartSupport.settle();
    }

    /** Taps the row (the nearest clickable view) that shows the text, as a finger would. */
    static void tap(View root, String text) throws InterruptedException {
        View view = shownText(root, text);
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertTrue("nothing to tap shows \"" + text + "\": " + texts(root), view != null && view.performClick());
        StartSupport.settle();
    }

    static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static int id(View view, String name) {
        return view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
    }

    /** The texts of the visible text views under [view]. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    /**
     * On a phone's screen, a touch on the first step's mileage card field opens the card editor; a touch on its
     * airline field opens the list of the booking's alliance airlines (SU, AF and KL for this flight, each named by the
     * booking), and the airline touched there shows in the field. The card with the number typed, saved, shows on the
     * passenger's form.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mileageCardWithThePickedAirlineShowsOnTheForm() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity booking = BookingJobsTest.openFirstStep("sv-svo-led-su36?adult=1&child=0&infant=0");
            View root = booking.getWindow().getDecorView();
            View field = root.findViewById(id(root, "telmeRoSelection"));
            dragToTheMiddle(field);
            touch(field);
            View editor = screen("TelmeRoEditFragment").requireView();
            View airline = editor.findViewById(id(editor, "airlineSelector"));
            touch(airline.findViewById(id(editor, "viewSelectorField")));
            assertNotNull(screens(), screen("AirlinesListFragment"));
            View list = screen("AirlinesListFragment").requireView();
            // the list may be set again after its first load (its search's debounced query), its rows then showing other
            // airlines: the row is found once the list holds still
            List<String> rows = null;
            for (int i = 0; i < 10 && !texts(list).equals(rows); i++) {
                rows = texts(list);
                StartSupport.settle();
            }
            for (String name : new String[] {"Aeroflot", "Air France", "KLM"}) assertNotNull(texts(list).toString(), BookingJobsTest.exactText(list, name));
            touch(control(list, "Air France"));
            editor = screen("TelmeRoEditFragment").requireView();
            airline = editor.findViewById(id(editor, "airlineSelector"));
            // the airline picked is looked up in the app's airline database off the main thread
            for (int i = 0; i < 10 && BookingJobsTest.exactText(airline, "Air France") == null; i++) StartSupport.settle();
            // and stays: the logo of the airline shown before (KLM), asked for again as the editor came back, is not
            // handed over after the picked one's
            StartSupport.settle();
            assertTrue(texts(airline).toString(), texts(airline).contains("Air France"));
            fields(editor.findViewById(id(editor, "cardNumberInput"))).get(0).setText("AF5501234");
            StartSupport.settle();
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            touch(control(editor, "Add card"));
            assertNull(screens(), screen("TelmeRoEditFragment"));
            View card = root.findViewById(id(root, "telmeRoSelection"));
            assertTrue(texts(card).toString(), texts(card).contains("AF5501234"));
        } finally {
            server.stop();
        }
    }

    /**
     * The checks: the sign-in form refuses an e-mail without a domain on the e-mail field, and the stand-in
     * refuses a wrong password, whose answer shows on the password field; the sign-in screen stays. With the
     * server's host gone, the failed sign-in shows the no-internet text there.
     */
    @Test
    public void signInRefusesAMalformedEmailAndAWrongPassword() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View screen = signInScreen().requireView();
            signIn(screen, "anna.petrova", PASSWORD);
            View email = screen.findViewById(id(screen, "emailLayout"));
            assertTrue(texts(email).toString(), texts(email).contains(screen.getContext().getString(app.ids.R.string.common_error)));
            signIn(screen, EMAIL, "Travel2023");
            View password = screen.findViewById(id(screen, "passwordLayout"));
            assertTrue(texts(password).toString(), texts(password).contains("InvalidAuthInfo"));
            assertTrue(screens(), screen("SignInFragment").requireView().isShown());
            server.stop();
            signIn(screen, EMAIL, PASSWORD);
            assertTrue(texts(password).toString(), texts(password).contains(screen.getContext().getString(app.ids.R.string.no_internet_message)));
        } finally {
            server.stop();
        }
    }

    /** The check: the sign-up form refuses an e-mail without a domain as it is typed, on the e-mail field. */
    @Test
    public void signUpRefusesAMalformedEmail() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View signIn = signInScreen().requireView();
            View form = openFrom(signIn, "signupButton", "AccountSignupFragment").requireView();
            fields(form).get(0).setText("new.traveller@mail");
            StartSupport.settle();
            View email = form.findViewById(id(form, "emailLayout"));
            assertTrue(texts(email).toString(), texts(email).contains(form.getContext().getString(app.ids.R.string.common_error)));
        } finally {
            server.stop();
        }
    }

    /** The check: the restore form sends the reset for an e-mail that no account has; the stand-in's refusal shows on the e-mail field. */
    @Test
    public void restoreRefusesAnUnknownEmail() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View form = sendPasswordRestore("nobody@mail.example");
            assertNull(screens(), screen("AccountRestoreSuccessFragment"));
            assertTrue(screens(), texts(form.findViewById(id(form, "emailLayout"))).contains("NotFound"));
            assertNull(texts(form).toString(), BookingJobsTest.exactText(form, "Button"));
        } finally {
            server.stop();
        }
    }

    /**
     * The checks: the change-password form refuses a new password equal to the current one, and one without a
     * digit with the password rule's own text, on the new password's field; the stand-in's refusal of a wrong
     * current password shows on the current password's field.
     */
    @Test
    public void passwordChangeRefusesTheSameOrAWeakPasswordAndAWrongCurrentOne() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View settings = openSettings();
            View form = openFrom(settings, "changePassword", "PasswordUpdateFragment").requireView();
            String error = form.getContext().getString(app.ids.R.string.common_error);
            List<EditText> fields = fields(form);
            submitPasswordChange(form, PASSWORD, PASSWORD);
            View newPassword = form.findViewById(id(form, "confirmPasswordInput"));
            assertTrue(texts(newPassword).toString(), texts(newPassword).contains(error));
            fields.get(1).setText("TravelNew");
            StartSupport.settle();
            tapLoadingButton(form, "loadingButton");
            assertTrue(texts(newPassword).toString(), texts(newPassword).contains(form.getContext().getString(app.ids.R.string.NO_DIGIT)));
            submitPasswordChange(form, "Travel2023", "Travel2025x");
            StartSupport.settle();
            View current = form.findViewById(id(form, "passwordInput"));
            assertTrue(texts(current).toString(), texts(current).contains(error));
            assertTrue(screens(), !texts(current().getWindow().getDecorView()).contains("Account manage change password success message"));
        } finally {
            server.stop();
        }
    }

    /**
     * The checks: the personal data screen refuses to save a phone number cut short, with the code's message on the
     * phone field; a valid number saved with the server's host gone shows the code's error message.
     */
    @Test
    public void personalDataRefusesAShortPhoneNumber() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            View form = openFromProfile("personalData", "PersonalDataFragment").requireView();
            View phone = form.findViewById(id(form, "phoneInput"));
            fields(phone).get(0).setText("+7 900 12");
            StartSupport.settle();
            form.findViewById(id(form, "save")).performClick();
            StartSupport.settle();
            assertTrue(texts(phone).toString(), texts(phone).contains(form.getContext().getString(app.ids.R.string.error_invalid_phone)));
            assertTrue(screens(), form.isShown());
            fields(phone).get(0).setText("+7 900 765 43 21");
            StartSupport.settle();
            server.stop();
            form.findViewById(id(form, "save")).performClick();
            StartSupport.settle();
            StartSupport.settle();
            List<String> texts = texts(current().getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains(form.getContext().getString(app.resources.StringRes.error_common)));
        } finally {
            server.stop();
        }
    }

    /**
     * The checks: in the notebook's passenger editor, a first name erased and an international passport number cut
     * short each show the code's message for that field. His Russian international passport with a foreign
     * citizenship picked (Kazakhstan) and a birth date to come, Done leaves the editor open, its drawn screen showing
     * the document type's message on the document's field and the birth date's on the date's.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notebookPassengerEditorRefusesAnEmptyNameAndAShortPassportNumber() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            tap(openFromProfile("notebook", "NotebookFragment").requireView(), "Petrov Ivan");
            View editor = screen("FennoNixFragment").requireView();
            for (EditText field : fields(editor)) {
                String text = field.getText().toString();
                if (text.equalsIgnoreCase("Ivan")) field.setText("");
                if (text.equals("751234567")) field.setText("7512");
            }
            StartSupport.settle();
            List<String> texts = texts(editor);
            assertTrue(texts.toString(), texts.contains(editor.getContext().getString(app.ids.R.string.nameEmptyError)));
            assertTrue(texts.toString(), texts.contains(editor.getContext().getString(app.ids.R.string.invalidPassportRuInternationalFormatError)));

            touch(control(openCitizenships(editor), "Kazakhstan"));
            java.util.Calendar date = java.util.Calendar.getInstance();
            date.add(java.util.Calendar.YEAR, 1);
            // the date as its picker sets it
            ((ru.zenvinex.bottomsheetpopup.dateBottomSheet.DateInputView) editor.findViewById(id(editor, "birthdateSelector"))).setDate(date.getTime());
            StartSupport.settle();
            touch(editor.findViewById(id(editor, "actionDone")));
            assertTrue(screens(), editor.isShown());
            BookingJobsTest.drawn(editor.getRootView());
            View documentType = editor.findViewById(id(editor, "documentTypeSelector"));
            assertTrue(texts(documentType).toString(), texts(documentType).contains(editor.getContext().getString(app.ids.R.string.incorrectDocumentTypeError)));
            View birthdate = editor.findViewById(id(editor, "birthdateSelector"));
            assertTrue(texts(birthdate).toString(), texts(birthdate).contains(editor.getContext().getString(app.ids.R.string.birthdateEmptyError)));
        } finally {
            server.stop();
        }
    }

    /**
     * The checks: the new-password form of a reset link refuses a password without a capital letter with the
     * password rule's own text; for a link whose token the stand-in does not know, its refusal shows on the field.
     */
    @Test
    public void resetLinkRefusesAWeakPasswordAndAnUnknownToken() throws Exception {
        StubServer server = StartSupport.startServer();
        try {
            Activity activity = openLink("https://www.travel.example/user/reset_password/reset-000000");
            View form = screen("BookingFragment").requireView();
            View password = form.findViewById(id(form, "passwordLayout"));
            submitNewPassword(form, "newjourney5");
            assertTrue(texts(password).toString(), texts(password).contains(activity.getString(app.ids.R.string.NO_UPPER_CASE)));
            submitNewPassword(form, "NewJourney5");
            StartSupport.settle();
            assertTrue(texts(password).toString(), texts(password).contains("PasswordResetTokenExpired"));
        } finally {
            server.stop();
        }
    }
}
