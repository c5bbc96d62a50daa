package app.order

/**
 * What the booking flow hands to the order's screens; the flow's activity provides it from its
 * activity graph (BookingFlowActivity.provideOrderDependencies).
 */
interface OrderDependencies {

    interface Provider {
        fun provideOrderDependencies(): OrderDependencies
    }
}
