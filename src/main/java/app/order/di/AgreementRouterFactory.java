/*
 * Turns a MainFlowRouter into an AgreementRouter through RailwayAndTextsModule.providePdfRouter
 * and throws NullPointerException on a null result; get is unsupported, so callers must use the
 * static provideRouter.
 */
package app.order.di;

import agreement.AgreementRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;

public final class AgreementRouterFactory implements Factory<AgreementRouter> {
  @Override
  public AgreementRouter get() {
    throw new UnsupportedOperationException();
  }

  public static AgreementRouter provideRouter(MainFlowRouter router) {
    return Preconditions.checkNotNull(
        RailwayAndTextsModule.providePdfRouter(router));
  }
}
