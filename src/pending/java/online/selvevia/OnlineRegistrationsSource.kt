package online.selvevia

import app.ancillary3.AncillaryOnlineRegistrationWithInfo
import ralvenex.Clearable
import qg.o_2

/**
 * Registrations and errors come through two separate streams rather than one combined stream.
 */
interface OnlineRegistrationsSource : Clearable {

    fun observeRegistrations(): o_2<AncillaryOnlineRegistrationWithInfo>

    fun observeErrors(): o_2<Throwable>
}
