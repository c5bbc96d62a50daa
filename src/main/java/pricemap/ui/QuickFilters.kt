/*
 * Draws a horizontally scrollable row of three filter tags: with baggage, only avia and direct.
 * Each tag shows whether its FareType is in selectedFilters and reports taps through
 * onFilterClicked. The composable keeps no selection of its own, so a tag's look changes only when
 * the caller passes an updated set.
 */
package pricemap.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fare.FareType
import designsystem.Spacing
import pricemap.R
import ui.button.TagPicker

/**
 * Lint for unremembered state is suppressed because each tag's state is rebuilt from
 * selectedFilters on every recomposition, so it mirrors the caller's set instead of holding its
 * own value.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun FiltersBlock(selectedFilters: Set<FareType>, onFilterClicked: (FareType) -> Unit) {
    // horizontalScroll lets the tags move sideways once they are wider than the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.contentPadding)
            .horizontalScroll(rememberScrollState())
            ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TagPicker(
            text = stringResource(R.string.filter_with_baggage),
            onClick = {
                onFilterClicked(FareType.WITH_BAGGAGE)
            },
            state = mutableStateOf(selectedFilters.contains(FareType.WITH_BAGGAGE))
        )
        Spacer(Modifier.width(Spacing.itemSpacing))

        TagPicker(
            text = stringResource(R.string.filter_only_avia),
            onClick = {
                onFilterClicked(FareType.ONLY_AVIA)
            },
            state = mutableStateOf(selectedFilters.contains(FareType.ONLY_AVIA))
        )
        Spacer(Modifier.width(Spacing.itemSpacing))

        TagPicker(
            text = stringResource(R.string.filter_direct),
            onClick = {
                onFilterClicked(FareType.DIRECT)
            },
            state = mutableStateOf(selectedFilters.contains(FareType.DIRECT))
        )
    }
}
