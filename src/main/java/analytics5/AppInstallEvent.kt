/*
 * Builds the "app.install.success" event from an AppInstallEventArg plus location. Each arg field
 * is put under its own key during construction.
 */
package analytics5

import app.params.ReturnParams
import locationparams.toLocationParams

class AppInstallEvent(
    arg: AppInstallEventArg,
    location: Pair<String, String>?,
) : ReturnParams() {

    override val label = "app.install.success"

    init {
        put("source", arg.source)
        // The enum's string value is sent, so UPDATE becomes "update".
        put("install_type", arg.installType.value)
        put("agent", arg.agent)
        put("tag", arg.tag)
        put("content", arg.content)
        put("provider", arg.provider)
        // This is called without a safe call, so toLocationParams accepts a nullable Pair here.
        addAllParams(location.toLocationParams())
    }

    companion object {
        const val DEFAULT_SOURCE: String = "organic"
    }
}
