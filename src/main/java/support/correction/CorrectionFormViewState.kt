/*
 * Screen state for the correction form: passenger entries, whether another can be added, and a
 * scroll-to-error flag.
 */
package support.correction

import app.correction.CorrectionPassengerUiModel

data class CorrectionFormViewState(
    val canAddPassenger: Boolean,
    val passengers: List<CorrectionPassengerUiModel>,
    val scrollToErr: Boolean = false,
)
