/*
 * Invoking this action calls pause on the injected Controllable and does nothing else.
 */
package geolocation.localization

import app.core.Controllable

internal class ClearLocalizationActionImpl(
    private val localizationGeolocationRepository: Controllable,
) : ClearLocalizationAction {
    override fun invoke() {
        localizationGeolocationRepository.pause()
    }
}
