/*
 * Describes a refund result screen; optional fields default to empty text, no secondary button, no
 * ticket and no refresh.
 */
package app.refund2

import app.theme.IconSet
import refund.RefundCategory
import androidx.compose.ui.graphics.vector.ImageVector

data class RefundResultState(
    val image: (IconSet) -> ImageVector,
    val titleRes: Int,
    val description: Int,
    val buttonTextRes: Int,
    val email: String = "",
    val secondaryButtonTextRes: Int? = null,
    val openedTicket: RefundCategory? = null,
    val isNeedRefreshOrder: Boolean = false,
    val timeDescription: String = "",
)
