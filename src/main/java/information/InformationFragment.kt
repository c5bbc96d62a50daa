package information

import androidx.fragment.app.Fragment
import app.booking.orderdetails.OrderFragmentArgs
import app.ui.withArguments

/**
 * The order's information page, opened with the same arguments as the order screen.
 */
class InformationFragment : Fragment() {

    companion object {
        private const val ARGS = "ARGS_INFORMATION_FRAGMENT"

        fun newInstance(args: OrderFragmentArgs): InformationFragment =
            InformationFragment().withArguments(ARGS to args)
    }
}
