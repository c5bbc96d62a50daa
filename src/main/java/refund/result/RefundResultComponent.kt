/*
 * Hands the result screen its refund screen controller, obtained from any parent implementing
 * Provider.
 */
package refund.result

import util.ParentComponent
import app.refund.navigation.RefundScreenController

interface RefundResultComponent {

    val refundRouter: RefundScreenController

    interface Provider : ParentComponent {
        fun component(): RefundResultComponent
    }
}
