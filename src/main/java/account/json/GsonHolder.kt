package account.json

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
  /**
   * Shared instance: fields without SerializedName map to snake_case, e.g. zenreTro becomes
   * priority_support.
   */
  var gson: Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .create()
}
