package app.di;

import af.d_2;
import af.g_2;
import app.booking.cart.OfferList;
import app.messaging.MessageSource;
import localization.LocalizationSettingComponent;
import rh.a_2;

/**
 * Supplies MessageSource<OfferList> from a LocalizationSettingComponent; the component is looked
 * up again on every get().
 */
public final class ListenerSetFactory implements d_2<MessageSource<OfferList>> {
    private final a_2<LocalizationSettingComponent> serviceProvider;

    public ListenerSetFactory(a_2<LocalizationSettingComponent> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public MessageSource<OfferList> get() {
        return newInstance(this.serviceProvider.get());
    }

    public static ListenerSetFactory create(a_2<LocalizationSettingComponent> serviceProvider) {
        return new ListenerSetFactory(serviceProvider);
    }

    public static MessageSource<OfferList> newInstance(LocalizationSettingComponent serviceProvider) {
        return g_2.d(LocalizationModule3.provideLocalizationSettingsStore(serviceProvider));
    }
}
