/*
 * Invoking this action calls resume on the injected Controllable and does nothing else.
 */
package geolocation.localization

import app.core.Controllable

internal class ClearGeolocationActionImpl(
    private val geolocationRepository: Controllable,
) : ClearGeolocationAction {
    override fun invoke() {
        geolocationRepository.resume()
    }
}
