/*
 * A country entry mapped by Gson, holding codes, a cents display flag, citizenships, phone format
 * and search form defaults. Outside code can read these fields but cannot assign them.
 */
package app.reference

import com.google.gson.annotations.SerializedName

class Country2 {

    @SerializedName("code")
    lateinit var code: String
        private set

    @SerializedName("currency_code")
    lateinit var currencyCode: String
        private set

    /**
     * Stays false when the JSON lacks show_cents, whereas an absent lateinit field throws on first
     * read.
     */
    @SerializedName("show_cents")
    var showCents: Boolean = false
        private set

    @SerializedName("citizenships")
    lateinit var citizenships: List<String>
        private set

    @SerializedName("phone")
    lateinit var phone: PhoneFormat
        private set

    @SerializedName("search_form_defaults")
    lateinit var searchFormDefaults: SearchFormDefaults
        private set
}
