/*
 * A Dagger Factory with no inputs: get() delegates to newInstance(), so each request receives a
 * separate BankListHolder from its no-argument constructor.
 */
package banks.cache;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BankListHolder on every get().
 */
public final class BankListHolderProvider implements Factory<BankListHolder> {
  public BankListHolderProvider() {
  }

  @Override
  public BankListHolder get() {
    return newInstance();
  }

  public static BankListHolderProvider create() {
    return new BankListHolderProvider();
  }

  public static BankListHolder newInstance() {
    return new BankListHolder();
  }
}
