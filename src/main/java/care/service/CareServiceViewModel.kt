/*
 * Turns screen events into care-service commands and sends them through a Cicerone router whose
 * navigator is the injected executor.
 */
package care.service

import androidx.lifecycle.ViewModel
import care.service.CareServiceStore.OpenChat
import care.service.CareServiceStore.OpenHelpCenter
import care.service.CareServiceStore.OpenRefundAgreement
import com.github.terrakok.cicerone.Cicerone

class CareServiceViewModel(private val navigator: ExternalCommandExecutor) : ViewModel() {

    private val store = Cicerone.create(CareServiceStore())

    /**
     * Commands sent while no navigator is set are held by Cicerone until one is set again.
     */
    fun attachNavigator() {
        store.getNavigatorHolder().setNavigator(navigator)
    }

    fun detachNavigator() {
        store.getNavigatorHolder().removeNavigator()
    }

    /**
     * The when over the sealed events is exhaustive, so any added event needs its own branch here.
     */
    fun onEvent(event: CareServiceEvent) = store.router.send(
        when (event) {
            is CareServiceEvent.OnChatClicked -> OpenChat
            is CareServiceEvent.OnFaqClicked -> OpenHelpCenter
            is CareServiceEvent.OnRefundAgreementClicked -> OpenRefundAgreement
        }
    )
}
