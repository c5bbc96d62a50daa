/*
 * Static setters for three BaseActivity fields. Each inject method only forwards to its set
 * method, so either name fills the same field. The class holds no state and cannot be
 * instantiated.
 */
package app.startup2;

import app.logging.AppLogger;
import environment.AppEnvironmentRepository;
import javax.inject.Provider;

/**
 * Members injection of BaseActivity's fields, as the activity components call it.
 */
public final class BaseActivityInjector {
  private BaseActivityInjector() {
  }

  public static void setStartupViewModel(BaseActivity instance,
      Provider<StartupViewModel> vmProvider) {
    // Stores the provider itself; no StartupViewModel is built here.
    instance.vmProvider = vmProvider;
  }

  public static void injectViewModel(BaseActivity instance,
      Provider<StartupViewModel> vmProvider) {
    setStartupViewModel(instance, vmProvider);
  }

  public static void setAppLogger(BaseActivity instance, AppLogger appLog) {
    instance.appLog = appLog;
  }

  /**
   * Same effect as setAppLogger; the two names are interchangeable.
   */
  public static void injectAppLog(BaseActivity instance, AppLogger appLog) {
    setAppLogger(instance, appLog);
  }

  public static void setEnvironmentRepository(BaseActivity instance,
      AppEnvironmentRepository appEnvironmentRepository) {
    instance.appEnvironmentRepository = appEnvironmentRepository;
  }

  public static void injectAppEnvironmentRepository(BaseActivity instance,
      AppEnvironmentRepository appEnvironmentRepository) {
    setEnvironmentRepository(instance, appEnvironmentRepository);
  }
}
