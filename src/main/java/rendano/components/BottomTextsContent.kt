/*
 * Shows a title and a body text, both read from string resource IDs, centered in a full-width
 * column with 20 dp of horizontal padding and a theme spacer between them. The title uses the h1
 * style and the body uses bodyLarge, both in the theme's primary text color.
 */
package rendano.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import designsystem.AppTypography
import designsystem.Dimens
import app.theme.AppTheme

/**
 * title and text must be valid string resource IDs, since each is resolved with stringResource
 * during composition.
 */
@Composable
fun BottomTextsContent(
    appName: String,
    title: Int,
    text: Int,
    modifier: Modifier = Modifier,
    hasAppName: Boolean = false
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title resource takes the app name as a format argument when requested
        val titleText = if (hasAppName) {
            // stringResource formats the string like String.format, so appName shows only if the
            // title resource has a placeholder for it; otherwise the extra argument is ignored.
            stringResource(title, appName)
        } else {
            stringResource(title)
        }
        Text(
            text = titleText,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.h1,
        )
        Spacer(Modifier.height(Dimens.textSpacing))
        Text(
            text = stringResource(text),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge,
        )
    }
}
