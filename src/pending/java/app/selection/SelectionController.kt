package app.selection

import qg.j_2

/**
 * Visible, enabled and loading states are observed separately from selection.
 */
interface SelectionController {
    public fun observeVisible(): j_2<Boolean>
    public fun observeEnabled(): j_2<Boolean>
    public fun observeLoading(): j_2<Boolean>
    public fun selectTarget(selectedTarget: SelectedTarget)
}
