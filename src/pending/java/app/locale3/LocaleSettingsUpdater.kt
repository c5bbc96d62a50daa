package app.locale3

import q90.ObriVanApi
import qg.v_2
import ru.zenvinex.api_impl.tools.handleStatus
import s90.LocaleSettings
import s90.LocaleSettingsUpdateRequest

class LocaleSettingsUpdater(private val api: ObriVanApi) {

    fun updateLocaleSettings(
        localeSettingsUpdateRequest: LocaleSettingsUpdateRequest
    ): v_2<LocaleSettings> {
        return api.updateLocaleSettings(localeSettingsUpdateRequest)
            .handleStatus()
            .map { dataModel -> dataModel.data!! }
    }
}
