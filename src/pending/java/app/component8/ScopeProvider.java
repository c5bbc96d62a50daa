package app.component8;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.inject.ContentSupplier;
import app.search.subscription.BraraRiaPresenter2;

public final class ScopeProvider {
  public static BraraRiaPresenter2 provide(ContentSupplier contentSupplier) {
    return Preconditions.checkNotNullFromProvides(ComponentProviders.provide(contentSupplier));
  }
}
