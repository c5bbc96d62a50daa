/*
 * Adapts TicketFlowFactory to ListenerContract.ReceiptsListener; provider() wraps a single adapter
 * in an InstanceFactory that returns that same object on each get(), while every create(response)
 * call delegates to build a new ListenerContract.
 */
package refund.presenter;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import ru.zenvinex.api.booking.model.BaseTicketResponse;

public final class TicketFlowProvider implements
    ListenerContract.ReceiptsListener {
  private final TicketFlowFactory factory;

  TicketFlowProvider(TicketFlowFactory factory) {
    this.factory = factory;
  }

  public static Provider<ListenerContract.ReceiptsListener> provider(
      TicketFlowFactory factory) {
    return InstanceFactory.create(new TicketFlowProvider(factory));
  }

  @Override
  public ListenerContract create(BaseTicketResponse response) {
    return factory.createTicketFlow(response);
  }
}
