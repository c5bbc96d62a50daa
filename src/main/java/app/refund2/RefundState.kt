package app.refund2

/**
 * Three sealed groups: loading, step and result. A `when` over RefundState must cover every
 * object, so a new state fails compilation until it is handled.
 */
sealed interface RefundState {

    sealed interface LoadingState : RefundState {

        data object CheckDataLoading : LoadingState

        data object RefundSupportTicketLoading : LoadingState

        data object AutoRefundLoading : LoadingState

        data object AutoRefundTimeoutEndLoading : LoadingState

        data object AutoRefundBackgroundLoading : LoadingState
    }

    /**
     * Steps are singletons, so equality is identity and they carry no data.
     */
    sealed interface RefundStep : RefundState {

        data object Rzd : RefundStep

        data object Summary : RefundStep

        data object Category : RefundStep

        data object CancelSeats : RefundStep

        data object TicketCount : RefundStep

        data object Records : RefundStep

        data object Conditions : RefundStep

        data object NoChangesFound : RefundStep
    }

    sealed interface ResultState : RefundState {

        data object AutoRefundErrorWithTicket : ResultState

        data object AutoRefundExpireError : ResultState

        data object AutoRefundSuccess : ResultState

        data object TicketSuccess : ResultState

        data object TicketSuccessCancelSeats : ResultState

        data object UnexpectedError : ResultState
    }
}
