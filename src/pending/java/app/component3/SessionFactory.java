package app.component3;

import af.d_2;
import af.g_2;
import rh.a_2;
import app.filters.DateFormatter;
import app.filters.FiltersHolder;

/**
 * Keeps the provider rather than the holder, so the FiltersHolder is fetched at each get() and not
 * at wiring time.
 */
public final class SessionFactory implements d_2<DateFormatter> {
    private final a_2<FiltersHolder> resolverProvider;

    public SessionFactory(a_2<FiltersHolder> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    public static SessionFactory create(a_2<FiltersHolder> resolverProvider) {
        return new SessionFactory(resolverProvider);
    }

    /**
     * Static, so a DateFormatter can be built directly from a holder without any provider.
     */
    public static DateFormatter provideTicketService(FiltersHolder resolver) {
        return g_2.d(ServiceDefaults.defaults.provideDateFormatter(resolver));
    }

    @Override
    public DateFormatter get() {
        return provideTicketService(resolverProvider.get());
    }
}
