package location

import app.currency.CountryCode
import qg.v_2

interface LocationSource {

    /**
     * Only a country code is exposed, not finer location detail.
     */
    val lastLocation: v_2<CountryCode>
}
