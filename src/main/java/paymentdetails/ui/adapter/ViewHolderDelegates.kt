/*
 * Builds an AsyncDelegationAdapter from four LayoutDelegate instances. Each one ties a SummaryItem
 * subclass to a layout id from LayoutIds and a view-holder constructor. The set matches
 * getSecondaryDelegates plus a GroupTitle delegate, which comes first in the argument list.
 */
package paymentdetails.ui.adapter

import app.payment.details.SummaryItem
import app.ui.delegates.NoOpDispatchers
import app.ui.layouts.LayoutIds
import paymentdetails.ui.viewholder.GroupTitleViewHolder
import paymentdetails.ui.viewholder.PriceDetailsViewHolder
import paymentdetails.ui.viewholder.SpacingViewHolder
import paymentdetails.ui.viewholder.TotalPaymentViewHolder
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.LayoutDelegate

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
 * Only this file registers GroupTitleViewHolder. Like the others, it is built from the view v
 * alone, and uiEvents is NoOpDispatchers.noOpDispatcher().
 */
private fun createGroupTitleDelegate() = LayoutDelegate(
  layoutRes = LayoutIds.groupTitle,
  isParentOf = SummaryItem.GroupTitle::class.java,
  ctorA = { v, _ -> GroupTitleViewHolder(v) },
  uiEvents = NoOpDispatchers.noOpDispatcher()
)

private fun createPriceDetailsDelegate() = LayoutDelegate(
  layoutRes = LayoutIds.priceDetails,
  isParentOf = SummaryItem.PriceDetails::class.java,
  ctorA = { v, _ -> PriceDetailsViewHolder(v) },
  uiEvents = NoOpDispatchers.noOpDispatcher()
)

/**
 * Every call returns a new adapter with new delegate instances.
 */
fun getDelegates(): AsyncDelegationAdapter {
  return AsyncDelegationAdapter(
    createGroupTitleDelegate(),
    createPriceDetailsDelegate(),
    createTotalPaymentDelegate(),
    createSpacingDelegate()
  )
}
