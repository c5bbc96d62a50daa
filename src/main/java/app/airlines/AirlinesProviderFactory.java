/*
 * Supplies AirlineNamesProvider to the graph. get resolves the booking repository and then the
 * config repository from their providers and passes both to newInstance, which is the one place
 * that calls the constructor, so code that already holds both values can call newInstance directly
 * without providers.
 */
package app.airlines;

import app.booking3.AirlineNamesProvider;
import app.config5.AppConfigRepo;
import app.order.domain.BookingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AirlineNamesProvider on each get(), from the booking repository and the app config
 * that its providers hand out at that moment.
 */
public final class AirlinesProviderFactory implements Factory<AirlineNamesProvider> {
    private final Provider<BookingRepository> bookingRepoProvider;

    private final Provider<AppConfigRepo> appConfigurationRepoProvider;

    public AirlinesProviderFactory(Provider<BookingRepository> bookingRepoProvider,
            Provider<AppConfigRepo> appConfigurationRepoProvider) {
        this.bookingRepoProvider = bookingRepoProvider;
        this.appConfigurationRepoProvider = appConfigurationRepoProvider;
    }

    /**
     * This static shorthand takes the same arguments in the same order as the constructor.
     */
    public static AirlinesProviderFactory create(Provider<BookingRepository> bookingRepoProvider,
            Provider<AppConfigRepo> appConfigurationRepoProvider) {
        return new AirlinesProviderFactory(bookingRepoProvider, appConfigurationRepoProvider);
    }

    @Override
    public AirlineNamesProvider get() {
        // Both providers are read on every call, and nothing is kept between calls.
        return newInstance(bookingRepoProvider.get(), appConfigurationRepoProvider.get());
    }

    public static AirlineNamesProvider newInstance(BookingRepository bookingRepo, AppConfigRepo appConfigurationRepo) {
        return new AirlineNamesProvider(bookingRepo, appConfigurationRepo);
    }
}
