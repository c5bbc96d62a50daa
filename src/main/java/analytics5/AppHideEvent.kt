/*
 * Builds the "app.hide" event, filling its parameters at construction with location, font scale,
 * account id and sign-in state.
 */
package analytics5

import app.params.ReturnParams
import locationparams.toLocationParams

class AppHideEvent(
    location: Pair<String, String>?,
    accountId: String?,
    isAccountSignedIn: Boolean,
    fontScale: Float
) : ReturnParams() {
    override val label = "app.hide"

    init {
        // The safe call means a null location hands null to addAllParams.
        addAllParams(location?.toLocationParams())
        put("font_scale", fontScale)
        put("account_id", accountId)
        put("is_authorized", isAccountSignedIn)
    }
}
