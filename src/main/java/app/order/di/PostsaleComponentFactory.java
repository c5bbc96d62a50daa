/*
 * Builds a PostsaleComponent from a PostsaleDependenciesImpl and the ScreenComponents through
 * ComponentAccessors.createComponent. get reads the dependencies provider, then the screen
 * components provider, on each call and forwards both to newInstance.
 */
package app.order.di;

import app.mainflow.component.ScreenComponents;
import app.postsale.PostsaleComponent;
import app.postsale.PostsaleDependenciesImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostsaleComponentFactory implements Factory<PostsaleComponent> {
  /**
   * Declared with the concrete PostsaleDependenciesImpl type, so the graph has to offer that class
   * itself and not only an interface it implements.
   */
  private final Provider<PostsaleDependenciesImpl> dependenciesProvider;

  private final Provider<ScreenComponents> screenComponentsProvider;

  public PostsaleComponentFactory(Provider<PostsaleDependenciesImpl> dependenciesProvider,
      Provider<ScreenComponents> screenComponentsProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.screenComponentsProvider = screenComponentsProvider;
  }

  @Override
  public PostsaleComponent get() {
    return newInstance(dependenciesProvider.get(), screenComponentsProvider.get());
  }

  public static PostsaleComponentFactory create(
      Provider<PostsaleDependenciesImpl> dependenciesProvider,
      Provider<ScreenComponents> screenComponentsProvider) {
    return new PostsaleComponentFactory(dependenciesProvider, screenComponentsProvider);
  }

  /**
   * A null from createComponent becomes a NullPointerException, so callers of this method never
   * receive null.
   */
  public static PostsaleComponent newInstance(PostsaleDependenciesImpl dependenciesImpl,
      ScreenComponents screenComponents) {
    return Preconditions.checkNotNull(ComponentAccessors.createComponent(dependenciesImpl, screenComponents));
  }
}
