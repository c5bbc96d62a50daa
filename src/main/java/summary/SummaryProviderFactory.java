/*
 * Dagger factory without inputs: create() always returns one shared factory, while each get()
 * builds a new SummaryProvider.
 */
package summary;

import dagger.internal.Factory;

public final class SummaryProviderFactory implements Factory<SummaryProvider> {
  @Override
  public SummaryProvider get() {
    return newInstance();
  }

  public static SummaryProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryProvider newInstance() {
    return new SummaryProvider();
  }

  /**
   * Its instance is created on the first use of create(), through class loading.
   */
  private static final class InstanceHolder {
    private static final SummaryProviderFactory INSTANCE = new SummaryProviderFactory();
  }
}
