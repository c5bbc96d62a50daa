/*
 * Maps the JSON status strings "fail" and "success" to enum values and names the field that
 * carries them.
 */
package serialization

import com.google.gson.annotations.SerializedName

public enum class ResponseStatus {
    @SerializedName("fail") FAIL,
    @SerializedName("success") SUCCESS;

    public companion object {
        public const val FIELD_NAME: String = "status"
    }
}
