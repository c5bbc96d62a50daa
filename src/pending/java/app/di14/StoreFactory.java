package app.di14;

public final class StoreFactory implements af.d_2<gd.d_2<gd.p_2>> {
  @Override
  public gd.d_2<gd.p_2> get() {
    return provideStore();
  }

  public static StoreFactory create() {
    return InstanceHolder.getInstance();
  }

  public static gd.d_2<gd.p_2> provideStore() {
    return af.g_2.d(CiceroneProvider.createCicerone());
  }

  private static final class InstanceHolder {
    private static final StoreFactory INSTANCE = new StoreFactory();

    static StoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
