/*
 * Builds the authentication object graph from seven values passed in at creation: the base URL,
 * RetrofitFactory, exception logger, Context, OAuth client id, locale supplier and environment.
 * The factory checks each value for null, and initialize wraps each in an InstanceFactory
 * provider. It wires them first into an AuthApi, then into an AuthRepositoryImpl made through
 * AuthRepositoryModule. The component exposes that repository as an EmailConfirmer and, through
 * AuthFeatureModule, builds a SignInUseCase from it as an AuthService.
 */
package app.di14;

import android.content.Context;

import app.auth.flow.SignInUseCase;
import app.locale.LocaleSettingSupplier;
import app.logging.ExceptionLogger;
import auth.api.AuthApi;
import auth2.AuthRepositoryImpl;
import auth2.AuthService;
import auth2.EmailConfirmer;
import baseurl.BaseUrl;
import environment.AppEnvironmentRepository;
import network.RetrofitFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountComponent {
  public static AuthComponent.AuthComponentBuilder createFactory() {
    return new AccountComponentFactory();
  }

  private static final class AccountComponentFactory implements AuthComponent.AuthComponentBuilder {
    @Override
    public AuthComponent create(BaseUrl baseUrl, RetrofitFactory retrofitFactory,
        ExceptionLogger exceptionLogger, Context context, String oAuthClientId,
        LocaleSettingSupplier localeSettingSupplier, AppEnvironmentRepository environment) {
      // Every argument is checked here, so a null value fails at component creation rather than
      // when the graph first asks for it.
      Preconditions.checkNotNull(baseUrl);
      Preconditions.checkNotNull(retrofitFactory);
      Preconditions.checkNotNull(exceptionLogger);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(oAuthClientId);
      Preconditions.checkNotNull(localeSettingSupplier);
      Preconditions.checkNotNull(environment);
      // Each component gets its own newly made module objects.
      return new AccountComponentImpl(new AuthFeatureModule(), new AuthRepositoryModule(), baseUrl, retrofitFactory, exceptionLogger, context, oAuthClientId, localeSettingSupplier, environment);
    }
  }

  private static final class AccountComponentImpl implements AuthComponent {
    /**
     * Kept as a field because getAuthFeature uses it on every call; AuthRepositoryModule is needed
     * only during initialize and is not stored.
     */
    private final AuthFeatureModule authFeatureModule;

    private final AccountComponentImpl accountComponentImpl = this;

    private Provider<BaseUrl> baseUrlProvider2;

    private Provider<RetrofitFactory> retrofitFactoryProvider2;

    private Provider<AuthApi> accountRepositoryProvider;

    private Provider<String> oAuthClientIdProvider2;

    private Provider<Context> contextProvider2;

    private Provider<ExceptionLogger> exceptionLoggerProvider2;

    private Provider<LocaleSettingSupplier> localeSettingSupplierProvider2;

    private Provider<AppEnvironmentRepository> environmentProvider2;

    private Provider<AuthRepositoryImpl> presenterProvider2;

    private Provider<AuthService> authServiceProvider;

    private Provider<EmailConfirmer> bindAuthRepositoryProvider;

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
      // InstanceFactory wraps values that are already known so they can be passed to factories
      // that take providers; its get() returns the same value every time.
      this.baseUrlProvider2 = InstanceFactory.create(baseUrlParam);
      this.retrofitFactoryProvider2 = InstanceFactory.create(retrofitFactoryParam);
      // The AuthApi is cached, so it is created from the base URL and the RetrofitFactory once per
      // component.
      this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(baseUrlProvider2, retrofitFactoryProvider2));
      this.oAuthClientIdProvider2 = InstanceFactory.create(oAuthClientIdParam);
      this.contextProvider2 = InstanceFactory.create(contextParam);
      this.exceptionLoggerProvider2 = InstanceFactory.create(exceptionLoggerParam);
      this.localeSettingSupplierProvider2 = InstanceFactory.create(localeSettingSupplierParam);
      this.environmentProvider2 = InstanceFactory.create(environmentParam);
      // PresenterFactory is not cached itself; on each get() it resolves every provider and calls
      // AuthRepositoryModule.createAuthRepository.
      this.presenterProvider2 = PresenterFactory.create(authRepositoryModuleParam, accountRepositoryProvider, oAuthClientIdProvider2, contextProvider2, exceptionLoggerProvider2, localeSettingSupplierProvider2, environmentProvider2);
      this.authServiceProvider = DoubleCheck.provider((Provider) presenterProvider2);
      // These are two separate DoubleCheck wrappers over the same PresenterFactory. Each calls
      // that factory's get() on its own first request and caches the result, one under the
      // AuthService type and one under EmailConfirmer. Whether they hold one shared object
      // therefore rests on what createAuthRepository returns per call.
      this.bindAuthRepositoryProvider = DoubleCheck.provider((Provider) presenterProvider2);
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
