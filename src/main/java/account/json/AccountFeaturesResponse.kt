/*
 * Gson wrapper for a JSON body whose features object is parsed into AccountFeatures.
 */
package account.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountFeaturesResponse(
  @SerializedName("features")
  var features: AccountFeatures,
) : Serializable {
  override fun toString(): String = "AccountFeaturesResponse(features=$features)"
}
