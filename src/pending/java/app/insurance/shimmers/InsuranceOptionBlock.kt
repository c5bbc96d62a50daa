package app.insurance.shimmers

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import iconpack.AppIcons
import icons.ChoiceCheck
import icons.Close
import theme.AppTheme
import designsystem.AppSpacing
import designsystem.AppTypography

/**
 * Row with an icon beside the title and the subtitle under it. The selected flag switches the icon
 * between check and close and dims all colours when false.
 */
@Composable
fun InsuranceOptionBlock(
    title: String,
    subtitle: String,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // The title is the only element tied to the parent's top. The icon and subtitle are placed
        // relative to the title.
        val (imageWrapper, titleWrapper, subtitleWrapper) = createRefs()
        Icon(
            imageVector = if (selected) {
                AppIcons.ChoiceCheck
            } else {
                AppIcons.Close
            },
            tint = if (selected) {
                AppTheme.Color.AccentButtonPrimary
            } else {
                AppTheme.Color.IconsTertiary
            },
            modifier = Modifier
                .size(AppSpacing.xxl)
                .constrainAs(ref = imageWrapper) {
                    // Vertically centred on the title, to its left
                    top.linkTo(anchor = titleWrapper.top)
                    bottom.linkTo(anchor = titleWrapper.bottom)
                    start.linkTo(anchor = parent.start)
                    // Linking the icon's end to the title start, while the title's start links
                    // back to the icon, keeps them horizontally adjacent.
                    end.linkTo(anchor = titleWrapper.start)
                },
            contentDescription = null
        )
        Text(
            text = title,
            style = AppTypography.body1,
            color = if (selected) {
                AppTheme.Color.LabelsPrimary
            } else {
                AppTheme.Color.IconsTertiary
            },
            modifier = Modifier.constrainAs(ref = titleWrapper) {
                top.linkTo(anchor = parent.top)
                start.linkTo(
                    anchor = imageWrapper.end,
                    margin = AppSpacing.s
                )
            }
        )
        Text(
            text = subtitle,
            style = AppTypography.caption2,
            color = if (selected) {
                AppTheme.Color.TextSecondary
            } else {
                AppTheme.Color.TextTertiary
            },
            modifier = Modifier.constrainAs(ref = subtitleWrapper) {
                top.linkTo(
                    anchor = titleWrapper.bottom,
                    margin = AppSpacing.xs
                )
                // Starts where the title starts, so it is indented past the icon rather than at
                // the parent's edge.
                start.linkTo(anchor = titleWrapper.start)
            }
        )
    }
}
