/*
 * Contract exposing visible, enabled and loading flags as Maybe sources and accepting a chosen
 * target.
 */
package app.selection

import io.reactivex.rxjava3.core.Maybe

interface SelectionController {
    public fun observeVisible(): Maybe<Boolean>
    public fun observeEnabled(): Maybe<Boolean>
    public fun observeLoading(): Maybe<Boolean>
    public fun selectTarget(selectedTarget: SelectedTarget)
}
