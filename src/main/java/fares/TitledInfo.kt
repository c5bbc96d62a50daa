/*
 * A general tariff option with a title, optional extra text and an availability flag.
 */
package fares

class TitledInfo(
    val title: String,
    val extraInfo: String?,
    val isAvailable: Boolean
) : TariffOption
