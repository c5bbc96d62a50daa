/*
 * Gson-mapped data that holds a link target's type, owner id and item id, each optional and
 * private.
 */
package linktarget

import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

internal data class LinkTargetObject(
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("owner_id")
    private val ownerId: UserId? = null,
    @SerializedName("item_id")
    private val itemId: Int? = null
)
