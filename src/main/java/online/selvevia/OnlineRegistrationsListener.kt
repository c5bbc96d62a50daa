/*
 * Receives the outcome of loading online registrations: either the loaded registrations with their
 * info, or the error that stopped them.
 */
package online.selvevia

import app.ancillary3.AncillaryOnlineRegistrationWithInfo

interface OnlineRegistrationsListener {

    fun onRegistrationsLoaded(onlineRegistrationsWithInfo: AncillaryOnlineRegistrationWithInfo)

    fun onError(error: Throwable)
}
