/*
 * Response listing the available ancillary groups, each given only as a string.
 */
package ru.zenvinex.feature_cyrovia.data.network.model

import app.response.ApiResponse

class GetGroupsJsonResponse(
    val availableGroups: List<AvailableGroupJson>
) : ApiResponse() {

    class AvailableGroupJson(
        val group: String
    )
}
