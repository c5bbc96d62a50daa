package app.di14;

public final class StoreProviderFactory implements af.d_2<gd.j_2> {
  private final rh.a_2<gd.d_2<gd.p_2>> navigatorProvider;

  public StoreProviderFactory(rh.a_2<gd.d_2<gd.p_2>> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static StoreProviderFactory create(rh.a_2<gd.d_2<gd.p_2>> navigatorProvider) {
    return new StoreProviderFactory(navigatorProvider);
  }

  public static gd.j_2 provideStoreProvider(gd.d_2<gd.p_2> navigator) {
    return af.g_2.d(CiceroneProvider.provideRouter(navigator));
  }

  @Override
  public gd.j_2 get() {
    return provideStoreProvider(navigatorProvider.get());
  }
}
