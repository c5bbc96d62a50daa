/*
 * Produces a RalveNexViewModel from a PostsaleComponent through
 * ComponentAccessors.checkoutComponent, throwing NullPointerException on null; get is unsupported
 * and always throws.
 */
package app.order.di;

import app.postsale.PostsaleComponent;
import ralvenex.RalveNexViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalveNexViewModelFactory implements Factory<RalveNexViewModel> {
  @Override
  public RalveNexViewModel get() {
    throw new UnsupportedOperationException();
  }

  public static RalveNexViewModel provideViewModel(PostsaleComponent component) {
    return Preconditions.checkNotNull(
        ComponentAccessors.checkoutComponent(component));
  }
}
