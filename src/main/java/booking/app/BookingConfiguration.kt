/*
 * Holds a bonus availability flag, supplied through a single-method provider.
 */
package booking.app

data class BookingConfiguration(
    val isBonusesAvailable: Boolean
) {
    fun interface BookingConfigurationProvider {

        fun get(): BookingConfiguration
    }
}
