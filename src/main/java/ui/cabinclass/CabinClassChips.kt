/*
 * Shows one horizontally scrolling row of round tabs, one per cabin class key in the map, each
 * labelled with the class name and its minimum price. The row keeps its own selected class id,
 * which starts from the preselected class. Each tab records its centring scroll offset whenever it
 * is placed. A click scrolls the row to that offset, updates the local selection, and then reports
 * the class to the caller.
 */
package ui.cabinclass

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import app.travel2.CabinClass2
import app.travel2.CabinClassState as CabinClassOption
import app.travel2.AviaTariffState as TariffState
import app.icons.IconsOutlined
import app.icons.BusinessClass16
import app.icons.LikeFilled16
import ui.button.TabRound
import app.res.R
import designsystem.Dimens
import kotlinx.coroutines.launch
import ui.text.getCurrentScrollValue

@Composable
fun CabinClassChips(
    cabinClassTariffsMap:Map<CabinClassOption,List<TariffState>>,
    preSelectedCabinClass: CabinClassOption,
    onClick:(CabinClassOption)->Unit
) {
    // remember has no key here, so this keeps its first value even if preSelectedCabinClass
    // changes later; only clicks change it afterwards.
    var selectedClassName by remember { mutableStateOf(preSelectedCabinClass.id) }
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.horizontalScroll(scrollState).padding(horizontal = Dimens.horizontalPadding)) {
        // The scroll offsets remembered inside this loop are kept by position, not by class, so
        // they follow the iteration order of the map's keys.
        cabinClassTariffsMap.keys.forEach { cabinClass ->
            var scrollValue by remember { mutableIntStateOf(0) }
            // The label is the class name, a space, and the min-price resource formatted with
            // minPriceText.
            val cabinClassText = "${cabinClass.name} ${stringResource(R.string.cabin_class_min_price, cabinClass.minPriceText)}"
            // checked always follows the caller's preselected class, while selected follows the
            // locally clicked class, so the two can mark different tabs.
            TabRound(
                text = cabinClassText,
                modifier = Modifier.onPlaced { coordinates -> scrollValue = getCurrentScrollValue(scrollState.value, coordinates) },
                icon =  when {
                    // The class id is checked against COMFORT, then BUSINESS, then FIRST, and the
                    // first match picks the icon; an id in none of them gets no icon.
                    CabinClass2.COMFORT.ids.contains(cabinClass.id) ->  IconsOutlined.LikeFilled16
                    CabinClass2.BUSINESS.ids.contains(cabinClass.id) -> IconsOutlined.BusinessClass16
                    CabinClass2.FIRST.ids.contains(cabinClass.id) -> ImageVector.vectorResource(id = R.drawable.ic_first_class)
                    else -> null
                }
            ,
                checked = cabinClass.id == preSelectedCabinClass.id
            ,
            selected =  cabinClass.id== selectedClassName, onClick = {
                coroutineScope.launch {
                    // Example: scroll 100, tab at x 300 with width 200, and screen width 1080 give
                    // 100 + 300 + 100 - 540 = -40. The scroll starts without waiting, so the
                    // selection and the callback run before it ends.
                    scrollState.animateScrollTo(scrollValue)
                }
                selectedClassName = cabinClass.id
                onClick(cabinClass)
            })
        }
    }
}
