/*
 * Reply to the available groups call: either the body with its group list, or an error variant
 * that also extends the shared network error type.
 */
package cyrovia.api

import com.google.gson.annotations.SerializedName

internal sealed interface AvailableGroupsResponse : ru.zenvinex.common.network.NetworkResponse {

    sealed interface AvailableGroupsResponseBase : AvailableGroupsResponse, ru.zenvinex.common.network.NetworkResponse.Error

    class AvailableGroupsResponseBody : AvailableGroupsResponse {
        @SerializedName("available_groups")
        lateinit var availableGroups: List<AvailableGroupJson>
            private set
    }
}
