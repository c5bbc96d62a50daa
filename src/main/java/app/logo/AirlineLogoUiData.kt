/*
 * Holds the two carrier codes and border colors for one flight logo.
 */
package app.logo

import rail.routing.CarrierCode

data class AirlineLogoUiData(
    val transportCode: CarrierCode,
    val carrierCode: CarrierCode,
    val airlineColor: Int,
    val carrierColor: Int
) : LogoUiData
