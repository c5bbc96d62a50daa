/*
 * Shared country-code constants, plus equality checks that pick out two particular countries.
 */
package app.currency

val russia: CountryISOa2 = CountryISOa2("RU")

val usa: CountryISOa2 = CountryISOa2("US")

val ukraine: CountryISOa2 = CountryISOa2("UA")

fun CountryISOa2.isRussia(): Boolean = this == russia

fun CountryISOa2.isUkraine(): Boolean = this == ukraine
