/*
 * Builds the component from LoginComponentDeps and injects FennoNixFragment with a factory method.
 * The component caches nothing, so each call of that factory pulls every dependency from deps
 * again and builds a new PassengerEditViewModel with its own passengers repository and document
 * filter.
 */
package app.login.di;

import app.documents.BirthCertificateDocumentFilter;
import app.documents.ProfilePassengersRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import fennonix.FennoNixFragment;
import passenger.edit.PassengerEditViewModel;
import ru.zenvinex.api.account.model.account_get.Passenger;

/**
 * LoginComponent in the form Dagger generates: the passenger screen's assisted view model factory
 * from the host's LoginComponentDeps (the passengers' repository over the account data source, the
 * birth certificate document filter).
 */
@DaggerGenerated
public final class DaggerLoginComponent {
  private DaggerLoginComponent() {
  }

  public static LoginComponent.LoginComponentBuilder factory() {
    return new Factory();
  }

  private static final class Factory implements LoginComponent.LoginComponentBuilder {
    @Override
    public LoginComponent build(LoginComponentDeps deps) {
      // A null deps fails here at build time rather than at the first view model.
      Preconditions.checkNotNull(deps);
      return new LoginComponentImpl(deps);
    }
  }

  private static final class LoginComponentImpl implements LoginComponent {
    private final LoginComponentDeps deps;

    private LoginComponentImpl(LoginComponentDeps deps) {
      this.deps = deps;
    }

    /**
     * Each deps result goes through checkNotNullFromComponent, which throws if a provision method
     * returns null; requestId and originPassenger come from the fragment's call.
     */
    private PassengerEditViewModel passengerEditViewModel(Integer requestId, Passenger originPassenger) {
      return new PassengerEditViewModel(
          Preconditions.checkNotNullFromComponent(deps.getAccount()),
          Preconditions.checkNotNullFromComponent(deps.authApi()),
          Preconditions.checkNotNullFromComponent(deps.getAppNavigator()),
          new ProfilePassengersRepository(
              Preconditions.checkNotNullFromComponent(deps.getAirlinesRepo()),
              Preconditions.checkNotNullFromComponent(deps.getErrorReporter())),
          Preconditions.checkNotNullFromComponent(deps.getAnalytics()),
          Preconditions.checkNotNullFromComponent(deps.getTravelApi()),
          Preconditions.checkNotNullFromComponent(deps.getLocaleSettingSupplier()),
          Preconditions.checkNotNullFromComponent(deps.getPreferences()),
          Preconditions.checkNotNullFromComponent(deps.getNavigator()),
          new BirthCertificateDocumentFilter(),
          requestId,
          originPassenger);
    }

    @Override
    public void inject(FennoNixFragment target) {
      // Stores a method reference, so nothing is built at injection; the fragment's factory type
      // must take an Integer and a Passenger and return the view model.
      target.profilePassengerViewModelFactory = this::passengerEditViewModel;
    }
  }
}
