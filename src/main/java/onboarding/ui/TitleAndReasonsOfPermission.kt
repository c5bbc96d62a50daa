/*
 * Stacks a permission title above one row per entry in reasonType.reasons, with a title gap that
 * depends on the variant. Each row's image is resolved against the theme's illustrations during
 * composition, so it follows the active theme.
 */
package onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.Dimens
import permission.reasons.PermissionReasons
import app.theme.AppTheme

@Composable
fun TitleAndReasonsOfPermission(
    titleResId: Int,
    reasonType: PermissionReasons,
    modifier: Modifier = Modifier,
    textResId: Int? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacing),
        verticalArrangement = Arrangement.Center,
    ) {
        PermissionTitle(
            titleResId,
            textResId = textResId,
        )

        // AuthorizeReasons gets the larger gap between the title and the rows; every other variant
        // gets the standard spacing.
        when (reasonType) {
            is PermissionReasons.AuthorizeReasons -> {
                Spacer(modifier = Modifier.height(Dimens.spacingLarge))
            }

            else -> {
                Spacer(modifier = Modifier.height(Dimens.spacing))
            }
        }

        // A small spacer follows every row, including the last one. An empty reasons list leaves
        // only the title and the gap.
        reasonType.reasons.forEach { item ->
            ReasonContent(
                image = item.image(AppTheme.illustrations),
                textRes = item.titleResId,
                subtitleRes = item.subtitleResId
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        }
    }
}
