package debugpanel

import app.ads.host.Identifiable
import app.common.SelfTyped
import app.text2.TextValue

/**
 * A single-choice row of the debug panel: the label of the chosen option, the options, the id of
 * the option chosen at first (null for none), the row's id and what runs on a choice.
 */
class SelectorItem<T : Identifiable>(
    val filter: (T?) -> TextValue,
    val options: List<T>,
    val default: String?,
    val id: String,
    val onFilterHandler: (T?) -> Unit,
) : SelfTyped<SelectorItem<T>>
