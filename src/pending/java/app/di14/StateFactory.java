package app.di14;

public final class StateFactory implements af.d_2<gd.p_2> {
  private final rh.a_2<gd.d_2<gd.p_2>> navigatorProvider;

  public StateFactory(rh.a_2<gd.d_2<gd.p_2>> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static StateFactory create(rh.a_2<gd.d_2<gd.p_2>> navigatorProvider) {
    return new StateFactory(navigatorProvider);
  }

  public static gd.p_2 provideState(gd.d_2<gd.p_2> navigator) {
    return af.g_2.d(CiceroneProvider.provideNavigatorHolder(navigator));
  }

  @Override
  public gd.p_2 get() {
    return provideState(navigatorProvider.get());
  }
}
