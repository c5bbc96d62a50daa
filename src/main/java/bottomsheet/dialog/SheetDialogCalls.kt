package bottomsheet.dialog

import app.ui.dimens.OverlayController

/** Shows the sheet, as [OverlayController.showOverlay]. */
fun OverlayController.display() = showOverlay()

/** Closes the sheet as the user cancelled it, as [OverlayController.dismiss]. */
fun OverlayController.cancel() = dismiss()
