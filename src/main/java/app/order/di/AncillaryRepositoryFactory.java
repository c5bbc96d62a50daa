/*
 * Obtains an AncillaryRepository from a PostsaleComponent through
 * ComponentAccessors.sessionComponent and rejects null with NullPointerException; get throws
 * UnsupportedOperationException, so the static provideRepository, which takes the component
 * directly, is the only working entry.
 */
package app.order.di;

import cyrovia.flow.AncillaryRepository;
import app.postsale.PostsaleComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AncillaryRepositoryFactory implements Factory<AncillaryRepository> {
  @Override
  public AncillaryRepository get() {
    throw new UnsupportedOperationException();
  }

  public static AncillaryRepository provideRepository(PostsaleComponent component) {
    return Preconditions.checkNotNull(
        ComponentAccessors.sessionComponent(component));
  }
}
