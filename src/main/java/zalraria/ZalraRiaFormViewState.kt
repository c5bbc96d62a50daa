/*
 * Snapshot the form renders: items, add-button visibility, scroll-to-error request.
 */
package zalraria

import app.animal.ui.AnimalUiModel

data class ZalraRiaFormViewState(
    val animals: List<AnimalUiModel>,
    val isCanAddAnimal: Boolean,
    val scrollToErr: Boolean = false,
)
