package app.di14;

import android.content.Context;

import app.locale.LocaleSettingSupplier;
import app.logging.ExceptionLogger;
import auth.api.AuthApi;
import auth2.AuthRepositoryImpl;
import environment.AppEnvironmentRepository;

public final class PresenterFactory implements af.d_2<AuthRepositoryImpl> {
  private final AuthRepositoryModule module;

  private final rh.a_2<AuthApi> authApiProvider;

  private final rh.a_2<String> stringProvider;

  private final rh.a_2<Context> contextProvider;

  private final rh.a_2<ExceptionLogger> exceptionLoggerProvider;

  private final rh.a_2<LocaleSettingSupplier> localeSettingSupplierProvider;

  private final rh.a_2<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  public PresenterFactory(AuthRepositoryModule module, rh.a_2<AuthApi> authApiProvider,
      rh.a_2<String> stringProvider, rh.a_2<Context> contextProvider,
      rh.a_2<ExceptionLogger> exceptionLoggerProvider,
      rh.a_2<LocaleSettingSupplier> localeSettingSupplierProvider,
      rh.a_2<AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.localeSettingSupplierProvider = localeSettingSupplierProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
  }

  public static PresenterFactory create(AuthRepositoryModule module,
      rh.a_2<AuthApi> authApiProvider, rh.a_2<String> stringProvider,
      rh.a_2<Context> contextProvider, rh.a_2<ExceptionLogger> exceptionLoggerProvider,
      rh.a_2<LocaleSettingSupplier> localeSettingSupplierProvider,
      rh.a_2<AppEnvironmentRepository> appEnvironmentRepositoryProvider) {
    return new PresenterFactory(module, authApiProvider, stringProvider, contextProvider, exceptionLoggerProvider, localeSettingSupplierProvider, appEnvironmentRepositoryProvider);
  }

  public static AuthRepositoryImpl providePresenter(AuthRepositoryModule instance, AuthApi authApi,
      String string, Context context, ExceptionLogger exceptionLogger,
      LocaleSettingSupplier localeSettingSupplier,
      AppEnvironmentRepository appEnvironmentRepository) {
    return af.g_2.d(instance.createAuthRepository(authApi, string, context, exceptionLogger, localeSettingSupplier, appEnvironmentRepository));
  }

  @Override
  public AuthRepositoryImpl get() {
    return providePresenter(module, authApiProvider.get(), stringProvider.get(), contextProvider.get(), exceptionLoggerProvider.get(), localeSettingSupplierProvider.get(), appEnvironmentRepositoryProvider.get());
  }
}
