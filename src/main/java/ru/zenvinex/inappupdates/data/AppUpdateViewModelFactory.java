package ru.zenvinex.inappupdates.data;

import dagger.internal.Factory;

import androidx.activity.ComponentActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;

import javax.inject.Provider;

/**
 * Builds a new InAppUpdateController on each get(), from the ComponentActivity, AppUpdateManager and
 * DelayedUpdateTracker providers.
 */
public final class AppUpdateViewModelFactory implements Factory<InAppUpdateController> {
  private final Provider<ComponentActivity> activityProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<DelayedUpdateTracker> interactorProvider;

  public AppUpdateViewModelFactory(Provider<ComponentActivity> activityProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<DelayedUpdateTracker> interactorProvider) {
    this.activityProvider = activityProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.interactorProvider = interactorProvider;
  }

  public static AppUpdateViewModelFactory create(Provider<ComponentActivity> activityProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<DelayedUpdateTracker> interactorProvider) {
    return new AppUpdateViewModelFactory(activityProvider, appUpdateManagerProvider, interactorProvider);
  }

  public static InAppUpdateController newInstance(ComponentActivity activity, AppUpdateManager appUpdateManager,
      DelayedUpdateTracker interactor) {
    return new InAppUpdateController(activity, appUpdateManager, interactor);
  }

  @Override
  public InAppUpdateController get() {
    // The ComponentActivity provider is asked again on every call, so each controller gets whatever that
    // provider returns at that moment.
    return newInstance(activityProvider.get(), appUpdateManagerProvider.get(), interactorProvider.get());
  }
}
