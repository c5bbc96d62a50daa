/*
 * Obtains an OnlineRegistrationsSource from a PostsaleComponent through
 * ComponentAccessors.searchComponent and rejects null with NullPointerException; get is
 * unsupported, so the static provideSource, which takes the component directly, is the working
 * entry.
 */
package app.order.di;

import app.postsale.PostsaleComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import online.selvevia.OnlineRegistrationsSource;

public final class OnlineRegistrationsSourceFactory implements Factory<OnlineRegistrationsSource> {
  @Override
  public OnlineRegistrationsSource get() {
    throw new UnsupportedOperationException();
  }

  public static OnlineRegistrationsSource provideSource(PostsaleComponent component) {
    return Preconditions.checkNotNull(
        ComponentAccessors.searchComponent(component));
  }
}
