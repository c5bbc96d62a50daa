/*
 * Builds an AuthRepositoryImpl through AuthRepositoryModule.createAuthRepository from an AuthApi,
 * a String, a Context, an ExceptionLogger, a LocaleSettingSupplier and an
 * AppEnvironmentRepository. get() resolves all six providers on every call and passes the values,
 * in that order, to the static providePresenter, which rejects a null result. The factory keeps no
 * result, so any caching is left to whoever wraps it; AccountComponent wraps it in DoubleCheck
 * twice.
 */
package app.di14;

import android.content.Context;

import app.locale.LocaleSettingSupplier;
import app.logging.ExceptionLogger;
import auth.api.AuthApi;
import auth2.AuthRepositoryImpl;
import environment.AppEnvironmentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<AuthRepositoryImpl> {
  /**
   * Held directly rather than through a provider, because createAuthRepository is an instance
   * method called on it.
   */
  private final AuthRepositoryModule module;

  private final Provider<AuthApi> authApiProvider;

  /**
   * In AccountComponent this supplies the OAuth client id passed in at creation.
   */
  private final Provider<String> stringProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<LocaleSettingSupplier> localeSettingSupplierProvider;

  private final Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public PresenterFactory(AuthRepositoryModule module, Provider<AuthApi> authApiProvider,
      Provider<String> stringProvider, Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LocaleSettingSupplier> localeSettingSupplierProvider,
      Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.localeSettingSupplierProvider = localeSettingSupplierProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static PresenterFactory create(AuthRepositoryModule module,
      Provider<AuthApi> authApiProvider, Provider<String> stringProvider,
      Provider<Context> contextProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LocaleSettingSupplier> localeSettingSupplierProvider,
      Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new PresenterFactory(module, authApiProvider, stringProvider, contextProvider, exceptionLoggerProvider, localeSettingSupplierProvider, appEnvironmentRepositoryProvider);
  }

  public static AuthRepositoryImpl providePresenter(AuthRepositoryModule instance, AuthApi authApi,
      String string, Context context, ExceptionLogger exceptionLogger,
      LocaleSettingSupplier localeSettingSupplier,
      AppEnvironmentRepository appEnvironmentRepository) {
    // Throws NullPointerException when createAuthRepository returns null; callers that already
    // hold the arguments can use it without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.createAuthRepository(authApi, string, context, exceptionLogger, localeSettingSupplier, appEnvironmentRepository));
  }

  @Override
  public AuthRepositoryImpl get() {
    return providePresenter(module, authApiProvider.get(), stringProvider.get(), contextProvider.get(), exceptionLoggerProvider.get(), localeSettingSupplierProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
