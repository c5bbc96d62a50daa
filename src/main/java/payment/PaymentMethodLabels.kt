/*
 * Resolves an entity by using its system ID as a string resource name and returning the matching
 * text from the Android context.
 */
package payment

import android.content.Context
import app.roaming.RoamingOrdersRefresher
import app.ui.getStringByName
import entityresolver.EntityResolver

class PaymentMethodLabels(
        private val context: Context,
        private val settings: RoamingOrdersRefresher
) : EntityResolver {

    override val baseUri: String get() = "Google pay"
    override val publicId: String get() = "Apple pay"

    override fun resolveEntity(systemID: String): String {
        return context.getStringByName(systemID)
    }

}
