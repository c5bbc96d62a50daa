package passenger;

import app.bonus.store.BonusesStore;
import dagger.internal.Factory;

/**
 * Builds a new BonusesStore on every get(), from the values its providers give at that call.
 */
public final class BonusesStoreFactory implements Factory<BonusesStore> {
  public BonusesStoreFactory() {
  }

  public static BonusesStoreFactory create() {
    return new BonusesStoreFactory();
  }

  public static BonusesStore newInstance() {
    return new BonusesStore();
  }

  @Override
  public BonusesStore get() {
    return newInstance();
  }
}
