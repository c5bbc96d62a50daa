/*
 * Delivers online registrations and load errors as two separate Observable streams, and can be
 * cleared through Clearable.
 */
package online.selvevia

import app.ancillary3.AncillaryOnlineRegistrationWithInfo
import ralvenex.Clearable
import io.reactivex.rxjava3.core.Observable

interface OnlineRegistrationsSource : Clearable {

    fun observeRegistrations(): Observable<AncillaryOnlineRegistrationWithInfo>

    fun observeErrors(): Observable<Throwable>
}
