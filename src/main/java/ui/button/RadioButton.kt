/*
 * Two composable wrappers give the shared DrawRadioButton a fixed theme palette, so callers supply
 * only text, state and a callback. The large and medium variants pass identical colors read from
 * AppTheme.colors and differ only in the text style, mobileTextLargeNormal versus
 * mobileTextMediumNormal.
 */
package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.DrawRadioButton
import app.theme.AppTheme
import designsystem.AppTextStyles

/**
 * Defaults leave the button unchecked, enabled and without a callback; no state is held here, so
 * checked shows only what the caller passes on each composition.
 */
@Composable
fun radioButtonLarge(
    text: String,
    modifier : Modifier = Modifier,
    checked : Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null) {
    // Arguments are positional, so their order must match DrawRadioButton's parameters, and the
    // trailing comments are the only labels. Several roles share one color: disabled outline and
    // fill both use disabled(), label, icon and deselected use content(), and the selected state
    // layer and container use selected().
    DrawRadioButton(
        text,
        checked,
        modifier,
        enabled,
        onCheckedChange,
        AppTheme.colors.stateLayer(),                //stateLayerColor
        AppTheme.colors.outline(),                   //outlineColor
        AppTheme.colors.fill(),                      //fillColor
        AppTheme.colors.stateLayerDisabled(),        //stateLayerColorDisabled
        AppTheme.colors.disabled(),                  //outlineColorDisabled
        AppTheme.colors.disabled(),                  //fillColorDisabled
        AppTheme.colors.content(),                   //labelColor
        AppTheme.colors.content(),                   //iconColor
        AppTheme.colors.content(),                   //deselectedColor
        AppTheme.colors.selected(),                  //stateLayerColorSelected
        AppTheme.colors.selected(),                  //containerColorSelected
        AppTheme.colors.iconSelected(),              //iconColorSelected
        AppTextStyles.mobileTextLargeNormal,         //textStyle
    )
}
/**
 * Takes the same parameters and defaults as radioButtonLarge.
 */
@Composable
fun radioButtonMedium(
    text: String,
    modifier : Modifier = Modifier,
    checked : Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // The color arguments repeat radioButtonLarge line for line, so a palette change has to be
    // made in both calls.
    DrawRadioButton(
        text,
        checked,
        modifier,
        enabled,
        onCheckedChange,
        AppTheme.colors.stateLayer(),                //stateLayerColor
        AppTheme.colors.outline(),                   //outlineColor
        AppTheme.colors.fill(),                      //fillColor
        AppTheme.colors.stateLayerDisabled(),        //stateLayerColorDisabled
        AppTheme.colors.disabled(),                  //outlineColorDisabled
        AppTheme.colors.disabled(),                  //fillColorDisabled
        AppTheme.colors.content(),                   //labelColor
        AppTheme.colors.content(),                   //iconColor
        AppTheme.colors.content(),                   //deselectedColor
        AppTheme.colors.selected(),                  //stateLayerColorSelected
        AppTheme.colors.selected(),                  //containerColorSelected
        AppTheme.colors.iconSelected(),              //iconColorSelected
        AppTextStyles.mobileTextMediumNormal,         //textStyle

    )

}
