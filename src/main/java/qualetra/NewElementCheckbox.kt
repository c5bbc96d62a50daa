/*
 * Draws a card-styled row with a checkbox and its text on the left and an accent-colored icon and
 * tag label on the right, and reports changes through onElementChange. A tap anywhere on the row,
 * through toggleable, and the checkbox's own state change both go through the local onCheckChanged
 * helper. The shown value is read from the caller-supplied checkedState, and when enabled is false
 * both paths drop the change.
 */
package qualetra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.shape.RoundedCornerShape
import app.common.text.asComposeString
import app.icons.getFireFilled16
import app.resources3.StringResourceIds
import app.theme.AppTheme
import app.icons.IconsOutlined
import designsystem.Spacing
import designsystem.TextStyles
import ui.button.CheckboxMedium as checkboxMedium
import app.search.filters.CategoryType
import app.search.filters.FilterId
import text.UiText

@Composable
fun NewElementCheckbox(
    text: UiText,
    id: FilterId,
    categoryType: CategoryType,
    onElementChange: (FilterId, CategoryType, UiText?) -> Unit,
    modifier: Modifier = Modifier,
    checkedState: MutableState<Boolean> = mutableStateOf(false),
    enabled: Boolean = true
) {
    // Read on each composition; the toggleable row treats it as the current value, so a tap on the
    // row asks for the opposite of this value.
    val isChecked = checkedState.value
    // Reports the element's text when checked and null when unchecked.
    fun onCheckChanged(isChecked: Boolean) {
        if (isChecked) {
            onElementChange.invoke(id, categoryType, text)
        } else {
            onElementChange.invoke(id, categoryType, null)
        }
    }

    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.cardBackground,
                shape = RoundedCornerShape(Spacing.cardSpacing)
            )
            .fillMaxWidth()
            .padding(start = Spacing.cardSpacing, top = Spacing.cardSpacing, end = Spacing.cardSpacing, bottom = Spacing.cardSpacing)
            .toggleable(
                value = isChecked,
                role = Role.Checkbox,
                onValueChange = {
                    if (enabled) onCheckChanged(it)
                }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Takes half the row width, which leaves room for the icon and label that SpaceBetween
        // pushes to the far end.
        checkboxMedium(
            text = text.asComposeString(),
            modifier = Modifier.fillMaxWidth(0.5f),
            state = checkedState,
            enabled = enabled,
            onStateChange = {
                if (enabled) {
                    onCheckChanged(it)
                }
            }
        )
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription makes the icon decorative; the text next to it is the only
            // label for the tag.
            Icon(
                imageVector = IconsOutlined.getFireFilled16(),
                contentDescription = null,
                tint = AppTheme.colors.accent
            )
            Text(
                modifier = Modifier.padding(horizontal = Spacing.cardSpacing),
                text = stringResource(id = StringResourceIds.newElementTag),
                color = AppTheme.colors.accent,
                style = TextStyles.componentsMobileTagLabelMediumDefault,
            )
        }

    }
}
