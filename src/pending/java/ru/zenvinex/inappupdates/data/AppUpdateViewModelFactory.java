package ru.zenvinex.inappupdates.data;

import util.Factory;

import androidx.activity.j_2;

import com.google.android.play.core.appupdate.AppUpdateManager;

import inject.Provider;

/**
 * Builds a new InAppUpdateController on each get(), from the j_2, AppUpdateManager and
 * DelayedUpdateTracker providers.
 */
public final class AppUpdateViewModelFactory implements Factory<InAppUpdateController> {
  private final Provider<j_2> activityProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<DelayedUpdateTracker> interactorProvider;

  public AppUpdateViewModelFactory(Provider<j_2> activityProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<DelayedUpdateTracker> interactorProvider) {
    this.activityProvider = activityProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.interactorProvider = interactorProvider;
  }

  public static AppUpdateViewModelFactory create(Provider<j_2> activityProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<DelayedUpdateTracker> interactorProvider) {
    return new AppUpdateViewModelFactory(activityProvider, appUpdateManagerProvider, interactorProvider);
  }

  public static InAppUpdateController newInstance(j_2 activity, AppUpdateManager appUpdateManager,
      DelayedUpdateTracker interactor) {
    return new InAppUpdateController(activity, appUpdateManager, interactor);
  }

  @Override
  public InAppUpdateController get() {
    // The j_2 provider is asked again on every call, so each controller gets whatever that
    // provider returns at that moment.
    return newInstance(activityProvider.get(), appUpdateManagerProvider.get(), interactorProvider.get());
  }
}
