/*
 * Builds an AsyncDelegationAdapter from three LayoutDelegate instances. Each one pairs a layout id
 * from LayoutIds with a SummaryItem subclass and a view-holder constructor. This set covers price
 * details, total payment and spacing, and has no group-title delegate.
 */
package paymentdetails.ui.adapter

import app.payment.details.SummaryItem
import app.ui.delegates.NoOpDispatchers
import app.ui.layouts.LayoutIds
import paymentdetails.ui.viewholder.PriceDetailsViewHolder
import paymentdetails.ui.viewholder.SpacingViewHolder
import paymentdetails.ui.viewholder.TotalPaymentViewHolder
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.LayoutDelegate

/**
 * The constructor lambda builds the holder from the view v only and ignores its second argument,
 * as every delegate in this file does.
 */
private fun createPriceDetailsDelegate() = LayoutDelegate(
    layoutRes = LayoutIds.priceDetails,
    isParentOf = SummaryItem.PriceDetails::class.java,
    ctorA = { v, _ -> PriceDetailsViewHolder(v) },
    uiEvents = NoOpDispatchers.noOpDispatcher()
)

private fun createSpacingDelegate() = LayoutDelegate(
    layoutRes = LayoutIds.spacing,
    isParentOf = SummaryItem.Spacing::class.java,
    ctorA = { v, _ -> SpacingViewHolder(v) },
    uiEvents = NoOpDispatchers.noOpDispatcher()
)

private fun createTotalPaymentDelegate() = LayoutDelegate(
    layoutRes = LayoutIds.totalPayment,
    isParentOf = SummaryItem.TotalPayment::class.java,
    ctorA = { v, _ -> TotalPaymentViewHolder(v) },
    uiEvents = NoOpDispatchers.noOpDispatcher()
)


/**
 * Each call creates a new adapter with new delegate instances.
 */
fun getSecondaryDelegates(): AsyncDelegationAdapter {
  return AsyncDelegationAdapter(
      createPriceDetailsDelegate(),
      createTotalPaymentDelegate(),
      createSpacingDelegate()
  )
}
