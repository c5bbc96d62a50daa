/*
 * Exposes the AppLogger as an ExceptionLogger in a Dagger graph: get() takes the logger from the
 * provider and passes it through CoreModule.asAppLog. Graph code must use fromAppLoggerProvider,
 * because this factory has no create method.
 */
package app.di12;

import app.logging.AppLogger;
import app.logging.ExceptionLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The app logger as the ExceptionLogger, through CoreModule, read from its provider on every get().
 */
public final class ExceptionLoggerFactory implements Factory<ExceptionLogger> {
  private final Provider<AppLogger> appLogProvider;

  public ExceptionLoggerFactory(Provider<AppLogger> appLogProvider) {
    this.appLogProvider = appLogProvider;
  }

  @Override
  public ExceptionLogger get() {
    return fromErrorLogger(appLogProvider.get());
  }

  public static ExceptionLoggerFactory fromAppLoggerProvider(Provider<AppLogger> appLogProvider) {
    return new ExceptionLoggerFactory(appLogProvider);
  }

  public static ExceptionLogger fromErrorLogger(AppLogger appLog) {
    // A null from asAppLog throws a NullPointerException instead of being handed to callers.
    return Preconditions.checkNotNullFromProvides(CoreModule.asAppLog(appLog));
  }
}
