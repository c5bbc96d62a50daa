package cyrovia.api

import app.annotations.a_2
import app.annotations.o_2
import qg.v_2

internal interface AvailableGroupsApi {
    /**
     * Path is relative, with no leading slash.
     */
    @o_2("cyrovia/available_groups.json")
    fun getAvailableGroups(@a_2 request: AvailableGroupsRequest): v_2<AvailableGroupsResponse>
}
