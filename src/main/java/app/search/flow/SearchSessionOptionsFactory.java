package app.search.flow;

import dagger.internal.Factory;

/**
 * Builds a new SearchSessionStore on every get(); the search feature's graph (ComponentFactories)
 * scopes it, so the presenter and the session repository share one.
 */
public final class SearchSessionOptionsFactory implements Factory<SearchSessionStore> {
  @Override
  public SearchSessionStore get() {
    return new SearchSessionStore();
  }

  public static SearchSessionOptionsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final SearchSessionOptionsFactory INSTANCE = new SearchSessionOptionsFactory();
  }
}
