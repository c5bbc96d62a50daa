/*
 * Closed set of states for the refund flow, split into loading, step and result groups. Every
 * level is sealed and every leaf is a data object, so a when over RefundState can be exhaustive
 * and states compare by identity.
 */
package app.refund2

sealed interface RefundState {

    sealed interface LoadingState : RefundState {

        data object CheckDataLoading : LoadingState

        data object RefundSupportTicketLoading : LoadingState

        data object AutoRefundLoading : LoadingState

        data object AutoRefundTimeoutEndLoading : LoadingState

        data object AutoRefundBackgroundLoading : LoadingState
    }

    /**
     * Testing with is against LoadingState, RefundStep or ResultState lets a caller handle a whole
     * group in one branch.
     */
    sealed interface RefundStep : RefundState {

        data object RzdStep : RefundStep

        data object SummaryStep : RefundStep

        data object CategoryStep : RefundStep

        data object CancelSeatsStep : RefundStep

        data object TicketCountStep : RefundStep

        data object RecordsStep : RefundStep

        data object ConditionsStep : RefundStep

        data object NoChangesFoundStep : RefundStep
    }

    sealed interface ResultState : RefundState {

        data object AutoRefundErrorWithTicket : ResultState

        data object AutoRefundExpireErrorState : ResultState

        data object AutoRefundSuccess : ResultState

        data object TicketSuccess : ResultState

        data object TicketSuccessCancelSeats : ResultState

        data object UnexpectedErrorState : ResultState
    }
}
