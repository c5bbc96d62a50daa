package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import app.mainflow.R
import booking.events.Step2NoticesViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The second step's warning: shown with the failed request's message while [viewModel] holds a
 * failure, hidden otherwise.
 */
internal fun BaseFragment.bindNotices(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2NoticesViewModel,
) {
    observeNullableViewLifecycle(viewModel.notice) { notice ->
        val warning = binding()?.secondStepWarning ?: return@observeNullableViewLifecycle
        warning.root.isVisible = notice != null
        if (notice != null) {
            warning.title.text = getString(R.string.operation_failed_title)
            warning.message.text = notice.message.orEmpty()
        }
    }
}
