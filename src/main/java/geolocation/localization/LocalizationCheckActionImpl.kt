/*
 * Reports true whenever the injected Controllable is not paused, by negating its isPaused result.
 */
package geolocation.localization

import app.core.Controllable

internal class LocalizationCheckActionImpl(
    private val localizationGeolocationRepository: Controllable,
) : LocalizationCheckAction {
    override fun invoke(): Boolean = !localizationGeolocationRepository.isPaused()
}
