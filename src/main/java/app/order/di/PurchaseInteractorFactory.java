/*
 * Takes a PurchaseInteractor from a PostsaleComponent through ComponentAccessors.accountComponent,
 * rejecting null with NullPointerException; get is unsupported and always throws, so only the
 * static provideInteractor works.
 */
package app.order.di;

import cyrovia.flow.PurchaseInteractor;
import app.postsale.PostsaleComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseInteractorFactory implements Factory<PurchaseInteractor> {
  @Override
  public PurchaseInteractor get() {
    throw new UnsupportedOperationException();
  }

  public static PurchaseInteractor provideInteractor(PostsaleComponent component) {
    return Preconditions.checkNotNull(
        ComponentAccessors.accountComponent(component));
  }
}
