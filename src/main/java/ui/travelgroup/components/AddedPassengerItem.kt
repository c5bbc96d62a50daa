/*
 * Renders one row for a non-adult passenger who has already been added: a title joined with an age
 * phrase on the left, and a remove button on the right that reports that passenger's age back to
 * the caller. The age phrase comes from getPassengerAgeText, which the age picker sheet also uses
 * for its list entries.
 */
package ui.travelgroup.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import designsystem.AppTextStyles
import designsystem.Dimens
import app.icons.IconsOutlined
import resources.R
import app.theme.AppTheme
import app.icons.Remove
import ui.button.ButtonIconSecondary

@Composable
fun AddedPassengerItem(age: Int, removeNotAdultPassenger: (age: Int) -> Unit) {
    // Plain concatenation with a single space, so for age 3 the text is the title string, a space,
    // then the plural phrase chosen for 3.
    val passengerTitle =
        stringResource(id = R.string.added_passenger_title) + " " + getPassengerAgeText(age)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacingDefault),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = passengerTitle,
            style = AppTextStyles.componentsMobileInputTextMediumDefault(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Start
        )
        // Only the age is handed back, not a position, so the caller has to work out which
        // passenger to remove; two passengers of the same age look identical from here.
        ButtonIconSecondary(
            icon = IconsOutlined.Remove,
            onClick = {
                removeNotAdultPassenger(age)
            }
        )
    }
}

@Composable
fun getPassengerAgeText(age: Int): String {
    // Age 0 gets its own string instead of going through the plural lookup.
    return if (age == 0) {
        stringResource(id = R.string.passenger_age_zero)
    } else {
        // The age is passed twice: count picks the plural form and the trailing argument fills the
        // format placeholder, so age 5 selects the form for 5 and inserts 5.
        pluralStringResource(id = R.plurals.passenger_age_years, count = age, age)
    }
}
