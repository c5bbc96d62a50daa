/*
 * User clicks on the care-service screen, each mapped to one navigation command.
 */
package care.service

sealed class CareServiceEvent {
    data object OnChatClicked : CareServiceEvent()
    data object OnFaqClicked : CareServiceEvent()
    data object OnRefundAgreementClicked : CareServiceEvent()
}
