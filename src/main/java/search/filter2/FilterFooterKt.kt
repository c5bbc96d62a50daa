/*
 * Draws the bottom bar of the filter screen: a full-width apply button above a one-line summary.
 * The button is enabled unless isDisabled is set. The summary comes from getFooterText, which
 * turns the result count and the minimum ticket price text into a localised sentence.
 */
package search.filter2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.resources3.MiscResourceIds
import app.resources3.StringResourceIds
import app.theme.AppTheme
import designsystem.AppTextStyles
import designsystem.Spacing
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium

@Composable
fun FilterFooter(
    isDisabled: Boolean,
    count: Int,
    ticketMinPriceText: String,
    onConfirmClick: () -> Unit,
    modifier: Modifier,
) = with(modifier
    .fillMaxWidth()
    .padding(Spacing.medium)
) {
    Column(
        modifier = this,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            buttonDefaultPrimaryMedium(
                text = buildAnnotatedString {
                    append(stringResource(StringResourceIds.applyFilters))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.large),
                enabled = !isDisabled,
                onClick = onConfirmClick,
            )
            Text(
                text = getFooterText(count = count, ticketMinPriceText = ticketMinPriceText),
                color = AppTheme.colors.textPrimary,
                style = AppTextStyles.mobileTextSmallNormal,
            )
        }
    )
}

/**
 * Zero gets a fixed no-results string, and every other count, including negatives, goes through a
 * plural resource. For example, with count 3 and price text "from 500", the plural form for 3 is
 * chosen and given 3 and "from 500" as its format arguments.
 */
@Composable
private fun getFooterText(count: Int, ticketMinPriceText: String): String {
    return when (count == 0) {
        true -> stringResource(StringResourceIds.filtersNoResults)
        false -> pluralStringResource(MiscResourceIds.filtersResultsCount, count, count, ticketMinPriceText)
    }
}
