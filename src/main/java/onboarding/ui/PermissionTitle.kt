/*
 * Draws a permission step's heading as a padded column: a title, then an optional description in
 * the secondary text colour.
 */
package onboarding.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import designsystem.AppTextStyles
import designsystem.Dimens

/**
 * A permission step's title and, when there is one, its description below it.
 */
@Composable
fun PermissionTitle(
    @StringRes titleResId: Int,
    @StringRes textResId: Int? = null,
) {
    Column(modifier = Modifier.padding(horizontal = Dimens.contentPadding)) {
        Text(
            text = stringResource(titleResId),
            style = AppTextStyles.title,
            color = AppTheme.colors.textPrimary,
        )
        // When textResId is null, neither the spacer nor the description is composed, so the title
        // stands alone with no trailing gap below it.
        textResId?.let {
            // The spacer belongs to the description, so it appears only when there is text to
            // separate from the title.
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            Text(
                text = stringResource(it),
                style = AppTextStyles.body,
                color = AppTheme.colors.textSecondary,
            )
        }
    }
}
