/*
 * Draws a cabin-class heading followed by economy and business radio buttons, emitted directly
 * into whatever layout the caller provides. Each button is checked by comparing its constant with
 * selectedCabinClass, and a tap passes that constant to changeTravelGroupCabinClass. The check
 * moves only after the caller updates selectedCabinClass.
 */
package ui.travelgroup.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import designsystem.AppTextStyles
import designsystem.Dimens
import app.search.model5.CabinClass2 as CabinClass
import resources.R
import app.theme.AppTheme
import ui.button.radioButtonLarge

@Composable
fun TravelGroupCabinClassBlock(
    changeTravelGroupCabinClass: (CabinClass) -> Unit,
    selectedCabinClass: CabinClass
) {
    Text(
        text = stringResource(id = R.string.cabin_class_title),
        style = AppTextStyles.mobileHeadlineH2Default(),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Start
    )

    // If selectedCabinClass is neither of these two constants, both buttons show unchecked.
    radioButtonLarge(
        text = stringResource(id = R.string.cabin_class_economy),
        modifier = Modifier.padding(top = Dimens.spacingDefault),
        checked = selectedCabinClass == CabinClass.ECONOMY
    ) {
        // The callback fires on every tap, including a tap on the option that is already selected,
        // which resends the same value.
        changeTravelGroupCabinClass(CabinClass.ECONOMY)
    }

    radioButtonLarge(
        text = stringResource(id = R.string.cabin_class_business),
        modifier = Modifier.padding(top = Dimens.spacingDefault),
        checked = selectedCabinClass == CabinClass.BUSINESS
    ) {
        changeTravelGroupCabinClass(CabinClass.BUSINESS)
    }
}
