package paymentdetails.ui.adapter

import android.view.ViewGroup
import app.payment.details.PaymentDetailsAirPassengerState

internal class AirPassengerAdapter(
  items: List<PaymentDetailsAirPassengerState>
) : app.ui.delegates.ItemAdapter<PaymentDetailsAirPassengerState>(items) {

  /**
   * Every viewType yields an PelmeTixHolder, because viewType is never consulted.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PelmeTixHolder {
    return PelmeTixHolder(parent)
  }
}
