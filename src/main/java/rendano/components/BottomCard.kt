/*
 * Wraps the bottom title and body texts in a full-width card with only its top corners rounded, in
 * the theme's card background color, with vertical spacers above and below the texts.
 */
package rendano.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.Dimens
import app.theme.AppTheme

@Composable
fun BottomCard(
    appName: String,
    title: Int,
    text: Int,
    modifier: Modifier = Modifier,
    hasAppName: Boolean = false
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
    ) {
        // The caller's modifier is applied to this Column and passed again to BottomTextsContent,
        // so it acts at both levels, while the Card itself starts from a fresh Modifier.
        Column(
            modifier = modifier
                .fillMaxWidth(),
        ) {
            Spacer(Modifier.height(Dimens.contentPadding))
            BottomTextsContent(
                appName = appName,
                title = title,
                text = text,
                modifier = modifier,
                hasAppName = hasAppName
            )
            Spacer(Modifier.height(Dimens.bottomSpacing))
        }
    }
}
