package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import pelmetix.ScrollTarget
import pelmetix.Step2PaymentDetailsViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The payment panel: drawn from [viewModel]'s state, hidden while there is none; a request to
 * show the seat services scrolls the page to the flight's block.
 */
internal fun BaseFragment.bindPaymentDetails(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2PaymentDetailsViewModel,
) {
    observeNullableViewLifecycle(viewModel.paymentPanel) { state ->
        val view = binding()?.paymentDetails ?: return@observeNullableViewLifecycle
        view.isVisible = state != null
        if (state != null) view.setState(state)
    }
    observeViewLifecycle(viewModel.navigationEvents) { target ->
        val ui = binding() ?: return@observeViewLifecycle
        when (target) {
            ScrollTarget.SCROLL_TO_SEAT_SERVICE -> ui.scrollView.smoothScrollTo(0, ui.flightInfo.top)
        }
    }
}
