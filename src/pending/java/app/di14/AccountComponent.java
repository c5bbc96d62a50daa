package app.di14;

import android.content.Context;

import app.auth.flow.SignInUseCase;
import app.locale.LocaleSettingSupplier;
import app.logging.ExceptionLogger;
import auth.api.AuthApi;
import auth2.AuthRepositoryImpl;
import auth2.AuthService;
import auth2.EmailConfirmer;
import endpoint.BaseUrl;
import environment.AppEnvironmentRepository;
import network.RetrofitFactory;

public final class AccountComponent {
  public static AuthComponent.Factory createFactory() {
    return new AccountComponentFactory();
  }

  private static final class AccountComponentFactory implements AuthComponent.Factory {
    @Override
    public AuthComponent create(BaseUrl baseUrl, RetrofitFactory retrofitFactory,
        ExceptionLogger exceptionLogger, Context context, String oAuthClientId,
        LocaleSettingSupplier localeSettingSupplier, AppEnvironmentRepository environment) {
      af.g_2.a(baseUrl);
      af.g_2.a(retrofitFactory);
      af.g_2.a(exceptionLogger);
      af.g_2.a(context);
      af.g_2.a(oAuthClientId);
      af.g_2.a(localeSettingSupplier);
      af.g_2.a(environment);
      return new AccountComponentImpl(new AuthFeatureModule(), new AuthRepositoryModule(), baseUrl, retrofitFactory, exceptionLogger, context, oAuthClientId, localeSettingSupplier, environment);
    }
  }

  private static final class AccountComponentImpl implements AuthComponent {
    private final AuthFeatureModule authFeatureModule;

    private final AccountComponentImpl accountComponentImpl = this;

    private af.h_2<BaseUrl> baseUrlProvider2;

    private af.h_2<RetrofitFactory> retrofitFactoryProvider2;

    private af.h_2<AuthApi> accountRepositoryProvider;

    private af.h_2<String> oAuthClientIdProvider2;

    private af.h_2<Context> contextProvider2;

    private af.h_2<ExceptionLogger> exceptionLoggerProvider2;

    private af.h_2<LocaleSettingSupplier> localeSettingSupplierProvider2;

    private af.h_2<AppEnvironmentRepository> environmentProvider2;

    private af.h_2<AuthRepositoryImpl> presenterProvider2;

    private af.h_2<AuthService> authServiceProvider;

    private af.h_2<EmailConfirmer> bindAuthRepositoryProvider;

    private AccountComponentImpl(AuthFeatureModule authFeatureModuleParam,
        AuthRepositoryModule authRepositoryModuleParam, BaseUrl baseUrlParam,
        RetrofitFactory retrofitFactoryParam, ExceptionLogger exceptionLoggerParam,
        Context contextParam, String oAuthClientIdParam,
        LocaleSettingSupplier localeSettingSupplierParam,
        AppEnvironmentRepository environmentParam) {
      this.authFeatureModule = authFeatureModuleParam;
      initialize(authFeatureModuleParam, authRepositoryModuleParam, baseUrlParam, retrofitFactoryParam, exceptionLoggerParam, contextParam, oAuthClientIdParam, localeSettingSupplierParam, environmentParam);

    }

    private void initialize(final AuthFeatureModule authFeatureModuleParam,
        final AuthRepositoryModule authRepositoryModuleParam, final BaseUrl baseUrlParam,
        final RetrofitFactory retrofitFactoryParam, final ExceptionLogger exceptionLoggerParam,
        final Context contextParam, final String oAuthClientIdParam,
        final LocaleSettingSupplier localeSettingSupplierParam,
        final AppEnvironmentRepository environmentParam) {
      this.baseUrlProvider2 = af.e_2.a(baseUrlParam);
      this.retrofitFactoryProvider2 = af.e_2.a(retrofitFactoryParam);
      this.accountRepositoryProvider = af.c_2.b(AccountRepositoryFactory.create(baseUrlProvider2, retrofitFactoryProvider2));
      this.oAuthClientIdProvider2 = af.e_2.a(oAuthClientIdParam);
      this.contextProvider2 = af.e_2.a(contextParam);
      this.exceptionLoggerProvider2 = af.e_2.a(exceptionLoggerParam);
      this.localeSettingSupplierProvider2 = af.e_2.a(localeSettingSupplierParam);
      this.environmentProvider2 = af.e_2.a(environmentParam);
      this.presenterProvider2 = PresenterFactory.create(authRepositoryModuleParam, accountRepositoryProvider, oAuthClientIdProvider2, contextProvider2, exceptionLoggerProvider2, localeSettingSupplierProvider2, environmentProvider2);
      this.authServiceProvider = af.c_2.b((af.h_2) presenterProvider2);
      this.bindAuthRepositoryProvider = af.c_2.b((af.h_2) presenterProvider2);
    }

    @Override
    public EmailConfirmer getAuthRepository() {
      return bindAuthRepositoryProvider.get();
    }

    @Override
    public SignInUseCase getAuthFeature() {
      return UseCaseFactory.provideUseCase(authFeatureModule, authServiceProvider.get());
    }
  }
}
