/*
 * Implements PdfRouter by opening the main flow's result screen when there is no connection.
 */
package app.booking5

import pdf.download.PdfRouter
import ru.zenvinex.mainflow.common.view.MainFlowRouter

class RouterNavigator(
    private val router: MainFlowRouter
) : PdfRouter {

    override fun showNoConnection() {
        router.openResult()
    }
}
