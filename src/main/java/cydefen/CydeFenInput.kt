/*
 * Renders a single-line text input with a placeholder and an optional on/off trailing icon. Text
 * changes go straight to the caller's callback; the caller owns the query state and passes it back
 * in.
 */
package cydefen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import designsystem.Dimens as Gender
import app.ui.compose.IconAction
import input.textInputCore
import resources.CategoryItem
import style.inputStyle
import app.theme.Placeholder

@Composable
fun CydeFenInput(
    query: String,
    placeholderText: String,
    iconState: Boolean?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with horizontal padding from the Gender alias, so that
    // padding is always added.
    textInputCore(
        modifier = modifier.padding(horizontal = Gender.horizontalPadding),
        textState = query,
        trailingIcon = iconState?.let {
            IconAction(
                icon = ImageVector.vectorResource(
                    when (it) {
                        true -> CategoryItem.stateOnIcon
                        false -> CategoryItem.stateOffIcon
                    }
                )
            )
        },
        placeholder = placeholderText,
        onChange = onValueChange,
        singleLine = true,
        style = inputStyle(Placeholder),
    )
}
