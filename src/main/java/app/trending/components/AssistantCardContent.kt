/*
 * Draws the text of the main screen's assistant card: a title line over a body line, both from
 * string resources and coloured from the app theme.
 */
package app.trending.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.kupi.R
import designsystem.AppTextStyles

/**
 * The content of the main screen's card that leads to the AI assistant.
 */
@Composable
fun AssistantCardContent() {
    Column(Modifier.padding(16.dp)) {
        // The title takes the primary text colour; the body below it takes the secondary colour
        // and the plainer body style.
        Text(stringResource(R.string.main_screen_assistant_title), color = AppTheme.colors.textPrimary, style = AppTextStyles.bodyMedium)
        Text(stringResource(R.string.main_screen_assistant_text), color = AppTheme.colors.textSecondary, style = AppTextStyles.body)
    }
}
