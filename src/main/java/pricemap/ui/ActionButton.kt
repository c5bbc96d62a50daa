/*
 * Wraps Material 3's Button, passing the click and modifier straight through.
 */
package pricemap.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kpb.designsystem.button.ButtonConfig

/**
 * A button with a label in the colours of its config.
 */
@Composable
internal fun ActionButton(
    config: ButtonConfig,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Other colours, such as the disabled ones, stay at ButtonDefaults' values; enabled isn't
    // passed, so the button is always enabled.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = config.containerColor,
            contentColor = config.contentColor,
        ),
    ) {
        Text(text = text)
    }
}
