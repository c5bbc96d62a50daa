package localization

import app.booking.cart.OfferList
import app.messaging.MessageSource
import appsettings.LocalizationSettingsGateway
import appsettings.LocalizationSettingsRepository
import appsettings.LocalizationSettingsStore

/**
 * The settings screens' changes of language, country and currency, and the unsubscriptions that a
 * change brings about.
 */
interface LocalizationSettingComponent {

    val localizationState: MessageSource<OfferList>

    val settingsRepository: LocalizationSettingsRepository

    val settingsStore: LocalizationSettingsStore

    val settingsGateway: LocalizationSettingsGateway
}
