/*
 * Binds the refund bottom sheet's views to Step2RefundViewModel. Both public setup functions take
 * a provider that returns the current layout binding or null, and each later step fetches the
 * binding again and stops when it is null. The about path turns on JavaScript in the web view and,
 * each time the about HTML arrives, loads it, hides the progress indicator and fades the web view
 * in. The refund path observes the view state to set the toggle and the price label, and makes the
 * toggle report the user's choice and close the sheet.
 */
package refund2

import app.booking.services.ClickPlace
import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import androidx.core.view.isVisible
import app.ui.observeNonNull
import app.mainflow.LargeResIds
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.mainflow.databinding.RefundPopUpLayoutBinding
import app.dialog2.WebPageClient
import app.dialog2.loadHtmlData

internal fun RefundPopUpFragment.setUpAboutWebView(
    refundPopUpLayoutProvider: () -> RefundPopUpLayoutBinding?,
    viewModel: Step2RefundViewModel,
) {
    bindAboutWebView(refundPopUpLayoutProvider, viewModel)
}

internal fun RefundPopUpFragment.setUpRefundPopUp(
    refundPopUpLayoutProvider: () -> RefundPopUpLayoutBinding?,
    viewModel: Step2RefundViewModel,
) {
    bindRefundPopUp(
        refundPopUpLayoutProvider = refundPopUpLayoutProvider,
        viewModel = viewModel,
    )
}

private fun RefundPopUpFragment.bindAboutWebView(
    refundPopUpLayoutProvider: () -> RefundPopUpLayoutBinding?,
    viewModel: Step2RefundViewModel,
) {
    // With no binding the method returns before the observer is registered, so the about text is
    // never shown for this call.
    val binding = refundPopUpLayoutProvider() ?: return

    binding.aboutWebView.apply {
        webViewClient = WebPageClient()
        settings.javaScriptEnabled = true
    }

    // The fragment is the lifecycle owner. The binding is fetched again on each emission, not
    // captured here, so a later emission with no layout does nothing.
    viewModel.aboutText.observeNonNull(this) { textHtml ->
        onAboutTextReceived(refundPopUpLayoutProvider, viewModel, textHtml)
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun RefundPopUpFragment.loadAboutPage(
    binding: RefundPopUpLayoutBinding,
    viewModel: Step2RefundViewModel,
    data: String,
) {
    binding.aboutWebView.apply {
        loadHtmlData(data)
        // This replaces the plain client set in bindAboutWebView. Its navigation hook hands every
        // navigation to openExternalLink and returns true.
        webViewClient = object : WebPageClient() {
            override fun shouldOverrideNavigation(view: WebView?, url: String?): Boolean {
                viewModel.openExternalLink()
                return true
            }
        }
    }

    binding.webViewProgress.visibility = View.GONE
    binding.aboutWebView.isVisible = true
    // Alpha is set to 0 before the view is made visible and then animated to 1, so the page fades
    // in instead of appearing at once.
    binding.aboutWebView.alpha = 0f
    binding.aboutWebView.visibility = View.VISIBLE
    binding.aboutWebView.animate().alpha(1f)
}

private fun RefundPopUpFragment.onAboutTextReceived(
    refundPopUpLayoutProvider: () -> RefundPopUpLayoutBinding?,
    viewModel: Step2RefundViewModel,
    textHtml: String,
) {
    val binding = refundPopUpLayoutProvider() ?: return
    loadAboutPage(binding, viewModel, textHtml)
}

private fun RefundPopUpFragment.bindRefundPopUp(
    refundPopUpLayoutProvider: () -> RefundPopUpLayoutBinding?,
    viewModel: Step2RefundViewModel,
) {
    // A null binding means neither the state observer nor the click listener is set up.
    val binding = refundPopUpLayoutProvider() ?: return

    observeRefundState(refundPopUpLayoutProvider, viewModel)
    // Unlike the observers, the listener captures this binding directly instead of asking the
    // provider again.
    binding.toggleButton.setOnClickListener { onContinueClicked(binding, viewModel) }
}

private fun RefundPopUpFragment.onContinueClicked(
    binding: RefundPopUpLayoutBinding,
    viewModel: Step2RefundViewModel,
) {
    // The checked state is read at click time: true adds the offer and false removes it.
    // BOTTOM_SHEET makes the view model send the selection event, not the toggle event.
    viewModel.onBoosterSelected(binding.toggleButton.isChecked, ClickPlace.BOTTOM_SHEET)
    dismiss()
}

private fun RefundPopUpFragment.observeRefundState(
    refundPopUpLayoutProvider: () -> RefundPopUpLayoutBinding?,
    viewModel: Step2RefundViewModel,
) {
    // Loading leaves the views as they are. Unavailable reaches error(), which throws
    // IllegalStateException.
    viewModel.viewState.observeNonNull(this) { state ->
        when (state) {
            is RefundViewState.ReadyWithBooster -> {
                showBoosterState(
                    refundPopUpLayoutProvider = refundPopUpLayoutProvider,
                    viewModel = viewModel,
                    price = state.price,
                    isBoosterEnabled = state.isBoosterEnabled,
                )
            }
            is RefundViewState.Ready -> {
                showSelectedPrice(
                    refundPopUpLayoutProvider = refundPopUpLayoutProvider,
                    viewModel = viewModel,
                    price = state.price,
                )
            }
            RefundViewState.Loading -> Unit
            RefundViewState.Unavailable -> error("We should not be here then")
        }
    }
}

private fun RefundPopUpFragment.showBoosterState(
    refundPopUpLayoutProvider: () -> RefundPopUpLayoutBinding?,
    viewModel: Step2RefundViewModel,
    price: Price,
    isBoosterEnabled: Boolean,
) {
    val binding = refundPopUpLayoutProvider() ?: return

    // The error view follows the booster flag. The toggle starts unchecked because this state
    // carries the offer's catalogue price, not a cart item.
    binding.errorBooster.isVisible = isBoosterEnabled
    binding.toggleButton.isChecked = false
    binding.labelOne.text = getString(
        LargeResIds.resIdLowerH2,
        viewModel.currencyTool.format(price),
    )
}

private fun RefundPopUpFragment.showSelectedPrice(
    refundPopUpLayoutProvider: () -> RefundPopUpLayoutBinding?,
    viewModel: Step2RefundViewModel,
    price: Price,
) {
    val binding = refundPopUpLayoutProvider() ?: return

    // Ready carries the price of the offer already in the cart, so the toggle is shown checked.
    binding.toggleButton.isChecked = true
    binding.labelOne.text = getString(
        LargeResIds.resIdLowerH2,
        viewModel.currencyTool.format(price),
    )
}
