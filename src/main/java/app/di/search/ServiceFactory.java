/*
 * Supplies ItineraryMapper, which needs no dependencies: get makes a new mapper on each call,
 * while the factory itself is one shared instance.
 */
package app.di.search;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ItineraryMapper> {
    public static ServiceFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ItineraryMapper createService() {
        return new ItineraryMapper();
    }

    @Override
    public ItineraryMapper get() {
        return createService();
    }

    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, which happens through getInstance.
         */
        private static final ServiceFactory instance = new ServiceFactory();

        static ServiceFactory getInstance() {
            return instance;
        }
    }
}
