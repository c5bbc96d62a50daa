/*
 * Turns a FiltersHolder into a DateFormatter by passing it to
 * SearchComponentDefaults.Defaults.createSearchRepository; get() pulls the holder from its
 * provider on each call.
 */
package app.component3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.filters.DateFormatter;
import app.filters.FiltersHolder;

public final class SessionFactory implements Factory<DateFormatter> {
    private final Provider<FiltersHolder> resolverProvider;

    public SessionFactory(Provider<FiltersHolder> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    public static SessionFactory create(Provider<FiltersHolder> resolverProvider) {
        return new SessionFactory(resolverProvider);
    }

    /**
     * A null result from createSearchRepository is rejected rather than returned.
     */
    public static DateFormatter provideTicketService(FiltersHolder resolver) {
        return Preconditions.checkNotNullFromProvides(SearchComponentDefaults.Defaults.createSearchRepository(resolver));
    }

    @Override
    public DateFormatter get() {
        return provideTicketService(resolverProvider.get());
    }
}
