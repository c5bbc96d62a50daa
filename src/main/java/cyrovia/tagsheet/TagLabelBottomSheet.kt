/*
 * Explains a tag label in a bottom sheet, in two forms: a Compose ModalBottomSheet and a dialog
 * fragment set up through its DataBinder. Both pick a headline and a body string by transport
 * mode, then insert the body into the shared description template. The composable resolves the
 * strings right away, while the fragment path stores them as UiText values.
 */
package cyrovia.tagsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.model.TransportMode
import app.theme.AppTheme
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as InfoBottomSheetDialogFragment
import designsystem.AppSpacing
import designsystem.AppTextStyles
import text.StringResource
import text.UiText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TagLabelInfoBottomSheet(
    modifier: Modifier = Modifier,
    mode: TransportMode,
    onDismissRequest: () -> Unit,
) {
    // Kotlin requires this when expression to be exhaustive, so a new TransportMode value needs a
    // branch here. The pair is destructured as headline hint and body text.
    val (hint, body) = when (mode) {
        TransportMode.AIRPLANE -> stringResource(R.string.ai_sheet_headline_hint) to stringResource(R.string.ai_sheet_headline_hint_airplanes)
        TransportMode.TRAIN -> stringResource(R.string.ai_sheet_headline_hint_for_trains) to stringResource(R.string.ai_sheet_headline_hint_trains)
    }

    // Setting skipPartiallyExpanded to false lets the sheet stop at a half-expanded state before
    // it opens fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // The caller must stop composing this sheet once onDismissRequest fires, or the sheet stays on
    // screen.
    ModalBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = colorResource(R.color.bottom_sheet_background)
    ) {
        Text(
            text = hint,
            modifier = Modifier.padding(horizontal = AppSpacing.instance.horizontalPadding()),
            style = AppTextStyles.instance.mobileHeadlineH1Default(),
            color = AppTheme.colors.textPrimary()
        )

        Spacer(modifier = Modifier.height(AppSpacing.instance.titleSpacing()))

        // The mode-specific body is the format argument of the description template, so both modes
        // share one sentence frame.
        Text(
            text = stringResource(R.string.ai_sheet_headline_description, body),
            modifier = Modifier.padding(horizontal = AppSpacing.instance.horizontalPadding()),
            style = AppTextStyles.instance.mobileTextSmallNormal(),
            color = AppTheme.colors.textSecondary()
        )
        Spacer(modifier = Modifier.height(AppSpacing.instance.bottomSpacing()))
    }
}

object TagLabelBottomSheet {
/**
 * Each mode gets a new fragment for the given requestID, and its trailing lambda configures the
 * fragment's DataBinder receiver.
 */
fun createBottomSheetDialog(
    transportMode: TransportMode,
    requestID: String
): InfoBottomSheetDialogFragment = when (transportMode) {
    TransportMode.AIRPLANE -> InfoBottomSheetDialogFragment(requestID) {
        configureBottomSheetDialog(
            hint = UiText.fromRes(R.string.ai_sheet_headline_hint),
            description = R.string.ai_sheet_headline_hint_airplanes,
            binder = this
        )
    }

    TransportMode.TRAIN -> InfoBottomSheetDialogFragment(requestID) {
        configureBottomSheetDialog(
            hint = UiText.fromRes(R.string.ai_sheet_headline_hint_for_trains),
            description = R.string.ai_sheet_headline_hint_trains,
            binder = this
        )
    }
}
}

/**
 * The description stays a resource-backed UiText that formats the template with the mode text as
 * its argument, instead of a resolved string.
 */
private fun configureBottomSheetDialog(
    hint: UiText,
    description: Int,
    binder: InfoBottomSheetDialogFragment.DataBinder
) {
    binder.title = hint
    binder.description = (
        UiText.formatRes(
            R.string.ai_sheet_headline_description,
            StringResource.of(resId = description)
        )
    )
}
