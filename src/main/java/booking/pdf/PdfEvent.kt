/*
 * Opens the VIEW_PDF screen with the data and the popup flag; null data does nothing.
 */
package booking.pdf

import app.legal.PopupResult
import app.navigation.AppNavigator

fun AppNavigator.postViewPdf(data: PdfData?, isFromPopup: Boolean) {
    data?.let { navigateToWithData("VIEW_PDF", PopupResult(isFromPopup, data)) }
}
