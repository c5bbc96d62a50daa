/*
 * Holds an agreement's resolved title, its text key and an optional payload.
 */
package app.booking.agreement

import pelmetix.AgreementData

data class AgreementArgs(
    val title: String,
    val textKey: String,
    val data: AgreementData?
)
