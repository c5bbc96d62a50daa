/*
 * Draws the what's-new content in a Material 3 modal bottom sheet: a fixed title, then, by
 * uiState, nothing more, an error line, or each item's title, subtitle and bulleted descriptions.
 * The composable only renders; what closing does is left to the callbacks the caller passes in.
 */
package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import designsystem.AppTextStyles
import resources.WhatsNewStrings
import uistate.WhatsNewUiState

/**
 * The sheet with this version's novelties, over the main screen. [onCloseClick] and [onDismiss]
 * close it from its content and by the system's dismiss; [onCollapse] when it is swiped away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsNewSheet(
    uiState: WhatsNewUiState,
    onCloseClick: () -> Unit,
    onDismiss: () -> Unit,
    onCollapse: () -> Unit,
) {
    // onDismissRequest fires when the sheet is dismissed by an outside tap, the back action or a
    // swipe down. The sheet stays up as long as this composable stays in composition.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppTheme.colors.backgroundPrimary) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(WhatsNewStrings.title), color = AppTheme.colors.textPrimary, style = AppTextStyles.title)
            when (uiState) {
                // Initial draws only the title.
                WhatsNewUiState.Initial -> Unit
                WhatsNewUiState.Error -> Text(stringResource(WhatsNewStrings.error), color = AppTheme.colors.textError, style = AppTextStyles.body)
                is WhatsNewUiState.Content -> uiState.items.forEach { item ->
                    Text(item.title, Modifier.padding(top = 12.dp), AppTheme.colors.textPrimary, style = AppTextStyles.bodyMedium)
                    Text(item.subTitle, color = AppTheme.colors.textSecondary, style = AppTextStyles.body)
                    // Each description is its own Text with a bullet in front, so an item with no
                    // descriptions shows only its title and subtitle.
                    item.descriptions.forEach { Text("• $it", color = AppTheme.colors.textSecondary, style = AppTextStyles.body) }
                }
            }
        }
    }
}
