/*
 * Holds a Gson-parsed JSON response whose "dictionary" array becomes a list of entries, each with
 * a dictionary name, logo URL, schema and package name. All fields are lateinit and are filled
 * only through deserialization.
 */
package dictionaries

import com.google.gson.annotations.SerializedName

class DictionariesResponse {

    @SerializedName("dictionary")
    private lateinit var dictionaries: List<DictionaryItem>

    /**
     * Throws if read before Gson has assigned the field.
     */
    fun getDictionaries(): List<DictionaryItem> {
        return dictionaries
    }

    class DictionaryItem {
        @SerializedName("dictionary")
        private lateinit var dictionary: String

        @SerializedName("logoURL")
        private lateinit var logoUrl: String

        @SerializedName("schema")
        private lateinit var schema: String

        @SerializedName("package_name")
        private lateinit var packageName: String

        fun getDictionary(): String {
            return dictionary
        }

        fun getLogoUrl(): String {
            return logoUrl
        }

        fun getSchema(): String {
            return schema
        }

        fun getPackageName(): String {
            return packageName
        }

    }
}
