/*
 * Adapts FlowFactory to RefundPresenter.Factory: provider() wraps one adapter in an
 * InstanceFactory that always returns it, while each create() call builds a new presenter.
 */
package refund.presenter;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlowProvider implements
    RefundPresenter.Factory {
  private final FlowFactory factory;

  FlowProvider(FlowFactory factory) {
    this.factory = factory;
  }

  public static Provider<RefundPresenter.Factory> provider(FlowFactory factory) {
    return InstanceFactory.create(new FlowProvider(factory));
  }

  @Override
  public RefundPresenter create(Function0<Unit> callback) {
    return factory.createFlow(callback);
  }
}
