/*
 * Renders the error dialog's card body: the shared error illustration and texts, then a full-width
 * primary button whose click goes to the callback given at construction.
 */
package errorstate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.resources.StringRes
import app.theme.AppTheme
import designsystem.Dimens
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium

/**
 * Holds the click callback so renderCard can be called from inside the Card's content lambda.
 */
internal class CardContent(val onButtonClick: () -> Unit) {

    @Composable
    fun renderCard(columnScope: ColumnScope) {
        CommonErrorState()
        // Top and bottom paddings are the reverse of CommonErrorState's. Its sectionSpacing bottom
        // plus this sectionSpacing top separate the text from the button, and outerVerticalPadding
        // closes the card.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(StringRes.errorStateButton)),
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundPrimary())
                .padding(
                    start = Dimens.horizontalPadding(),
                    top = Dimens.sectionSpacing(),
                    end = Dimens.horizontalPadding(),
                    bottom = Dimens.outerVerticalPadding()
                ),
            onClick = { onButtonClick() },
        )
    }
}
