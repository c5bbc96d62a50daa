package app.di14;

import account.AccountView;
import account.CredentialValidator;
import account.auth.AccountAuthService;
import account.passwordupdate.PasswordUpdateFragment;
import account.passwordupdate.ProviderSetter;
import app.auth.flow.PasswordChangeInteractor;
import app.auth.flow.PasswordChangeInteractorFactory;
import app.booking.di.ChangePasswordViewModel;
import app.booking.di.SearchPageFactory;
import auth.smartlock.SmartLockApi;
import altevo.SimpleListener;

public final class FeatureComponent {
  public static ComponentInjector.ComponentBuilder createFactory() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements ComponentInjector.ComponentBuilder {
    @Override
    public ComponentInjector create(AppDependencies appDependencies) {
      af.g_2.a(appDependencies);
      return new FeatureComponentImpl(appDependencies);
    }
  }

  private static final class FeatureComponentImpl implements ComponentInjector {
    private final FeatureComponentImpl featureComponentImpl = this;

    private af.h_2<SimpleListener> featureApiProvider;

    private af.h_2<CredentialValidator> sessionStorageProvider;

    private af.h_2<AccountView> accountProvider;

    private af.h_2<AccountAuthService> authServiceProvider;

    private af.h_2<SmartLockApi> analytics4Provider;

    private af.h_2<PasswordChangeInteractor> passwordChangeInteractorProvider;

    private af.h_2<ChangePasswordViewModel> changePasswordViewModelProvider;

    private FeatureComponentImpl(AppDependencies appDependenciesParam) {

      initialize(appDependenciesParam);

    }

    private void initialize(final AppDependencies appDependenciesParam) {
      this.featureApiProvider = new FeatureApiProvider(appDependenciesParam);
      this.sessionStorageProvider = new SessionStorageProvider(appDependenciesParam);
      this.accountProvider = new AccountProvider(appDependenciesParam);
      this.authServiceProvider = new AuthServiceProvider(appDependenciesParam);
      this.analytics4Provider = new SmartLockProvider(appDependenciesParam);
      this.passwordChangeInteractorProvider = PasswordChangeInteractorFactory.create(accountProvider, authServiceProvider, analytics4Provider, featureApiProvider);
      this.changePasswordViewModelProvider = SearchPageFactory.create(featureApiProvider, sessionStorageProvider, passwordChangeInteractorProvider);
    }

    @Override
    public void inject(PasswordUpdateFragment target) {
      injectPasswordUpdateFragment(target);
    }

    private PasswordUpdateFragment injectPasswordUpdateFragment(PasswordUpdateFragment instance) {
      ProviderSetter.injectViewModelProvider(instance, changePasswordViewModelProvider);
      return instance;
    }

    private static final class FeatureApiProvider implements af.h_2<SimpleListener> {
      private final AppDependencies appDependencies;

      FeatureApiProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public SimpleListener get() {
        SimpleListener instance = appDependencies.getFeatureApi();
        return af.g_2.c(instance);
      }
    }

    private static final class SessionStorageProvider implements af.h_2<CredentialValidator> {
      private final AppDependencies appDependencies;

      SessionStorageProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public CredentialValidator get() {
        CredentialValidator instance = appDependencies.getSessionStorage();
        return af.g_2.c(instance);
      }
    }

    private static final class AccountProvider implements af.h_2<AccountView> {
      private final AppDependencies appDependencies;

      AccountProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public AccountView get() {
        AccountView instance = appDependencies.getAccount();
        return af.g_2.c(instance);
      }
    }

    private static final class AuthServiceProvider implements af.h_2<AccountAuthService> {
      private final AppDependencies appDependencies;

      AuthServiceProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public AccountAuthService get() {
        AccountAuthService instance = appDependencies.getHttpClient();
        return af.g_2.c(instance);
      }
    }

    private static final class SmartLockProvider implements af.h_2<SmartLockApi> {
      private final AppDependencies appDependencies;

      SmartLockProvider(AppDependencies appDependenciesParam) {
        this.appDependencies = appDependenciesParam;
      }

      @Override
      public SmartLockApi get() {
        SmartLockApi instance = appDependencies.getAnalytics4();
        return af.g_2.c(instance);
      }
    }
  }
}
