/*
 * Renders an onboarding card about notifications: a header line with an optional small image, a
 * title and subtitle and a trailing chevron, then a heading and a description paragraph. It takes
 * no state or callbacks. All text comes from OnboardingResources and all colours and spacing from
 * AppTheme and AppSpacing, so changing those objects restyles the card.
 */
package app.onboarding.notification

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.icons.ArrowIosDownOutlined16Icon
import app.icons.IconsOutlined
import app.onboarding.OnboardingResources
import designsystem.AppTextStyles
import designsystem.AppSpacing

@Composable
internal fun NotificationBanner(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
) {
    // The screen padding is chained onto the caller's modifier before Card receives it, so it
    // insets the card's surface from the screen edges rather than padding the card's content.
    Card(
        modifier = modifier.padding(horizontal = AppSpacing.screenHorizontal), colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.background
        ), elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // Card stacks its children in a column, so this header row, the heading and the
        // description run top to bottom. Full width with SpaceBetween pushes the chevron group to
        // the far end while the text group stays at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                modifier = Modifier.padding(
                    vertical = AppSpacing.contentVertical,
                    horizontal = AppSpacing.contentHorizontal,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When iconRes is null no image is drawn, but the Spacer below still renders, so
                // the title then starts one item gap in from the padding. The image is decorative,
                // so its content description is null.
                iconRes?.let {
                    Image(
                        imageVector = ImageVector.vectorResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
                Spacer(Modifier.width(AppSpacing.itemGap))
                // Title and subtitle sit side by side on one line, separated by the same gap that
                // follows the image.
                Text(
                    text = stringResource(OnboardingResources.notificationBannerTitle),
                    color = AppTheme.colors.textPrimary,
                    style = AppTextStyles.body,
                )
                Spacer(Modifier.width(AppSpacing.itemGap))
                Text(
                    text = stringResource(OnboardingResources.notificationBannerSubtitle),
                    color = AppTheme.colors.textSecondary,
                    style = AppTextStyles.body,
                )
            }

            Row(
                modifier = Modifier.padding(
                    vertical = AppSpacing.contentVertical,
                    horizontal = AppSpacing.contentHorizontal,
                ),
            ) {
                // The chevron is decorative, so it has no content description.
                Icon(
                    imageVector = IconsOutlined.ArrowIosDownOutlined16Icon,
                    contentDescription = null,
                    tint = AppTheme.colors.textPrimary, // Set the icon color
                )
            }
        }
        // The heading's bottom padding also spaces it from the description, because the
        // description has no top padding.
        Text(
            text = stringResource(OnboardingResources.notificationTitle),
            modifier = Modifier.padding(vertical = AppSpacing.titleVertical, horizontal = AppSpacing.contentHorizontal),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.title,
        )
        // The bottom padding uses contentVertical, so the card ends with the same inset used
        // around the header rows.
        Text(
            text = stringResource(OnboardingResources.notificationDescription),
            modifier = Modifier.padding(
                start = AppSpacing.contentHorizontal,
                end = AppSpacing.contentHorizontal,
                bottom = AppSpacing.contentVertical,
            ),
            color = AppTheme.colors.textSecondary,
            style = AppTextStyles.body,
        )
    }
}
