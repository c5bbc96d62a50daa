/*
 * Builds the widget worker's component over one StorageDeps. create checks it for null and wraps
 * it, and inject copies six values from its getters into the worker's fields.
 */
package util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import ru.zenvinex.widget.WidgetWorker;
import storage.StorageDeps;

@DaggerGenerated
public final class DaggerWidgetComponent {
  private DaggerWidgetComponent() {
  }

  public static WidgetComponent create(StorageDeps storageDeps) {
    // A null StorageDeps fails here with a NullPointerException, before any injection.
    Preconditions.checkNotNull(storageDeps);
    return new WidgetComponentImpl(storageDeps);
  }

  private static final class WidgetComponentImpl implements WidgetComponent {
    private final StorageDeps storageDeps;

    private WidgetComponentImpl(StorageDeps storageDepsParam) {
      this.storageDeps = storageDepsParam;
    }

    @Override
    public void inject(WidgetWorker worker) {
      injectWidgetWorker(worker);
    }

    private WidgetWorker injectWidgetWorker(WidgetWorker instance) {
      // Each getter's result is checked, so a null from StorageDeps throws instead of leaving a
      // field unset. The assignments run in this order and stop at the first null.
      instance.environment = Preconditions.checkNotNullFromComponent(storageDeps.getBuildInfo());
      instance.braraRiaInteractor = Preconditions.checkNotNullFromComponent(storageDeps.getBraraRiaInteractor());
      instance.pushRegistry = Preconditions.checkNotNullFromComponent(storageDeps.getCurrency());
      instance.subscriptionCache = Preconditions.checkNotNullFromComponent(storageDeps.getAirlines());
      instance.analytics = Preconditions.checkNotNullFromComponent(storageDeps.getErrorLogger());
      instance.favouriteBraraRiaRepo = Preconditions.checkNotNullFromComponent(storageDeps.getFavouriteSearch());
      return instance;
    }
  }
}
