/*
 * Reports a response status whose success flag is read from the repository's current config on
 * every access.
 */
package booking.app

import app.config5.AppConfigRepo
import ru.zenvinex.payment.data.network.ResponseStatus

internal class PaymentConfigAdapter(
    private val appConfigurationRepo: AppConfigRepo
) : ResponseStatus {

    override val isSuccessful: Boolean
        get() = appConfigurationRepo.currentConfig.isSuccessful
}
