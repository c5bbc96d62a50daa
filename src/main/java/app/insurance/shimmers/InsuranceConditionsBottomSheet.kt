/*
 * Shows a modal bottom sheet that lists insurance conditions under a heading, followed by a
 * full-width close button. Each InsuranceConditionViewState is handed to InsuranceConditionBlock
 * together with the caller's onUrlClick, so link taps pass straight through to the caller.
 * Dismissal by gesture and by the close button both call the same onDismissRequest, so the caller
 * decides when the sheet leaves composition.
 */
package app.insurance.shimmers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ui.button.ButtonDefaultPrimaryLarge as AppButton
import insurance.InsuranceConditionViewState
import resources.R
import app.theme.AppTheme
import designsystem.AppSpacing
import designsystem.AppTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InsuranceConditionsBottomSheet(
    insuranceConditions: List<InsuranceConditionViewState>,
    onUrlClick: (String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The sheet always opens fully expanded
    val checked by remember { mutableStateOf(true) }
    // The sheet stays on screen until the caller stops composing it in response to
    // onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = checked),
        containerColor = colorResource(R.color.background_primary)
    ) {
        // This horizontal padding applies to every child, so the heading, the items and the button
        // share the same side insets.
        Column(
            modifier = Modifier.padding(horizontal = AppSpacing.xxl)
        ) {
            Text(
                text = stringResource(R.string.insurance_select_insurance_option),
                style = AppTypography.title2,
                color = AppTheme.colors.textPrimary
            )

            Spacer(modifier = Modifier.height(AppSpacing.xxl))
            // An empty list leaves just the heading, the spacing and the close button.
            insuranceConditions.forEach { item: InsuranceConditionViewState ->
                InsuranceConditionBlock(
                    title = item.title,
                    conditionsPdfUrl = item.conditionsPdfUrl,
                    kidsPdfUrl = item.kidsPdfUrl,
                    onUrlClick = onUrlClick
                )
                // This spacer follows every item, the last one included, so the gap above the
                // button is m plus xl.
                Spacer(modifier = Modifier.height(AppSpacing.m))
            }

            Spacer(modifier = Modifier.height(AppSpacing.xl))
            AppButton(
                text = AnnotatedString(stringResource(R.string.general_close)),
                modifier = Modifier.fillMaxWidth(),
                onClick = onDismissRequest
            )
            // Trailing space keeps the button clear of the sheet's lower edge.
            Spacer(modifier = Modifier.height(AppSpacing.xxxl))
        }
    }
}
