/*
 * Gson-serializable holder for the account's priority_support flag, read into zenreTro.
 */
package account.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountFeatures(
  @SerializedName("priority_support")
  var zenreTro: Boolean,
) : Serializable {
  override fun toString(): String = "AccountFeaturesJson(zenreTro=$zenreTro)"
}
