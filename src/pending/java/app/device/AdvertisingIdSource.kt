package app.device

import qg.v_2

interface AdvertisingIdSource {
    /**
     * Implementations hand back the advertising id wrapped in v_2.
     */
    fun getAdvertisingId(): v_2<String>
}
