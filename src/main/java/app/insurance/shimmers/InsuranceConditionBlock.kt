/*
 * Renders a titled block with two link buttons for insurance condition documents. The title comes
 * first, then the general conditions link, then the kids conditions link, separated by small and
 * medium spacers. Both buttons hand their own URL to the single onUrlClick callback, so the caller
 * decides how a URL is opened. The composable keeps no state of its own.
 */
package app.insurance.shimmers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.icons.NewTabOutlined24
import app.mainflow.R
import app.icons.IconsOutlined
import designsystem.AppSpacing
import designsystem.AppTextStyles
import app.theme.AppTheme
import ui.button.linkMediumButton

/**
 * The modifier parameter applies only to the outer Column; the inner spacers build fresh
 * Modifiers.
 */
@Composable
fun InsuranceConditionBlock(
    title: String,
    conditionsPdfUrl: String,
    kidsPdfUrl: String,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AppTheme.colors.primary,
            style = AppTextStyles.mobileHeadlineH3Default
        )
        Spacer(modifier = Modifier.height(AppSpacing.small))
        // The label is a plain string resource wrapped in AnnotatedString because the button takes
        // styled text; both buttons use the same trailing new-tab icon.
        linkMediumButton(
            text = AnnotatedString(stringResource(id = R.string.insurance_conditions_button)),
            rightIcon = IconsOutlined.NewTabOutlined24,
            onClick = { onConditionsClick(onUrlClick, conditionsPdfUrl) }
        )
        Spacer(modifier = Modifier.height(AppSpacing.medium))
        linkMediumButton(
            text = AnnotatedString(stringResource(id = R.string.insurance_kids_conditions_button)),
            rightIcon = IconsOutlined.NewTabOutlined24,
            onClick = { onKidsClick(onUrlClick, kidsPdfUrl) }
        )
    }
}

/**
 * Forwards the URL unchanged; onKidsClick has the same body, so the two buttons differ only in
 * which URL they pass.
 */
private fun onConditionsClick(onUrlClick: (String) -> Unit, url: String) {
    onUrlClick(url)
}

private fun onKidsClick(onUrlClick: (String) -> Unit, url: String) {
    onUrlClick(url)
}
