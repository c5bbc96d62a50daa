/*
 * Shows ProgressIndicatorContent inside an IconButton whose click calls onBackPressClicked.
 */
package app.cardinput

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun PayButtonContent(onBackPressClicked: () -> Unit) {
    IconButton(onClick = { onBackPressClicked() }) {
        ProgressIndicatorContent()
    }
}
