/*
 * Wraps TitleAndReasonsOfPermission in a Material3 card filled with the brand primary colour,
 * passing the title, variant and text through unchanged. The modifier is applied to the card, not
 * to the inner column.
 */
package onboarding.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.Dimens
import permission.reasons.PermissionReasons
import app.theme.AppTheme

@Composable
fun TitleAndReasonsOfPermissionCard(
    titleResId: Int,
    reasonType: PermissionReasons,
    modifier: Modifier = Modifier,
    textResId: Int? = null
) {
    // Only the top corners are rounded, so the card's square bottom edge can sit flush against the
    // brand-coloured bottom bar in ReasonsContent.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.brand.primary
        ),
        shape = RoundedCornerShape(
            topStart = Dimens.cornerRadius,
            topEnd = Dimens.cornerRadius
        )
    ) {
        TitleAndReasonsOfPermission(
            titleResId = titleResId,
            reasonType = reasonType,
            textResId = textResId
        )
    }
}
