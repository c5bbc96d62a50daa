/*
 * Renders one passenger as a tappable two-line row, with the full name above and a
 * birthday-and-document summary below. When there is no passport number, the summary is a
 * no-document string. Otherwise it joins the formatted birthday, a short label for the detected
 * document type, and the number as reshaped by formatPassportNumber.
 */
package passengers.notebook.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mainflow.LargeResIds
import app.locale2.DateUtils
import app.locale2.TextValidator
import app.theme.AppTheme
import app.ui.getStringResIdShort
import designsystem.AppDimens
import designsystem.AppTextStyles
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.utils.isNotNullOrEmpty
import travel.DocumentType

@Composable
fun NotebookItem(
    item: Passenger,
    onItemClick: (Passenger) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppDimens.itemPadding)
            .clickable(onClick = { onItemClick(item) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Name parts go in last, first, middle order, and null or empty parts are dropped, so
        // "Smith", "Anna", null gives "Smith Anna".
        Text(
            text = listOf(
                item.lastName,
                item.firstName,
                item.middleName,
            ).filter { it.isNotNullOrEmpty() }.joinToString(separator = " "),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileTextMediumNormal(),
        )

        val passport = item.passportNumber.let {
            if (it.isNullOrEmpty()) {
                stringResource(id = LargeResIds.noDocument)
            } else {
                val birthdayDate = item.birthday?.let { birthday -> DateUtils.parseStandardDate(birthday) }
                val format = "d MMM yyyy"
                // The date part is empty when the birthday is missing or fails to parse.
                val text = birthdayDate?.let { date -> DateUtils.format(date, format) } ?: ""
                // Detection uses the number together with the country, and the row is labelled as
                // a passport when nothing is found.
                val documentType = with(TextValidator) { item.passportNumber.findDocumentType(item.country) } ?: DocumentType.PASSPORT
                "$text, ${stringResource(id = documentType.getStringResIdShort())} ${formatPassportNumber(item.passportNumber)}"
            }
        }
        Text(
            text = passport,
            color = AppTheme.colors.textSecondary,
            style = AppTextStyles.mobileTextSmallNormal(),
        )
    }
}

// Inserts a space after the series part of 9- and 10-character numbers that have none yet.
private fun formatPassportNumber(passportNumber: String?): String? {
    if (passportNumber == null) return null
    if (passportNumber.contains(" ")) return passportNumber
    val sb = StringBuilder(passportNumber.length + 1).append(passportNumber)
    // For example, "1234567890" becomes "1234 567890" and "123456789" becomes "12 3456789". Any
    // other length is returned unchanged.
    when (passportNumber.length) {
        9 -> sb.insert(2, " ")
        10 -> sb.insert(4, " ")
        else -> {}
    }
    return sb.toString()
}
