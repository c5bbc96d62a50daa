/*
 * Draws a horizontal counter: a minus button, the current count as centered text, and a plus
 * button. The stepper holds no state. Each button reports the count it was shown with, and the
 * caller works out and passes back the new count and both enabled flags.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined
import app.icons.MinusOutlined16
import app.icons.PlusOutlined16
import app.theme.KpbTheme
import designsystem.KpbSpacing
import designsystem.KpbTextStyles
import ui.button.ButtonIconSecondary

/**
 * Callbacks get the current count, not the changed one. With count 3, tapping plus calls
 * onCounterIncrease(3), and the caller must store 4 and recompose with it.
 */
@Composable
internal fun KpbStepper(
    incrementEnabled: Boolean,
    decrementEnabled: Boolean,
    count: Int,
    onCounterIncrease: (Int)->Unit,
    onCounterDecrease: (Int)->Unit,
) {
    // Centers the buttons and the text vertically so the text lines up with the icons.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The remember keys on count and the callback, so a new click lambda is built whenever
        // either changes. Without count as a key, the lambda would keep reporting the first count
        // it captured.
        ButtonIconSecondary(
            icon = IconsOutlined.MinusOutlined16,
            enabled = decrementEnabled,
            onClick = remember(count, onCounterDecrease) {
                {
                    onCounterDecrease(count)
                }
            }
        )

        // The 24 dp minimum width keeps short values such as single digits from shrinking the gap
        // between the buttons.
        Text(
            modifier = Modifier
                .padding(horizontal = KpbSpacing.stepperValueHorizontalPadding())
                .sizeIn(minWidth = 24.dp),
            text = count.toString(),
            color = KpbTheme.colors.textStepperValue(),
            textAlign = TextAlign.Center,
            style = KpbTextStyles.componentsMobileInputTextMediumDefault(),
        )

        // Enabled only by incrementEnabled, so any upper limit on the count is enforced by the
        // caller.
        ButtonIconSecondary(
            icon = IconsOutlined.PlusOutlined16,
            enabled = incrementEnabled,
            onClick = remember(count, onCounterIncrease){
                {
                    // Reports the count at the time of the tap, as the minus button does.
                    onCounterIncrease(count)
                }
            }
        )
    }
}
