/*
 * Router that passes care-service commands straight to the attached navigator through
 * executeCommands; the sealed interface limits what it can send.
 */
package care.service

import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Command

class CareServiceStore : BaseRouter() {

    sealed interface CareServiceCommand : Command

    object OpenHelpCenter : CareServiceCommand

    object OpenRefundAgreement : CareServiceCommand

    object OpenChat : CareServiceCommand

    fun send(command: CareServiceCommand) {
        executeCommands(command)
    }
}
