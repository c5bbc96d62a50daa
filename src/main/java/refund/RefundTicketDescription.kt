/*
 * Exposes the user's entered descriptions in full and per PNR, plus a check that any are
 * available.
 */
package refund

/**
 * Интерфейс описания данных, введенных пользователем
 * */
interface RefundTicketDescription {
    fun getDescriptions(): List<String>

    fun getDescriptionsForPnr(pnr: String): List<String>

    fun getDescriptionForPnr(pnr: String): String

    fun isDescriptionAvailable(): Boolean
}
