package app.step2.ui

import app.fragment.BaseFragment
import payment.selector.PaymentSelectorViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The payment method chooser: one item per method the booking offers, drawn from [viewModel]'s
 * data; a tapped item becomes the booking's payment method, and the selected one is marked.
 */
internal fun BaseFragment.bindPaymentTypes(
    binding: () -> Step2FragmentBinding?,
    viewModel: PaymentSelectorViewModel,
) {
    observeNullableViewLifecycle(viewModel.paymentDetails) { data ->
        val chooser = binding()?.paymentTypeChooser ?: return@observeNullableViewLifecycle
        data ?: return@observeNullableViewLifecycle
        chooser.bind(
            paymentTypeChooserData = data,
            moreThanOnePaymentType = data.paymentTypes.size > 1,
            changeSelectedPayment = viewModel::selectPaymentType,
            isVisibleBenefitsInfo = viewModel.hasGdsPaymentType(),
            navigateToAboutAcquiring = viewModel::openWebView,
        )
        viewModel.getSelectedPaymentType().value?.let(chooser::selectPaymentType)
    }
    observeNullableViewLifecycle(viewModel.getSelectedPaymentType()) { selected ->
        if (selected != null) binding()?.paymentTypeChooser?.selectPaymentType(selected)
    }
}
