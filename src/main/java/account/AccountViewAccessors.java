/*
 * Declares the account's cached data (bonus, profile, passengers, products, cards, linked social
 * profiles) and the flags that callers check before using it. AccountSessionManager keeps the
 * profile and passengers in memory and forwards bonus, products and social profiles to its
 * AccountManager, so a setter here changes what the next notification-driven reader sees.
 */
package account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.profile2.Profile;
import payment.card.BankCardJson;
import ru.zenvinex.api.account.model.account_get.Passenger;
import ru.zenvinex.api.account.model.products.Product;
import ru.zenvinex.api.remote.models.bonus.Bonus;
import ru.zenvinex.core.main.model.SocialNetworkProfile;

/**
 * The getters and setters of AccountView. Declared in Java, so that callers may read them both
 * as calls and as properties (account.getToken() and account.token).
 */
public interface AccountViewAccessors {
    @Nullable Bonus getBonus();
    void setBonus(@Nullable Bonus bonus);
    @Nullable Profile getProfile();
    void setProfile(@Nullable Profile profile);

    /**
     * In AccountSessionManager this is true only when a non-empty token exists and a profile has
     * been loaded.
     */
    boolean isProfileComplete();
    @NonNull List<Passenger> getPassengers();
    void setPassengers(@NonNull List<Passenger> passengers);

    @Nullable List<Product> getProducts();
    void setProducts(@Nullable List<Product> products);
    @Nullable List<BankCardJson> getContacts();
    void setContacts(@Nullable List<BankCardJson> contacts);

    @Nullable String getCity();
    long getLastUpdated();
    float getBalance();
    @Nullable String getAuthLogin();
    @Nullable String getFirstName();
    @Nullable String getLastName();
    @Nullable String getCountryCode();
    @Nullable String getBirthDate();

    boolean isSignedIn();
    /**
     * AccountSessionManager parses the account id, so an id such as "abc" or an empty one gives 0.
     */
    long getUserId();
    boolean isAccountLoaded();
    boolean isGuest();

    @Nullable List<SocialNetworkProfile> getSocialProfiles();
    void setSocialProfiles(@Nullable List<SocialNetworkProfile> socialProfiles);

    boolean isEmailConfirmed();
}
