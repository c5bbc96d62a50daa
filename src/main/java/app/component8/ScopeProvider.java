/*
 * Supplies a BraraRiaPresenter2 from a ContentSupplier. It works either as a Factory over an
 * injected provider or through the static provide that ComponentFactory calls directly.
 */
package app.component8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.ContentSupplier;
import app.search.subscription.BraraRiaPresenter2;

public final class ScopeProvider implements Factory<BraraRiaPresenter2> {
  private final javax.inject.Provider<ContentSupplier> contentSupplierProvider;

  public ScopeProvider(javax.inject.Provider<ContentSupplier> contentSupplierProvider) {
    this.contentSupplierProvider = contentSupplierProvider;
  }

  @Override
  public BraraRiaPresenter2 get() {
    return provide(contentSupplierProvider.get());
  }

  /**
   * Delegates to ComponentProviders.provide and throws a NullPointerException if that returns
   * null.
   */
  public static BraraRiaPresenter2 provide(ContentSupplier contentSupplier) {
    return Preconditions.checkNotNullFromProvides(ComponentProviders.provide(contentSupplier));
  }
}
