/*
 * Builds ApiComponent instances from an ExternalDependencies object. The nested component's
 * constructor runs initialize and then initialize2, each storing providers in fields; most are
 * wrapped in DoubleCheck so their object is created on the first get and then reused for the life
 * of that component. Objects owned by ExternalDependencies enter through small adapter providers
 * that read them on each get and reject null. The public accessors only call get on the stored
 * providers, so nothing is built until it is first requested.
 */
package api.config;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import cyrovia.di.AncOrderTokenStore;
import cyrovia.di.AncOrderTokenStoreFactory;
import cyrovia.di.CyroviaApi;
import cyrovia.di.CyroviaApiFactory;
import cyrovia.di.CyroviaSource;
import cyrovia.di.ExternalDependencies;
import cyrovia.di.PassengersStore;
import cyrovia.di.PassengersStoreFactory;

import app.ancillary.AncillaryApplier;
import app.ancillary.AncillaryApplyUseCase;
import app.ancillary.AncillaryApplyUseCaseFactory;
import app.ancillary.AncillaryGroupsLoader;
import app.ancillary.AncillaryGroupsLoaderFactory;
import app.ancillary.CartInitializer;
import app.ancillary.CartInitializerFactory;
import app.ancillary.CartProvider;
import app.ancillary.CartRepoHolder;
import app.ancillary.CartRepoHolderFactory;
import app.ancillary.CartRepoWrapper;
import app.ancillary.CartRepoWrapperFactory;
import app.ancillary.Preferences;

import app.cart3.CartProductsRepository;
import cartdata.CartRepository;
import app.cart3.CategoriesRepository;
import app.cart3.FiveDependencyFactory;
import app.cart3.CartProductsRepositoryFactory;
import app.cart3.OfferMapper;
import app.cart3.ThreeDependencyFactory;
import app.cart3.TwoDependencyFactory;

import app.tools.ComponentFactory;
import app.tools.FilterConfig;
import app.tools.ProductFilter;

import booking.core.CartSource;
import booking.core.CartStore;
import booking.core.PassengerProductsSource;
import booking.core.ProductCategoryRepository;

import baseurl.BaseUrl;
import baseurl.BaseUrlConfig;

import network.RetrofitFactory;

import order.mapping.OrderItemMapper;
import order.mapping.OrderItemMapperFactory;
import order.mapping.OrderMapper;
import order.mapping.OrderMapperFactory;

import app.logging.AppLogger;

public final class FeatureComponentFactory {
  /**
   * Returns a new stateless builder on every call; components made from it share no providers.
   */
  public static ApiComponent.ComponentFactory factory() {
    return new FeatureComponentBuilder();
  }

  private static final class FeatureComponentBuilder implements ApiComponent.ComponentFactory {
    @Override
    public ApiComponent create(ExternalDependencies externalDependencies) {
      // A null dependencies object fails here with NullPointerException before any provider is
      // wired.
      Preconditions.checkNotNull(externalDependencies);
      return new FeatureComponent(externalDependencies);
    }
  }

  /**
   * Scoped objects are shared within one component instance only; two components built from the
   * same dependencies hold separate copies.
   */
  private static final class FeatureComponent implements ApiComponent {
    private final FeatureComponent self = this;

    private Provider<Preferences> preferencesProvider;

    private Provider<CartInitializer> cartInitializerProvider;

    private Provider<CartProvider> cartProviderProvider;

    private Provider<AppLogger> appLoggerProvider;

    private Provider AncOrderTokenStore2Provider;

    private Provider passengersStoreProvider;

    private Provider<AncillaryApplyUseCase> ancillaryApplyUseCaseProvider;

    private Provider<AncillaryApplier> ancillaryApplierProvider;

    private Provider<BaseUrlConfig> baseUrlConfigProvider;

    private Provider<BaseUrl> baseUrlProvider;

    private Provider<RetrofitFactory> retrofitFactoryProvider;

    private Provider<CyroviaApi> cyroviaApiProvider;

    private Provider<CyroviaSource> cyroviaSourceProvider;

    private Provider<FilterConfig> filterConfigProvider;

    private Provider<ProductFilter> productFilterProvider;

    private Provider<OfferMapper> offerMapperProvider;

    private Provider<OrderItemMapper> orderItemMapperProvider;

    private Provider<OrderMapper> orderMapperProvider;

    private Provider<CartRepository> cartRepositoryProvider;

    private Provider<CartRepoWrapper> cartRepoWrapperProvider;

    private Provider<Object> cartRepoWrapper5Provider;

    private Provider<CartRepoHolder> cartRepoHolderProvider;

    private Provider<Object> cartRepoHolder3Provider;

    private Provider<CategoriesRepository> categoriesRepositoryProvider;

    private Provider<PassengerProductsSource> passengerProductsSourceProvider;

    private Provider<CartProductsRepository> cartProductsRepositoryProvider;

    private Provider<AncillaryGroupsLoader> ancillaryGroupsLoaderProvider;

    // Bindings exposed under another type are scoped through raw providers.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ExternalDependencies externalDependencies) {
      // Factories below receive each field's current value as an argument, so every provider must
      // be assigned before a later line passes it on; moving a line above the one that sets its
      // input would pass null.
      this.appLoggerProvider = new AppLoggerProvider(externalDependencies);
      // One token store per component, shared by the ancillary use case, the cart repository, the
      // categories repository and the cart products repository.
      this.AncOrderTokenStore2Provider = DoubleCheck.provider(AncOrderTokenStoreFactory.create(appLoggerProvider));
      this.passengersStoreProvider = DoubleCheck.provider(PassengersStoreFactory.create());
      this.ancillaryApplyUseCaseProvider = AncillaryApplyUseCaseFactory.create(AncOrderTokenStore2Provider, passengersStoreProvider);
      // The unscoped use-case factory is wrapped here so ancillaryApplier() returns the same
      // AncillaryApplyUseCase object on every call.
      this.ancillaryApplierProvider = DoubleCheck.provider((Provider) ancillaryApplyUseCaseProvider);
      this.baseUrlConfigProvider = new BaseUrlConfigProvider(externalDependencies);
      // BaseUrlConfig is read only on the first get here; the resulting BaseUrl is then reused by
      // this component.
      this.baseUrlProvider = DoubleCheck.provider(ConverterFactory.create(baseUrlConfigProvider));
      this.retrofitFactoryProvider = new RetrofitFactoryProvider(externalDependencies);
      // The API client is created once, from the cached BaseUrl and the retrofit factory, and then
      // shared by all three repositories below.
      this.cyroviaApiProvider = DoubleCheck.provider(CyroviaApiFactory.create(baseUrlProvider, retrofitFactoryProvider));
      this.cyroviaSourceProvider = new CyroviaSourceProvider(externalDependencies);
      // FilterConfig itself is unscoped, but its only consumer here is the scoped product filter,
      // so it is requested just once per component.
      this.filterConfigProvider = ApiClientFactory.create(cyroviaSourceProvider);
      this.productFilterProvider = DoubleCheck.provider(app.tools.ComponentFactory.create(filterConfigProvider));
      // The offer mapper feeds both the order mapping chain and the cart products repository, so
      // both see the same instance.
      this.offerMapperProvider = DoubleCheck.provider(TwoDependencyFactory.create(appLoggerProvider, passengersStoreProvider));
      this.orderItemMapperProvider = DoubleCheck.provider(OrderItemMapperFactory.create(offerMapperProvider));
      this.orderMapperProvider = DoubleCheck.provider(OrderMapperFactory.create(orderItemMapperProvider));
      // This single cart repository backs both cartSource() and cartRepository(), so the two
      // accessors return the same object.
      this.cartRepositoryProvider = DoubleCheck.provider(FiveDependencyFactory.create(appLoggerProvider, cyroviaApiProvider, AncOrderTokenStore2Provider, productFilterProvider, orderMapperProvider));
      this.cartRepoWrapperProvider = CartRepoWrapperFactory.create(cartRepositoryProvider);
      this.cartRepoWrapper5Provider = DoubleCheck.provider((Provider) cartRepoWrapperProvider);
      this.cartRepoHolderProvider = CartRepoHolderFactory.create(cartRepositoryProvider);
      this.cartRepoHolder3Provider = DoubleCheck.provider((Provider) cartRepoHolderProvider);
      this.categoriesRepositoryProvider = ThreeDependencyFactory.create(appLoggerProvider, cyroviaApiProvider, AncOrderTokenStore2Provider);
      // Scoping here makes passengerProductsSource() and the groups loader share one categories
      // repository even though the factory on the previous line is unscoped.
      this.passengerProductsSourceProvider = DoubleCheck.provider((Provider) categoriesRepositoryProvider);
      // Shared by productCategoryRepository(), the groups loader and the cart initializer.
      this.cartProductsRepositoryProvider = DoubleCheck.provider(CartProductsRepositoryFactory.create(appLoggerProvider, cyroviaApiProvider, AncOrderTokenStore2Provider, offerMapperProvider, productFilterProvider));
      this.ancillaryGroupsLoaderProvider = AncillaryGroupsLoaderFactory.create(appLoggerProvider, passengerProductsSourceProvider, cartProductsRepositoryProvider);
      // preferences() therefore yields one AncillaryGroupsLoader per component, reached through
      // the Preferences type.
      this.preferencesProvider = DoubleCheck.provider((Provider) ancillaryGroupsLoaderProvider);
    }

    /**
     * Must run after initialize, since it reads the cart repository and cart products repository
     * providers assigned there.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize2(final ExternalDependencies externalDependencies) {
      this.cartInitializerProvider = CartInitializerFactory.create(cartRepositoryProvider, cartProductsRepositoryProvider);
      // The cart provider is the one CartInitializer created on first use and reused afterwards.
      this.cartProviderProvider = DoubleCheck.provider((Provider) cartInitializerProvider);
    }

    @Override
    public CartSource cartSource() {
      return cartRepositoryProvider.get();
    }

    @Override
    public ProductCategoryRepository productCategoryRepository() {
      return cartProductsRepositoryProvider.get();
    }

    @Override
    public AncillaryApplier ancillaryApplier() {
      return ancillaryApplierProvider.get();
    }

    @Override
    public CartProvider cartProvider() {
      return cartProviderProvider.get();
    }

    @Override
    public Preferences preferences() {
      return preferencesProvider.get();
    }

    @Override
    public PassengerProductsSource passengerProductsSource() {
      return passengerProductsSourceProvider.get();
    }

    @Override
    public CartStore cartRepository() {
      return cartRepositoryProvider.get();
    }

    private FeatureComponent(ExternalDependencies externalDependencies) {
      initialize(externalDependencies);
      initialize2(externalDependencies);
    }

    /**
     * Not cached: each get calls getAppLogger again and throws NullPointerException if it returns
     * null.
     */
    private static final class AppLoggerProvider implements Provider<AppLogger> {
      private final ExternalDependencies externalDependencies;

      AppLoggerProvider(ExternalDependencies externalDependencies) {
        this.externalDependencies = externalDependencies;
      }

      @Override
      public AppLogger get() {
        return Preconditions.checkNotNullFromComponent(externalDependencies.getAppLogger());
      }
    }

    /**
     * Same null-rejecting lookup for BaseUrlConfig; its only consumer is the scoped BaseUrl
     * provider, so it is read once per component.
     */
    private static final class BaseUrlConfigProvider implements Provider<BaseUrlConfig> {
      private final ExternalDependencies externalDependencies;

      BaseUrlConfigProvider(ExternalDependencies externalDependencies) {
        this.externalDependencies = externalDependencies;
      }

      @Override
      public BaseUrlConfig get() {
        return Preconditions.checkNotNullFromComponent(externalDependencies.getBaseUrlConfig());
      }
    }

    /**
     * Same null-rejecting lookup for RetrofitFactory, read once through the scoped API client
     * provider.
     */
    private static final class RetrofitFactoryProvider implements Provider<RetrofitFactory> {
      private final ExternalDependencies externalDependencies;

      RetrofitFactoryProvider(ExternalDependencies externalDependencies) {
        this.externalDependencies = externalDependencies;
      }

      @Override
      public RetrofitFactory get() {
        return Preconditions.checkNotNullFromComponent(externalDependencies.getRetrofitFactory());
      }
    }

    /**
     * Same lookup for CyroviaSource, reached only through the unscoped FilterConfig factory.
     */
    private static final class CyroviaSourceProvider implements Provider<CyroviaSource> {
      private final ExternalDependencies externalDependencies;

      CyroviaSourceProvider(ExternalDependencies externalDependencies) {
        this.externalDependencies = externalDependencies;
      }

      @Override
      public CyroviaSource get() {
        return Preconditions.checkNotNullFromComponent(externalDependencies.getCyroviaSource());
      }
    }
  }
}
