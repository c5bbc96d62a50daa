/*
 * Supplies the SearchSessionIdHolder returned by SearchComponentDefaults.Defaults.dependencies(),
 * through one shared factory object reached with instance().
 */
package app.component3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.search.impl.SearchSessionIdHolder;

public final class ServiceFactory implements Factory<SearchSessionIdHolder> {

    public static ServiceFactory instance() {
        return ServiceFactoryHolder.instance();
    }

    public static SearchSessionIdHolder provideAuthService() {
        return Preconditions.checkNotNullFromProvides(SearchComponentDefaults.Defaults.dependencies());
    }

    @Override
    public SearchSessionIdHolder get() {
        // Each get() goes back to SearchComponentDefaults.Defaults.dependencies(). Whether that returns the
        // same object each time is decided there.
        return provideAuthService();
    }

    /**
     * The holder class is not initialized until instance() is first called, and JVM class
     * initialization creates INSTANCE exactly once, even with concurrent callers.
     */
    private static final class ServiceFactoryHolder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        static ServiceFactory instance() {
            return INSTANCE;
        }
    }
}
