package bottomsheet.dialog

import app.ui.dimens.OverlayController

/** Shows the sheet, as [OverlayController.showOverlay]. */
fun OverlayController.display() = showOverlay()
