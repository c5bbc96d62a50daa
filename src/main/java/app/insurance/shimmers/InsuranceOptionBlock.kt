/*
 * Draws one insurance option as a ConstraintLayout, with an icon beside a title and a subtitle
 * beneath it. The selected flag alone picks the icon (check or close) and the colours; when it is
 * false, all three elements use the tertiary text colour. The function holds no state, so the
 * caller supplies selected and recomposes to change it.
 */
package app.insurance.shimmers

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.icons.IconsOutlined
import app.icons.CheckOutlined24
import app.icons.Close
import app.theme.AppTheme
import designsystem.AppSpacing
import designsystem.AppTypography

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
        // The refs are created up front so constrainAs can point forward, as when the icon is
        // anchored to the title before the title is laid out.
        val (imageWrapper, titleWrapper, subtitleWrapper) = createRefs()
        // With contentDescription null, accessibility services skip the icon, so selection shows
        // only through the icon and the colours.
        Icon(
            imageVector = if (selected) {
                IconsOutlined.CheckOutlined24
            } else {
                IconsOutlined.Close
            },
            tint = if (selected) {
                AppTheme.colors.accentPrimary
            } else {
                AppTheme.colors.textTertiary
            },
            modifier = Modifier
                .size(AppSpacing.xxl)
                .constrainAs(ref = imageWrapper) {
                    // Vertically centred on the title, to its left
                    top.linkTo(anchor = titleWrapper.top)
                    bottom.linkTo(anchor = titleWrapper.bottom)
                    start.linkTo(anchor = parent.start)
                    // The icon's end links to the title's start while the title links back to the
                    // icon's end, tying the two horizontally with margin s between them.
                    end.linkTo(anchor = titleWrapper.start)
                },
            contentDescription = null
        )
        Text(
            text = title,
            style = AppTypography.body1,
            color = if (selected) {
                AppTheme.colors.textPrimary
            } else {
                AppTheme.colors.textTertiary
            },
            modifier = Modifier.constrainAs(ref = titleWrapper) {
                // Only the title is pinned vertically to the parent; the icon and the subtitle
                // take their positions from it.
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
                AppTheme.colors.textSecondary
            } else {
                AppTheme.colors.textTertiary
            },
            modifier = Modifier.constrainAs(ref = subtitleWrapper) {
                top.linkTo(
                    anchor = titleWrapper.bottom,
                    margin = AppSpacing.xs
                )
                // Sharing the title's start keeps the subtitle indented past the icon.
                start.linkTo(anchor = titleWrapper.start)
            }
        )
    }
}
