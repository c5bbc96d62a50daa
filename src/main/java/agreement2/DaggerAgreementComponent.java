/*
 * Builds the agreement screen's graph with no modules of its own. factory() returns a builder
 * whose create takes the AgreementDeps, and all bindings are read from those deps. Each provider
 * class wraps the deps and, on every get(), calls one deps getter and requires a non-null result;
 * nothing is cached. The providers feed RequestBuilderFactory, which BuilderProvider turns into
 * the provider of the view model factory. inject only sets the fragment's router.
 */
package agreement2;

import agreement.AgreementRouter;
import agreement.AgreementViewModel;
import agreement.BuilderProvider;
import agreement.RequestBuilderFactory;
import app.agreement.AgreementDecorator;
import app.html.StringConverter;
import app.locale.LocaleSettingSupplier;
import booking.payment.BookingAndPaymentDataSource;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;
import dependencies.FeatureDependencies;
import environment.AppEnvironmentRepository;
import javax.inject.Provider;

/**
 * The agreement screen's graph, built from the AgreementDeps of the host that shows it. It has no
 * modules: every binding is read from those deps.
 */
public final class DaggerAgreementComponent {
  /**
   * The graph is built only through factory().
   */
  private DaggerAgreementComponent() {
  }

  public static AgreementComponent.ComponentBuilder factory() {
    return new Factory();
  }

  private static final class Factory implements AgreementComponent.ComponentBuilder {
    @Override
    public AgreementComponent create(AgreementDeps deps) {
      // A null deps fails at once with a NullPointerException, not later at the first lookup.
      Preconditions.checkNotNull(deps);
      return new AgreementComponentImpl(deps);
    }
  }

  /**
   * Holds the deps for the bindings read straight from them. The providers built in initialize
   * serve the view model factory.
   */
  private static final class AgreementComponentImpl implements AgreementComponent {
    private final AgreementDeps agreementDeps;

    private final AgreementComponentImpl agreementComponentImpl = this;

    /**
     * Each of these providers calls its deps getter again on every get().
     */
    private javax.inject.Provider<AgreementRouter> agreementRouterProvider;

    private javax.inject.Provider<StringConverter> stringConverterProvider;

    private javax.inject.Provider<AgreementDecorator> agreementDecoratorProvider;

    private javax.inject.Provider<BookingAndPaymentDataSource> bookingAndPaymentDataSourceProvider;

    private javax.inject.Provider<FeatureDependencies> featureDependenciesProvider;

    /**
     * Built once, in initialize, from the five providers above.
     */
    private RequestBuilderFactory requestBuilderFactory;

    private javax.inject.Provider<AgreementViewModel.Factory> factoryProvider;

    /**
     * initialize must run after the deps are stored. The component is fully built once the
     * constructor returns.
     */
    private AgreementComponentImpl(AgreementDeps agreementDepsParam) {
      this.agreementDeps = agreementDepsParam;
      initialize(agreementDepsParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AgreementDeps agreementDepsParam) {
      this.agreementRouterProvider = new AgreementRouterProvider(agreementDepsParam);
      this.stringConverterProvider = new StringConverterProvider(agreementDepsParam);
      this.agreementDecoratorProvider = new AgreementDecoratorProvider(agreementDepsParam);
      this.bookingAndPaymentDataSourceProvider = new BookingAndPaymentDataSourceProvider(agreementDepsParam);
      this.featureDependenciesProvider = new FeatureDependenciesProvider(agreementDepsParam);
      // Providers are passed rather than values, so no deps getter is called here. They are called
      // whenever the factory asks its providers.
      this.requestBuilderFactory = RequestBuilderFactory.create(agreementRouterProvider, stringConverterProvider, agreementDecoratorProvider, bookingAndPaymentDataSourceProvider, featureDependenciesProvider);
      // The provider behind getViewModelFactory.
      this.factoryProvider = BuilderProvider.provideBuilder(requestBuilderFactory);
    }

    @Override
    public AgreementViewModel.Factory getViewModelFactory() {
      // Each call goes through factoryProvider.get().
      return factoryProvider.get();
    }

    @Override
    public AppEnvironmentRepository getAppEnvironmentRepository() {
      // Read from the deps on every call. A null from the deps throws a NullPointerException.
      return Preconditions.checkNotNullFromComponent(agreementDeps.getLocationService());
    }

    @Override
    public LocaleSettingSupplier getLocaleSettingSupplier() {
      // Read from the deps on every call, and checked non-null the same way.
      return Preconditions.checkNotNullFromComponent(agreementDeps.getAnalytics());
    }

    @Override
    public void inject(AgreementFragment target) {
      injectAgreementFragment(target);
    }

    @CanIgnoreReturnValue
    private AgreementFragment injectAgreementFragment(AgreementFragment instance) {
      // The router is read from the deps at injection time and passed to the fragment's setter.
      // Nothing else is injected.
      instance.setRouter(Preconditions.checkNotNullFromComponent(agreementDeps.getRouterFactory()));
      return instance;
    }

    /**
     * Each provider below follows one pattern: get() calls one deps getter and throws if it
     * returns null.
     */
    private static final class AgreementRouterProvider implements javax.inject.Provider<AgreementRouter> {
      private final AgreementDeps agreementDeps;

      AgreementRouterProvider(AgreementDeps agreementDeps) {
        this.agreementDeps = agreementDeps;
      }

      @Override
      public AgreementRouter get() {
        return Preconditions.checkNotNullFromComponent(agreementDeps.getAgreementRouter());
      }
    }

    private static final class StringConverterProvider implements javax.inject.Provider<StringConverter> {
      private final AgreementDeps agreementDeps;

      StringConverterProvider(AgreementDeps agreementDeps) {
        this.agreementDeps = agreementDeps;
      }

      @Override
      public StringConverter get() {
        return Preconditions.checkNotNullFromComponent(agreementDeps.getNavigator());
      }
    }

    private static final class AgreementDecoratorProvider implements javax.inject.Provider<AgreementDecorator> {
      private final AgreementDeps agreementDeps;

      AgreementDecoratorProvider(AgreementDeps agreementDeps) {
        this.agreementDeps = agreementDeps;
      }

      @Override
      public AgreementDecorator get() {
        return Preconditions.checkNotNullFromComponent(agreementDeps.getPriceFormatter());
      }
    }

    private static final class BookingAndPaymentDataSourceProvider implements javax.inject.Provider<BookingAndPaymentDataSource> {
      private final AgreementDeps agreementDeps;

      BookingAndPaymentDataSourceProvider(AgreementDeps agreementDeps) {
        this.agreementDeps = agreementDeps;
      }

      @Override
      public BookingAndPaymentDataSource get() {
        return Preconditions.checkNotNullFromComponent(agreementDeps.getSessionStore());
      }
    }

    private static final class FeatureDependenciesProvider implements javax.inject.Provider<FeatureDependencies> {
      private final AgreementDeps agreementDeps;

      FeatureDependenciesProvider(AgreementDeps agreementDeps) {
        this.agreementDeps = agreementDeps;
      }

      @Override
      public FeatureDependencies get() {
        return Preconditions.checkNotNullFromComponent(agreementDeps.getPushRegistry());
      }
    }
  }
}
