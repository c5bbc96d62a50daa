/*
 * Sends a locale settings update through the API, applies the shared status handling to the
 * response and emits its data payload, which must be non-null or the Single fails.
 */
package app.locale3

import q90.ObriVanApi
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.api_impl.tools.handleStatus
import s90.LocaleSettings
import s90.LocaleSettingsUpdateRequest

class LocaleSettingsUpdater(private val api: ObriVanApi) {

    fun updateLocaleSettings(
        localeSettingsUpdateRequest: LocaleSettingsUpdateRequest
    ): Single<LocaleSettings> {
        return api.updateLocaleSettings(localeSettingsUpdateRequest)
            .handleStatus()
            .map { dataModel -> dataModel.data!! }
    }
}
