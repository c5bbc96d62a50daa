/*
 * Builds RailwayFeature instances from FeatureDependencies plus a boolean flag. The component's
 * initialize wires adapter providers that read sources from FeatureDependencies, then builds the
 * carriage-info and passengers epics, a state store combining both epics and the flag, a tariff
 * resolver and a places supplier, each wrapped in DoubleCheck so it is created once per component.
 * Three accessors return those cached objects; getNavigationDependency instead builds a new
 * DefaultTariffProvider on every call.
 */
package app.di.component4;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import accountlink.di.FeatureDependencies;
import app.booking.sources.BookingSource;
import app.booking.sources.PassengerSource;
import app.booking.sources.ProductSource;
import app.booking.sources.SegmentPriceSource;
import app.logging.AppLogger;
import app.providers.ChildFareRule;
import app.providers.CompositeFactory;
import app.providers.ContiguousPlaceRule;
import app.providers.DefaultTariffProvider;
import app.providers.InfantDateRule;
import app.providers.PlaceProductsSupplier;
import app.providers.PlacesCompletable;
import app.providers.SeatAssigner;
import app.providers.SeniorAgeRule;
import app.providers.TariffProvider;
import app.providers.TeenFareRule;
import app.railway.epics.CarriageInfoEpic;
import app.railway.epics.CarriageInfoEpicFactory;
import app.railway.epics.PassengersEpic;
import app.railway.epics.PassengersEpicFactory;
import app.railway.epics.RailwayStateStore;
import railway.tariff.RailwayTariffResolver;

public final class ComponentFactory {
  /**
   * Each call returns a new stateless builder.
   */
  public static RailwayFeature.Factory builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements RailwayFeature.Factory {
    @Override
    public RailwayFeature create(FeatureDependencies featureDependencies, boolean booleanValue) {
      // A null dependencies object throws NullPointerException before the component is built.
      Preconditions.checkNotNull(featureDependencies);
      Preconditions.checkNotNull(booleanValue);
      // The flag is boxed to Boolean when passed to the component constructor.
      return new ComponentImpl(featureDependencies, booleanValue);
    }
  }

  /**
   * Caching is per instance: a second component built from the same inputs creates its own epics
   * and store.
   */
  private static final class ComponentImpl implements RailwayFeature {
    private final ComponentImpl self = this;

    private Provider<AppLogger> appLoggerProvider;

    private Provider<SegmentPriceSource> segmentPriceSourceProvider;

    private Provider<BookingSource> bookingSourceProvider;

    private Provider<ProductSource> productSourceProvider;

    private Provider<CarriageInfoEpic> carriageInfoEpicProvider;

    private Provider<PassengerSource> passengerSourceProvider;

    private Provider<PassengersEpic> passengersEpicProvider;

    private Provider<Boolean> enabledProvider;

    private Provider<RailwayStateStore> railwayStateStoreProvider;

    private Provider<RailwayTariffResolver> railwayTariffResolverProvider;

    private Provider<PlaceProductsSupplier> placeProductsSupplierProvider;

    /**
     * Creates a fresh provider and six fresh rule objects per call, so no rule state is shared
     * between callers.
     */
    private DefaultTariffProvider createHelper() {
      return new DefaultTariffProvider(new ChildFareRule(), new SeniorAgeRule(), new TeenFareRule(), new ContiguousPlaceRule(), new InfantDateRule(), new SeatAssigner());
    }

    private void initialize(final FeatureDependencies featureDependencies,
        final Boolean booleanValue) {
      // The adapters below hold only the dependencies reference and fetch from it on each get.
      this.appLoggerProvider = new AppLoggerProvider(featureDependencies);
      this.segmentPriceSourceProvider = new SegmentPriceSourceProvider(featureDependencies);
      this.bookingSourceProvider = new BookingSourceProvider(featureDependencies);
      this.productSourceProvider = new ProductSourceProvider(featureDependencies);
      // Built once on first use and handed to the state store.
      this.carriageInfoEpicProvider = DoubleCheck.provider(CarriageInfoEpicFactory.create(appLoggerProvider, segmentPriceSourceProvider, bookingSourceProvider, productSourceProvider));
      this.passengerSourceProvider = new PassengerSourceProvider(featureDependencies);
      this.passengersEpicProvider = DoubleCheck.provider(PassengersEpicFactory.create(appLoggerProvider, passengerSourceProvider));
      // The flag is fixed at construction; every get returns the same boxed value.
      this.enabledProvider = InstanceFactory.create(booleanValue);
      // The state store is created once from the cached epics and flag, and the same instance is
      // returned by getAnalyticsDependency and passed to the places supplier.
      this.railwayStateStoreProvider = DoubleCheck.provider(StateFactory.create(carriageInfoEpicProvider, passengersEpicProvider, enabledProvider));
      // The resolver factory takes no inputs, so it depends on nothing from FeatureDependencies.
      this.railwayTariffResolverProvider = DoubleCheck.provider(RailwayTariffResolverFactory.create());
      // The supplier combines the product source with the shared state store;
      // getRepositoryDependency exposes it as PlacesCompletable.
      this.placeProductsSupplierProvider = DoubleCheck.provider(CompositeFactory.create(productSourceProvider, railwayStateStoreProvider));
    }

    @Override
    public RailwayTariffResolver getViewDependency() {
      return railwayTariffResolverProvider.get();
    }

    @Override
    public PlacesCompletable getRepositoryDependency() {
      return placeProductsSupplierProvider.get();
    }

    @Override
    public TariffProvider getNavigationDependency() {
      // Not cached, unlike the other accessors; two calls give two distinct objects.
      return createHelper();
    }

    @Override
    public RailwayStateStore getAnalyticsDependency() {
      return railwayStateStoreProvider.get();
    }

    private ComponentImpl(final FeatureDependencies featureDependencies,
        final Boolean booleanValue) {
      initialize(featureDependencies, booleanValue);
    }

    /**
     * Each get calls getAppLog again and throws NullPointerException if it returns null.
     */
    private static final class AppLoggerProvider implements Provider<AppLogger> {
      private final FeatureDependencies featureDependencies;

      AppLoggerProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public AppLogger get() {
        return Preconditions.checkNotNullFromComponent(featureDependencies.getAppLog());
      }
    }

    /**
     * SegmentPriceSource comes from getCarriageInfoRepository, with the same null check.
     */
    private static final class SegmentPriceSourceProvider implements Provider<SegmentPriceSource> {
      private final FeatureDependencies featureDependencies;

      SegmentPriceSourceProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public SegmentPriceSource get() {
        return Preconditions.checkNotNullFromComponent(featureDependencies.getCarriageInfoRepository());
      }
    }

    /**
     * BookingSource comes from getBookingDependency, with null rejected.
     */
    private static final class BookingSourceProvider implements Provider<BookingSource> {
      private final FeatureDependencies featureDependencies;

      BookingSourceProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public BookingSource get() {
        return Preconditions.checkNotNullFromComponent(featureDependencies.getBookingDependency());
      }
    }

    /**
     * ProductSource comes from getProductsCartDependency; it is read by both the carriage-info
     * epic and the places supplier.
     */
    private static final class ProductSourceProvider implements Provider<ProductSource> {
      private final FeatureDependencies featureDependencies;

      ProductSourceProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public ProductSource get() {
        return Preconditions.checkNotNullFromComponent(featureDependencies.getProductsCartDependency());
      }
    }

    /**
     * PassengerSource comes from getPassengersDependency and is used only by the passengers epic.
     */
    private static final class PassengerSourceProvider implements Provider<PassengerSource> {
      private final FeatureDependencies featureDependencies;

      PassengerSourceProvider(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
      }

      @Override
      public PassengerSource get() {
        return Preconditions.checkNotNullFromComponent(featureDependencies.getPassengersDependency());
      }
    }
  }
}
