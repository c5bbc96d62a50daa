package app.component8;

import af.d_2;
import af.g_2;
import app.inject.ContentSupplier;
import app.search.subscription.BraraRiaPresenter2;

public final class ScopeProvider implements d_2<BraraRiaPresenter2> {
  public static BraraRiaPresenter2 provide(ContentSupplier contentSupplier) {
    return g_2.d(SearchScreenModule.provideInteractor(contentSupplier));
  }
}
