/*
 * Two singleton tariff options, UnspecifiedFirst and UnspecifiedSecond, that carry no data.
 */
package fares

sealed interface Unspecified : TariffOption {
    object UnspecifiedFirst : Unspecified
    object UnspecifiedSecond : Unspecified
}
