package care.service

import androidx.lifecycle.ViewModel
import care.service.CareServiceStore.OpenChat
import care.service.CareServiceStore.OpenHelpCenter
import care.service.CareServiceStore.OpenRefundAgreement
import com.github.terrakok.cicerone.Cicerone

class CareServiceViewModel(private val navigator: ExternalCommandExecutor) : ViewModel() {

    private val store = Cicerone.b.b(CareServiceStore())

    fun attachNavigator() {
        store.a().b(navigator)
    }

    fun detachNavigator() {
        store.a().a()
    }

    /**
     * Each event maps to exactly one command, and the when covers the sealed class, so a new event
     * will not compile until it is mapped.
     */
    fun onEvent(event: CareServiceEvent) = store.b().send(
        when (event) {
            is CareServiceEvent.OnChatClicked -> OpenChat
            is CareServiceEvent.OnFaqClicked -> OpenHelpCenter
            is CareServiceEvent.OnRefundAgreementClicked -> OpenRefundAgreement
        }
    )
}
