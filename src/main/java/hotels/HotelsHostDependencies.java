package hotels;

import account.AccountView;
import account.api.AccountApi2;
import analytics2.HotelSearchListener;
import app.deps5.MainDeps;
import app.di15.Dependencies;
import app.filters.DateFormatter;
import app.hotel.link.DestinationResolver;
import app.hotel.link.LinkFactory;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.locale2.Connectivity;
import app.locale2.Preferences;
import app.navigation.AppNavigator;
import app.search.form2.SearchFormStore;
import connectivity.ConnectivityMonitor;
import environment.AppEnvironmentRepository;
import kotlinx.datetime.Clock;
import mainscreen.MainScreenAnalytics;
import suggest.GeoSuggests;
import vallatec.VallaTec;

/**
 * The hotel screens' dependencies (app.di15.Dependencies, what their injector takes from the host)
 * from the application's graph, each by its declared type.
 */
final class HotelsHostDependencies implements Dependencies {

    private final MainDeps root;

    HotelsHostDependencies(MainDeps root) {
        this.root = root;
    }

    @Override public AccountView getAccount() { return root.getSessionManager(); }
    @Override public LocaleSettingSupplier getApi2() { return root.getLocaleSettingSupplier(); }
    @Override public DateFormatter getBookingRouter() { return root.getDateFormatter(); }
    @Override public Clock getClock() { return Clock.System.INSTANCE; }
    @Override public LocalizationSettingSupplier getCurrencyConverter() { return root.getLocalizationSettingSupplier(); }
    @Override public LinkFactory getHttpClient2() { return root.getLinkFactory(); }
    @Override public MainScreenAnalytics getLocalization2() { return root.getMainScreenAnalytics(); }
    @Override public AccountApi2 getLocalization3() { return root.getLocalization3(); }
    @Override public Connectivity getNetworkClient3() { return root.getAnalytics(); }
    @Override public SearchFormStore getNotificationCenter() { return root.getSearchFormStore(); }
    @Override public GeoSuggests getPaymentGateway() { return root.getGeoSuggests(); }
    @Override public AppEnvironmentRepository getProvideLocationService() { return root.getEnvironmentRepository(); }
    @Override public HotelSearchListener getHotelSearchListener() { return root.getHotelSearchListener(); }
    @Override public AppNavigator getRemoteConfig() { return root.getAppNavigator(); }
    @Override public DestinationResolver getSearchRepository() { return root.getDestinationResolver(); }
    @Override public VallaTec getSessionStorage() { return root.getVallaTec(); }
    @Override public ConnectivityMonitor getAnalyticsEvents() { return root.getConnectivityMonitor(); }
    @Override public Preferences getSettings() { return root.getSettings(); }
}
