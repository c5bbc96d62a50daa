/*
 * Assembles a new SearchFormPresenter on each get() from eleven collaborators: form state, search
 * launching, route, reset, departure and query updates, the search repository, localization, date
 * formatting, app config and search actions. The constructor and create only record the eleven
 * providers, and nothing is resolved until get(). newInstance is the provider-free path and takes
 * already-built values in the same order.
 */
package app.searchform2;

import dagger.internal.Factory;

import app.config5.AppConfigRepo;
import app.filters.DateFormatter;
import app.locale.LocalizationSettingSupplier;
import app.search3.DepartureUpdater;
import app.search3.RouteUpdater;
import app.search3.SearchFormResetter;
import app.search3.SearchFormStateProvider;
import app.search3.SearchLauncher;
import app.search3.SearchQuerySetter;

import javax.inject.Provider;

import search.state.SearchActions;

import search3.SearchRepository;

public final class PresenterFactory implements Factory<SearchFormPresenter> {
  /**
   * Fields are numbered by the position their value takes in the SearchFormPresenter constructor,
   * first through eleventh.
   */
  private final Provider<SearchFormStateProvider> firstProvider;

  private final Provider<SearchLauncher> secondProvider;

  private final Provider<RouteUpdater> thirdProvider;

  private final Provider<SearchFormResetter> fourthProvider;

  private final Provider<DepartureUpdater> fifthProvider;

  private final Provider<SearchQuerySetter> sixthProvider;

  private final Provider<SearchRepository> seventhProvider;

  private final Provider<LocalizationSettingSupplier> eighthProvider;

  private final Provider<DateFormatter> ninthProvider;

  private final Provider<AppConfigRepo> tenthProvider;

  private final Provider<SearchActions> eleventhProvider;

  /**
   * All eleven parameter types differ, so swapping two arguments in the create call below is a
   * compile error rather than a silent miswiring.
   */
  public PresenterFactory(Provider<SearchFormStateProvider> firstProvider,
      Provider<SearchLauncher> secondProvider, Provider<RouteUpdater> thirdProvider,
      Provider<SearchFormResetter> fourthProvider, Provider<DepartureUpdater> fifthProvider,
      Provider<SearchQuerySetter> sixthProvider, Provider<SearchRepository> seventhProvider,
      Provider<LocalizationSettingSupplier> eighthProvider, Provider<DateFormatter> ninthProvider,
      Provider<AppConfigRepo> tenthProvider, Provider<SearchActions> eleventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
  }

  public static PresenterFactory create(Provider<SearchFormStateProvider> firstProvider,
      Provider<SearchLauncher> secondProvider, Provider<RouteUpdater> thirdProvider,
      Provider<SearchFormResetter> fourthProvider, Provider<DepartureUpdater> fifthProvider,
      Provider<SearchQuerySetter> sixthProvider, Provider<SearchRepository> seventhProvider,
      Provider<LocalizationSettingSupplier> eighthProvider, Provider<DateFormatter> ninthProvider,
      Provider<AppConfigRepo> tenthProvider, Provider<SearchActions> eleventhProvider) {
    return new PresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider);
  }

  /**
   * Every parameter here is a resolved value, not a provider. They reach the presenter constructor
   * in declaration order, first to eleventh.
   */
  public static SearchFormPresenter newInstance(SearchFormStateProvider first,
      SearchLauncher second, RouteUpdater thirdProvider, SearchFormResetter fourthProvider,
      DepartureUpdater fifthProvider, SearchQuerySetter sixthProvider,
      SearchRepository seventhProvider, LocalizationSettingSupplier eighthProvider,
      DateFormatter ninthProvider, AppConfigRepo tenthProvider, SearchActions eleventhProvider) {
    return new SearchFormPresenter(first, second, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider);
  }

  @Override
  public SearchFormPresenter get() {
    // Java evaluates these get() calls left to right, so the SearchFormStateProvider provider is
    // called first and the SearchActions provider last. If any get() throws, the later providers
    // are not called and no presenter is built. Each call yields a distinct presenter; whether the
    // eleven collaborators are shared between presenters depends on the providers.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get(), tenthProvider.get(), eleventhProvider.get());
  }
}
