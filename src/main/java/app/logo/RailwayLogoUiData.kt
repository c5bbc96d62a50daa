/*
 * Holds the border color drawn around the fixed railway logo icon.
 */
package app.logo

data class RailwayLogoUiData(
    val trainColor: Int
) : LogoUiData
