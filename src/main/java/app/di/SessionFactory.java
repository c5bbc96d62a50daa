/*
 * Builds a LinkFactory through DomainModule.provideSearchFormPresenter from six inputs: an
 * AccountView, a CityFetcher, a SearchFormStore, a LocaleSettingSupplier, a CountryDistinguisher
 * and an AppEnvironmentRepository. The class holds no providers and no state. The static provide
 * passes its arguments straight through and throws NullPointerException if the module returns
 * null.
 */
package app.di;

import account.AccountView;
import dagger.internal.Factory;
import app.hotel.link.CountryDistinguisher;
import app.hotel.link.LinkFactory;
import environment.AppEnvironmentRepository;
import suggestion.CityFetcher;
import app.locale.LocaleSettingSupplier;
import app.search.form2.SearchFormStore;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<LinkFactory> {
  @Override
  public LinkFactory get() {
    return provide(null, null, null, null, null, null);
  }

  public static LinkFactory provide(AccountView account, CityFetcher cityFetcher,
      SearchFormStore storage, LocaleSettingSupplier locale, CountryDistinguisher distinguisher,
      AppEnvironmentRepository settings) {
    return Preconditions.checkNotNullFromProvides(DomainModule.provideSearchFormPresenter(account, cityFetcher, storage, locale, distinguisher, settings));
  }
}
