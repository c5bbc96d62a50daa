/*
 * Builds the insurances details view model from a host-supplied Dependencies object. The factory
 * checks that object for null and wraps it in ComponentProviderImpl. Each getRootComponent call
 * then builds a new view model and a new services analytics tracker, reading every value from deps
 * at call time. Nothing is cached between calls.
 */
package app.di5;

import app.booking.services.ServicesAnalyticsTracker;
import app.insurance.Step2InsurancesDetailsViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * The insurances view model's component (ComponentProvider), in the form Dagger generates: it
 * builds Step2InsurancesDetailsViewModel from the host's Dependencies.
 */
@DaggerGenerated
public final class DaggerMasterComponent {
  /**
   * The constructor is private and there are no instance members, so factory() is the only way in.
   */
  private DaggerMasterComponent() {
  }

  public static ComponentProvider.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ComponentProvider.Factory {
    @Override
    public ComponentProvider create(Dependencies deps) {
      // A null Dependencies fails here with a NullPointerException, before any component exists.
      Preconditions.checkNotNull(deps);
      return new ComponentProviderImpl(deps);
    }
  }

  private static final class ComponentProviderImpl implements ComponentProvider {
    private final Dependencies deps;

    private ComponentProviderImpl(Dependencies deps) {
      this.deps = deps;
    }

    /**
     * Not scoped: each call builds a new tracker. getPassengerRepository is read here and again
     * for the view model, as two separate calls on deps.
     */
    private ServicesAnalyticsTracker servicesAnalyticsTracker() {
      return new ServicesAnalyticsTracker(
          Preconditions.checkNotNullFromComponent(deps.getLocalizationRepository()),
          Preconditions.checkNotNullFromComponent(deps.getBookingRepository()),
          Preconditions.checkNotNullFromComponent(deps.getAnalyticsTracker()),
          Preconditions.checkNotNullFromComponent(deps.getCartRepository()),
          Preconditions.checkNotNullFromComponent(deps.getPassengerRepository()),
          Preconditions.checkNotNullFromComponent(deps.getNetworkClient()));
    }

    @Override
    public Step2InsurancesDetailsViewModel getRootComponent() {
      // Each checkNotNullFromComponent throws a NullPointerException if deps returns null for that
      // binding. Java evaluates the arguments left to right, so the tracker is built after the six
      // other reads.
      return new Step2InsurancesDetailsViewModel(
          Preconditions.checkNotNullFromComponent(deps.getNavigationRouter()),
          Preconditions.checkNotNullFromComponent(deps.getPassengerRepository()),
          Preconditions.checkNotNullFromComponent(deps.getItineraryRepository()),
          Preconditions.checkNotNullFromComponent(deps.getPaymentRepository()),
          Preconditions.checkNotNullFromComponent(deps.getTicketRepository()),
          Preconditions.checkNotNullFromComponent(deps.getSessionProvider()),
          servicesAnalyticsTracker());
    }
  }
}
