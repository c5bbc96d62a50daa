/*
 * Renders refund reasons as full-width tappable rows and keeps the selected reason in local state.
 * The selected row gets a secondary background and a check icon. A tap moves the highlight and
 * reports the tapped reason through onClick.
 */
package refund.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.IconsOutlined
import app.icons.CheckOutlined16
import app.refund.RefundReasonStrings
import app.refund2.RefundReasonItem
import app.theme.KpbTheme
import designsystem.KpbPaddings
import designsystem.KpbTextStyles
import refund.RefundReason

@Composable
public fun RefundReasonBottomSheetContent(
    reasons: List<RefundReasonItem>,
    onClick: (RefundReason) -> Unit,
) {
    // Seeded once from the first item flagged isSelected, or null when none is flagged. Example:
    // with flags false, true, true, the second item is selected. remember has no key, so later
    // changes to reasons do not reset this value.
    var selectedReason by remember { mutableStateOf(reasons.firstOrNull { it.isSelected }?.reason) }

    // navigationBarsPadding keeps the last row clear of the system navigation bar.
    Column(
        modifier = Modifier
            .navigationBarsPadding(),
    ) {
        reasons.forEach {
            Row(
                modifier = Modifier
                    .background(
                        if (selectedReason == it.reason) KpbTheme.colors.surfaceAdditionalSecondary
                        else KpbTheme.colors.surfacePrimary,
                    )
                    .fillMaxWidth()
                    .clickable {
                        // Local state is updated first, so the row highlights at once whatever the
                        // caller does with the click.
                        selectedReason = it.reason
                        onClick(selectedReason!!)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text fill the row and pushes the check icon to the trailing
                // edge.
                Text(
                    text = stringResource(RefundReasonStrings.getReasonStringRes(it.reason)),
                    style = KpbTextStyles.mobileTextMediumNormal,
                    color = KpbTheme.colors.textOverlayPrimary,
                    modifier = Modifier
                        .padding(KpbPaddings.default)
                        .weight(1f),
                )

                // Rows are matched by reason, so two items with the same reason are highlighted
                // together.
                if (selectedReason == it.reason) {
                    Icon(
                        imageVector = IconsOutlined.CheckOutlined16,
                        contentDescription = null,
                        tint = KpbTheme.colors.iconOverlayBrand,
                        modifier = Modifier
                            .padding(horizontal = KpbPaddings.iconHorizontal),
                    )
                }
            }
        }
    }
}
