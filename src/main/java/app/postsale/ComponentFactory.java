/*
 * Builds the post-sale ancillary component. builder() returns a builder whose build checks both
 * inputs and creates the implementation. Its constructor wraps every binding in a lazily created,
 * memoized provider, so nothing is made until something first asks for it. After that, each getter
 * and each dependent binding gets the same instance. The ancillary repository sits at the root:
 * the loader, the purchase tracker and the booking interactor all take that one instance.
 */
package app.postsale;

import ancillary.mapper.AncProductMapper;
import ancillary.mapper.ConfigFactory;
import ancillary.mapper.CompositeFactory;
import ancillary.mapper.OrderItemMapper;
import ancillary.mapper.ServiceFactory;
import ancillary.mapper.SingletonFactory;
import ancillary.mapper.WrapperFactory;
import ancillary3.BaggageAssembler;
import ancillary3.InsuranceAssembler;
import ancillary3.RegistrationStateBuilder;
import app.mainflow.component.ScreenComponents;
import cyrovia.flow.AncillaryMapping;
import cyrovia.flow.AncillaryRepository;
import cyrovia.flow.BookingInteractor;
import cyrovia.flow.CyroviaLoader;
import cyrovia.flow.PurchaseInteractor;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import online.selvevia.OnlineRegistrationsSource;
import ralvenex.RalveNexStore;
import ralvenex.RalveNexViewModel;

/**
 * PostsaleComponent in the form Dagger generates: PostsaleModule's bindings over the given
 * PostsaleDependencies and the screen's ScreenComponents, each held once per component.
 */
@DaggerGenerated
public final class ComponentFactory {
  /**
   * No instances; builder() is the only way in.
   */
  private ComponentFactory() {
  }

  public static PostsaleComponent.Builder builder() {
    // Each call gives a new builder, and each build gives a new component with its own instances.
    return new Builder();
  }

  private static final class Builder implements PostsaleComponent.Builder {
    @Override
    public PostsaleComponent build(PostsaleDependencies deps, ScreenComponents booking) {
      // A null input fails here, at build time, instead of later inside a provider.
      Preconditions.checkNotNull(deps);
      Preconditions.checkNotNull(booking);
      return new PostsaleComponentImpl(deps, booking);
    }
  }

  private static final class PostsaleComponentImpl implements PostsaleComponent {
    private final Provider<AncillaryRepository> ancillaryRepositoryProvider;

    private final Provider<CyroviaLoader> cyroviaLoaderProvider;

    private final Provider<PurchaseInteractor> purchaseInteractorProvider;

    private final Provider<RalveNexStore> ralveNexStoreProvider;

    private final Provider<RalveNexViewModel> ralveNexViewModelProvider;

    private final Provider<OnlineRegistrationsSource> onlineRegistrationsSourceProvider;

    private final Provider<AncillaryMapping> ancillaryMappingProvider;

    private final Provider<BookingInteractor> bookingInteractorProvider;

    private PostsaleComponentImpl(PostsaleDependencies deps, ScreenComponents booking) {
      // Each lambda reads only providers assigned above it, because Java requires a final field to
      // be definitely assigned before a lambda that reads it. Moving these lines can therefore
      // stop the class from compiling. The product mapper is made inside the lambda, is passed
      // both directly and wrapped into the item mapper, and belongs to this one repository. The
      // base URL provider is used for the REST API and is also passed to the repository itself.
      this.ancillaryRepositoryProvider = DoubleCheck.provider((Provider<AncillaryRepository>) () -> {
        AncProductMapper productMapper = ConfigFactory.wrap(SingletonFactory.createDefaults());
        OrderItemMapper itemMapper = WrapperFactory.wrap(productMapper);
        return PostsaleModule.provideAncRepo(CompositeFactory.compose(PostsaleModule.provideRestApi(Preconditions.checkNotNullFromComponent(deps.getBaseUrlProvider()), Preconditions.checkNotNullFromComponent(deps.getRetrofit())), Preconditions.checkNotNullFromComponent(deps.getBaseUrlProvider()), ServiceFactory.wrap(itemMapper), productMapper, itemMapper));
      });
      // The loader gets the memoized repository, so it shares state with every other user of that
      // repository.
      this.cyroviaLoaderProvider = DoubleCheck.provider((Provider<CyroviaLoader>) () -> PostsaleModule.provideAncSelection(ancillaryRepositoryProvider.get()));
      this.purchaseInteractorProvider = DoubleCheck.provider((Provider<PurchaseInteractor>) () -> PostsaleModule.provideAncTracker(ancillaryRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(deps.getAnalytics())));
      // The store needs no inputs, so the method reference is the whole factory.
      this.ralveNexStoreProvider = DoubleCheck.provider((Provider<RalveNexStore>) PostsaleModule::provideStoreSelectionDelegate);
      // The view model gets the screen's booking repository, the analytics and the single store
      // instance.
      this.ralveNexViewModelProvider = DoubleCheck.provider((Provider<RalveNexViewModel>) () -> PostsaleModule.provideBookingDelegate(Preconditions.checkNotNullFromComponent(booking.getBookingRepository()), Preconditions.checkNotNullFromComponent(deps.getAnalytics()), ralveNexStoreProvider.get()));
      this.onlineRegistrationsSourceProvider = DoubleCheck.provider((Provider<OnlineRegistrationsSource>) PostsaleModule::provideOnlineRegistration);
      this.ancillaryMappingProvider = DoubleCheck.provider((Provider<AncillaryMapping>) () -> PostsaleModule.provideAncDataMapper(new BaggageAssembler(), new RegistrationStateBuilder(), new InsuranceAssembler()));
      // The first get here also creates the repository, view model, registration source and
      // mapping if they are not made yet. The checking, baggage and online registration delegates
      // are created inside this lambda and belong only to this interactor. Each read of the
      // account and analytics is checked for null separately.
      this.bookingInteractorProvider = DoubleCheck.provider((Provider<BookingInteractor>) () -> PostsaleModule.provideCyroviaInteractor(Preconditions.checkNotNullFromComponent(deps.getAccount()), ancillaryRepositoryProvider.get(), PostsaleModule.provideCheckingDelegate(Preconditions.checkNotNullFromComponent(deps.getAccount()), ancillaryRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(deps.getAnalytics()), Preconditions.checkNotNullFromComponent(deps.getPdfRepo()), Preconditions.checkNotNullFromComponent(booking.getBookingRepository())), PostsaleModule.provideBaggageDelegate(ralveNexViewModelProvider.get()), PostsaleModule.provideOnlineRegistrationDelegate(onlineRegistrationsSourceProvider.get()), ancillaryMappingProvider.get(), Preconditions.checkNotNullFromComponent(deps.getAppConfigurationRepo()), Preconditions.checkNotNullFromComponent(deps.getAnalytics()), Preconditions.checkNotNullFromComponent(deps.getConnectivityMonitor())));
    }

    /**
     * Every getter returns the memoized instance, so repeated calls on one component give the same
     * object.
     */
    @Override
    public BookingInteractor getAncInteractor() {
      return bookingInteractorProvider.get();
    }

    @Override
    public CyroviaLoader getAncSelection() {
      return cyroviaLoaderProvider.get();
    }

    @Override
    public PurchaseInteractor getAncTracker() {
      return purchaseInteractorProvider.get();
    }

    @Override
    public AncillaryRepository getAncRepo() {
      return ancillaryRepositoryProvider.get();
    }

    @Override
    public RalveNexViewModel getBookingDelegate() {
      return ralveNexViewModelProvider.get();
    }

    @Override
    public OnlineRegistrationsSource getOnlineRegistration() {
      return onlineRegistrationsSourceProvider.get();
    }
  }
}
