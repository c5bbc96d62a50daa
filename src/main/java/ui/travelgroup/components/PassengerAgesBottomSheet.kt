/*
 * Shows a modal bottom sheet with a heading and a scrollable list of passenger ages, where tapping
 * an age reports it and then closes the sheet. Each label reuses getPassengerAgeText and
 * capitalizes it. The sheet is on screen only while this composable is composed, so the caller
 * hides it by reacting to onDismissRequest.
 */
package ui.travelgroup.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.AppTextStyles
import designsystem.Dimens
import resources.R
import ru.zenvinex.core.main.utils.capitalize as toCapitalized
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassengerAgesBottomSheet(
    availablePassengerAges: List<Int>,
    onDismissRequest: () -> Unit,
    onAgeClick: (age: Int) -> Unit
) {

    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = Modifier.wrapContentHeight(),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        containerColor = AppTheme.colors.backgroundPrimary
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingDefault)
        ) {
            // The heading is the first lazy item, so it scrolls away together with the ages
            // instead of staying pinned.
            item {
                Text(
                    text = stringResource(id = R.string.passenger_ages_title),
                    modifier = Modifier.padding(bottom = Dimens.spacingDefault),
                    style = AppTextStyles.mobileHeadlineH1Default(),
                    color = AppTheme.colors.textPrimary
                )
            }

            // One row per list entry, in the given order. Duplicate ages produce duplicate rows,
            // and an empty list leaves only the heading and the bottom spacer.
            items(availablePassengerAges) { age ->
                Text(
                    text = getPassengerAgeText(age).toCapitalized(),
                    style = AppTextStyles.mobileTextMediumNormal(),
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = Dimens.spacingListItem
                        )
                        .clickable {
                            // The age is delivered before the dismiss request so the caller has
                            // the selection before it removes the sheet. The dismiss is called
                            // explicitly because the sheet's own onDismissRequest fires only on
                            // swipe-down, scrim tap or back.
                            onAgeClick(age)
                            onDismissRequest()
                        }
                )

            }

            item {
                // Adds bottom space after the last age, since each row carries only the smaller
                // list-item padding.
                Spacer(modifier = Modifier.height(Dimens.spacingDefault))
            }
        }
    }
}
