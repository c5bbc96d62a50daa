package care.service

import gd.c_2
import gd.e_2

class CareServiceStore : c_2() {

    /**
     * Sealed, so the executor's when covers these three objects exhaustively.
     */
    sealed interface CareServiceCommand : e_2

    object OpenHelpCenter : CareServiceCommand

    object OpenRefundAgreement : CareServiceCommand

    object OpenChat : CareServiceCommand

    fun send(command: CareServiceCommand) {
        a(command)
    }
}
