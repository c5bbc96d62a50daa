/*
 * Turns an untyped payload into an onboarding fragment. Only an OrderParams yields a fragment; any
 * other value, or null, gives null. Both builders copy the same four fields into
 * OrderFragmentArgs, unwrapping bookingToken to its value, and differ only in which fragment
 * receives them.
 */
package onboarding.fragments

import androidx.fragment.app.Fragment
import information.InformationFragment
import app.booking.orderdetails.OrderFragment
import app.booking.orderdetails.OrderFragmentArgs
import order.params.OrderParams

fun informationFragment(data: Any?): Fragment? =
    when (data) {
        is OrderParams -> data.toInformationFragment()
        else -> null
    }

fun locationFragment(data: Any?): Fragment? =
    when (data) {
        is OrderParams -> data.toLocationFragment()
        else -> null
    }

/**
 * This shares its argument mapping with toLocationFragment, so a field added to OrderFragmentArgs
 * must be set in both.
 */
private fun OrderParams.toInformationFragment() = InformationFragment.newInstance(
    OrderFragmentArgs(
        bookingToken = this.bookingToken.value,
        oblavoReason = this.oblavoReason,
        deeplinkSource = this.deeplinkSource,
        fromSource = this.fromSource,
    ),
)

private fun OrderParams.toLocationFragment() = OrderFragment.newInstance(
    OrderFragmentArgs(
        bookingToken = this.bookingToken.value,
        oblavoReason = this.oblavoReason,
        deeplinkSource = this.deeplinkSource,
        fromSource = this.fromSource,
    ),
)
