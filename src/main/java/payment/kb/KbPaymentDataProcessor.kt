/*
 * Chain step that returns null when KB payment is off in the current config. Otherwise it returns
 * a copy tagged with type "kb".
 */
package payment.kb

import app.chain.ChainHandler
import app.config5.AppConfigRepo
import app.notification.model.NotificationData

class KbPaymentDataProcessor(
    private val configRepo: AppConfigRepo
) : ChainHandler() {

    override fun processData(data: NotificationData): NotificationData? {
        if (!configRepo.currentConfig.isKbPaymentEnabled()) {
            return null
        }
        return data.let {
            // A null or blank action becomes "order", e.g. "" gives "order"; other actions are
            // kept.
            return if (it.action.isNullOrBlank()) {
                it.copy(type = "kb", action = "order")
            } else {
                it.copy(type = "kb")
            }
        }
    }
}
