/*
 * SegmentProductsProvider takes no dependencies, so create() returns one shared factory, while
 * get() still builds a new provider each time.
 */
package app.di.session;

public final class StatelessFactory implements dagger.internal.Factory<SegmentProductsProvider> {
  @Override
  public SegmentProductsProvider get() {
    return newInstance();
  }

  public static StatelessFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static SegmentProductsProvider newInstance() {
    return new SegmentProductsProvider();
  }

  /**
   * The holder class is loaded, and INSTANCE created, only on the first create() call.
   */
  private static final class SingletonHolder {
    private static final StatelessFactory INSTANCE = new StatelessFactory();
  }
}
