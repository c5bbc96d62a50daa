/*
 * Builds the graph that injects a PasswordUpdateFragment from one AppDependencies instance. The
 * factory from createFactory rejects null dependencies and creates the component. The component
 * wires five providers that each read one value from AppDependencies, then combines them into a
 * PasswordChangeInteractor provider and a ChangePasswordViewModel provider, which inject hands to
 * the fragment. Nothing here is wrapped in DoubleCheck, so each get() goes back through the
 * factories and the dependency getters.
 */
package app.di14;

import account.AccountView;
import account.CredentialValidator;
import account.auth.AuthService;
import account.passwordupdate.PasswordUpdateFragment;
import account.passwordupdate.ProviderSetter;
import app.auth.flow.PasswordChangeInteractor;
import app.auth.flow.PasswordChangeInteractorFactory;
import app.booking.di.ChangePasswordViewModel;
import app.booking.di.SearchPageFactory;
import auth.smartlock.SmartLockApi;
import altevo.SimpleListener;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureComponent {
  public static ComponentInjector.ComponentBuilder createFactory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements ComponentInjector.ComponentBuilder {
    @Override
    public ComponentInjector create(AppDependencies appDependencies) {
      // A null argument fails here at creation, rather than on the fragment's first get().
      Preconditions.checkNotNull(appDependencies);
      return new FeatureComponentImpl(appDependencies);
    }
  }

  private static final class FeatureComponentImpl implements ComponentInjector {
    private final FeatureComponentImpl featureComponentImpl = this;

    private Provider<SimpleListener> featureApiProvider;

    private Provider<CredentialValidator> sessionStorageProvider;

    private Provider<AccountView> accountProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<SmartLockApi> analytics4Provider;

    private Provider<PasswordChangeInteractor> passwordChangeInteractorProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private FeatureComponentImpl(AppDependencies appDependenciesParam) {

      initialize(appDependenciesParam);

    }

    /**
     * Order matters: PasswordChangeInteractorFactory and SearchPageFactory receive the field
     * values present when they run. The five dependency providers must therefore be set first, and
     * the interactor provider before the view-model provider.
     */
    private void initialize(final AppDependencies appDependenciesParam) {
      this.featureApiProvider = new FeatureApiProvider(appDependenciesParam);
      this.sessionStorageProvider = new SessionStorageProvider(appDependenciesParam);
      this.accountProvider = new AccountProvider(appDependenciesParam);
      this.authServiceProvider = new AuthServiceProvider(appDependenciesParam);
      this.analytics4Provider = new SmartLockProvider(appDependenciesParam);
      // featureApiProvider is passed to both the interactor and the view model, so each of them
      // reads getFeatureApi on its own.
      this.passwordChangeInteractorProvider = PasswordChangeInteractorFactory.create(accountProvider, authServiceProvider, analytics4Provider, featureApiProvider);
      this.changePasswordViewModelProvider = SearchPageFactory.create(featureApiProvider, sessionStorageProvider, passwordChangeInteractorProvider);
    }

    @Override
    public void inject(PasswordUpdateFragment target) {
      injectPasswordUpdateFragment(target);
    }

    /**
     * Passes the provider rather than a built view model to ProviderSetter; the fragment decides
     * when get() is called, and each call runs through the factories again.
     */
    private PasswordUpdateFragment injectPasswordUpdateFragment(PasswordUpdateFragment instance) {
      ProviderSetter.setViewModelProvider(instance, changePasswordViewModelProvider);
      return instance;
    }

    /**
     * Each nested provider keeps the AppDependencies and, on every get(), calls one getter on it,
     * throwing NullPointerException if that getter returns null.
     */
    private static final class FeatureApiProvider implements Provider<SimpleListener> {
      private final AppDependencies appDependencies;

      FeatureApiProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public SimpleListener get() {
        SimpleListener instance = appDependencies.getFeatureApi();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    private static final class SessionStorageProvider implements Provider<CredentialValidator> {
      private final AppDependencies appDependencies;

      SessionStorageProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public CredentialValidator get() {
        CredentialValidator instance = appDependencies.getSessionStorage();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    private static final class AccountProvider implements Provider<AccountView> {
      private final AppDependencies appDependencies;

      AccountProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public AccountView get() {
        AccountView instance = appDependencies.getAccount();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    /**
     * Supplies the account AuthService returned by getHttpClient.
     */
    private static final class AuthServiceProvider implements Provider<AuthService> {
      private final AppDependencies appDependencies;

      AuthServiceProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public AuthService get() {
        AuthService instance = appDependencies.getHttpClient();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }

    /**
     * Supplies the SmartLockApi returned by getSmartLockApi; only the password-change interactor
     * uses it.
     */
    private static final class SmartLockProvider implements Provider<SmartLockApi> {
      private final AppDependencies appDependencies;

      SmartLockProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public SmartLockApi get() {
        SmartLockApi instance = appDependencies.getSmartLockApi();
        return Preconditions.checkNotNullFromComponent(instance);
      }
    }
  }
}
