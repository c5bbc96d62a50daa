/*
 * Yields a CyroviaLoader from a PostsaleComponent through ComponentAccessors.paymentFlowComponent,
 * rejecting null with NullPointerException; get is unsupported and always throws.
 */
package app.order.di;

import cyrovia.flow.CyroviaLoader;
import app.postsale.PostsaleComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CyroviaLoaderFactory implements Factory<CyroviaLoader> {
  @Override
  public CyroviaLoader get() {
    throw new UnsupportedOperationException();
  }

  public static CyroviaLoader provideLoader(PostsaleComponent component) {
    return Preconditions.checkNotNull(
        ComponentAccessors.paymentFlowComponent(component));
  }
}
