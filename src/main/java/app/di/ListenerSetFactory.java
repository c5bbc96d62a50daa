/*
 * Provides a MessageSource of OfferList items, obtained from
 * LocalizationModule3.provideLocalizationState given a LocalizationSettingComponent.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.booking.cart.OfferList;
import app.messaging.MessageSource;
import localization.LocalizationSettingComponent;
import javax.inject.Provider;

public final class ListenerSetFactory implements Factory<MessageSource<OfferList>> {
    private final Provider<LocalizationSettingComponent> serviceProvider;

    public ListenerSetFactory(Provider<LocalizationSettingComponent> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public MessageSource<OfferList> get() {
        // The component is fetched from its provider on every call and nothing is stored, so
        // caching depends on that provider and the module.
        return newInstance(this.serviceProvider.get());
    }

    public static ListenerSetFactory create(Provider<LocalizationSettingComponent> serviceProvider) {
        return new ListenerSetFactory(serviceProvider);
    }

    public static MessageSource<OfferList> newInstance(LocalizationSettingComponent serviceProvider) {
        // A null from the module becomes an exception.
        return Preconditions.checkNotNullFromProvides(LocalizationModule3.provideLocalizationState(serviceProvider));
    }
}
