/*
 * Supplies ReviewRequester objects from ServiceModule.provideLocalStore. Since the factory has no
 * inputs, create() hands out one shared instance held in a lazily loaded holder class, while each
 * get() still calls provideLocalStore anew.
 */
package app.di13;

import review.ReviewRequester;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewStoreFactory implements Factory<ReviewRequester> {
  @Override
  public ReviewRequester get() {
    return provideStore();
  }

  public static ReviewStoreFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ReviewRequester provideStore() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideLocalStore());
  }

  /**
   * The JVM initializes this holder on first use of getInstance, so INSTANCE is made once without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final ReviewStoreFactory INSTANCE = new ReviewStoreFactory();

    static ReviewStoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
