/*
 * Builds a ListenerContract from three injected dependencies plus a BaseTicketResponse that the
 * caller passes to createTicketFlow. Each call draws fresh values from the providers, and
 * TicketFlowProvider exposes this class as ListenerContract.ReceiptsListener.
 */
package refund.presenter;

import account.AccountView;
import ru.zenvinex.api.booking.model.BaseTicketResponse;
import ru.zenvinex.mainflow.common.view.MainFlowRouter;
import app.tickets.callbacks.TicketOrderListener;
import javax.inject.Provider;

public final class TicketFlowFactory {
  private final Provider<AccountView> bookingProvider;

  private final Provider<TicketOrderListener> ticketProvider;

  private final Provider<MainFlowRouter> flowProvider;

  public TicketFlowFactory(Provider<AccountView> bookingProvider,
      Provider<TicketOrderListener> ticketProvider, Provider<MainFlowRouter> flowProvider) {
    this.bookingProvider = bookingProvider;
    this.ticketProvider = ticketProvider;
    this.flowProvider = flowProvider;
  }

  public static TicketFlowFactory create(Provider<AccountView> bookingProvider,
      Provider<TicketOrderListener> ticketProvider, Provider<MainFlowRouter> flowProvider) {
    return new TicketFlowFactory(bookingProvider, ticketProvider, flowProvider);
  }

  /**
   * The response is the only per-call argument and is passed last; the other three follow the
   * constructor order of ListenerContract.
   */
  public static ListenerContract newTicketFlow(AccountView booking, TicketOrderListener ticket,
      MainFlowRouter flow, BaseTicketResponse response) {
    return new ListenerContract(booking, ticket, flow, response);
  }

  public ListenerContract createTicketFlow(BaseTicketResponse response) {
    // The response is forwarded as given, while all three providers are read anew on each call.
    return newTicketFlow(bookingProvider.get(), ticketProvider.get(), flowProvider.get(), response);
  }
}
