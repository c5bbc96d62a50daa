package geolocation.localization

import qg.b_2

/**
 * The Boolean argument says whether location permissions were granted.
 */
interface DetectCountryAction : (Boolean) -> b_2
