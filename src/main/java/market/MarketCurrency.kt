/*
 * Holds a currency that Gson fills from the id, name and title JSON keys. It compares by value:
 * equals and hashCode use all three fields, so equal instances match as set elements or map keys.
 */
package market

import com.google.gson.annotations.SerializedName

class MarketCurrency(

    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("title")
    var title: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketCurrency) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with id as it is, then folds in name and title, multiplying by 31 at each
        // step in declaration order.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "MarketCurrency(id=$id, name=$name, title=$title)"
    }
}
