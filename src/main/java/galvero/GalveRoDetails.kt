/*
 * Binds the details layout to the view model through three entry points, each reading the binding
 * via getUi and stopping when it is null. Clicks forward to view model actions, and a state
 * observer sets the buttons, heading, info card and toggle. A Compose view draws the cabin and
 * seat fields, and HTML from the message stream loads into the web view with a fade-in.
 */
package galvero

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import components.BoardingPassDocument
import galvero.GalveRoState.Available
import galvero.GalveRoState.Unavailable
import galvero.GalveRoViewModel as OnlineRegistrationDetailsViewModel
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.GalveRoDetailsLayoutBinding
import app.theme.AppTheme
import app.ui.observeNonNull
import app.dialog2.WebPageClient
import app.dialog2.loadHtmlData

internal fun bindCabinSeatInputs(
    fragment: GalveRoDetailsFragment,
    getUi: () -> GalveRoDetailsLayoutBinding?,
    viewModel: OnlineRegistrationDetailsViewModel,
) {
    initComposeCabinSeatInputs(fragment, getUi, viewModel)
}

internal fun bindButtons(
    fragment: GalveRoDetailsFragment,
    getUi: () -> GalveRoDetailsLayoutBinding?,
    viewModel: OnlineRegistrationDetailsViewModel,
) {
    setupButtonClicks(fragment, getUi, viewModel)
}

internal fun bindAboutWebView(
    fragment: GalveRoDetailsFragment,
    getUi: () -> GalveRoDetailsLayoutBinding?,
    viewModel: OnlineRegistrationDetailsViewModel,
) = setupAboutWebView(fragment, getUi, viewModel)

private fun initComposeCabinSeatInputs(
    fragment: GalveRoDetailsFragment,
    getUi: () -> GalveRoDetailsLayoutBinding?,
    viewModel: OnlineRegistrationDetailsViewModel,
) {
    val ui = getUi() ?: return
    // Entry 0 of each array is dropped, so a list index is one less than the array index; the enum
    // ordinal is reduced by one below to match.
    val cabins = fragment.resources.getStringArray(R.array.online_reg_cabins).drop(1)
    val places = fragment.resources.getStringArray(R.array.online_reg_places).drop(1)
    ui.composeView.apply {
        setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // observeAsState recomposes on each state change; while the state is Unavailable or
            // not yet set, the content stays empty.
            val state = viewModel.state.observeAsState().value as? Available
                ?: return@setContent
            val selected = state.selectedProduct
            AppTheme {
                BoardingPassDocument(
                    rowId = cabins[selected?.cabin?.ordinal?.minus(1) ?: 0],
                    seatId = places[selected?.position?.ordinal?.minus(1) ?: 0],
                    onRowTap = { viewModel.showCabinPicker() },
                    onSeatTap = { viewModel.showPlacePicker() }
                )
            }
        }
    }
}

private fun setupButtonClicks(
    fragment: GalveRoDetailsFragment,
    getUi: () -> GalveRoDetailsLayoutBinding?,
    viewModel: OnlineRegistrationDetailsViewModel,
) {
    val ui = getUi() ?: return
    ui.actionButton.setOnClickListener { viewModel.openAppInfo() }
    ui.tertiaryButton.setOnClickListener {
        viewModel.leave()
        fragment.dismiss()
    }
    ui.primaryButton.setOnClickListener { viewModel.openWebViewForStatus() }
    ui.toggleButton.setOnClickListener { viewModel.toggleAutoregistration() }
    ui.secondaryButton.setOnClickListener { viewModel.closeDialog() }
    ui.tagLabel.setOnClickListener { viewModel.showTooltip() }

    observeNonNull(viewModel.state, fragment) { galveRoState ->
        val ui = getUi() ?: return@observeNonNull
        val enableAutoReg = when (galveRoState) {
            is Available -> {
                // A selected product means auto-registration is on.
                val isAutoRegEnabled = galveRoState.selectedProduct != null
                val price =
                    galveRoState.selectedProduct?.price ?: galveRoState.availableProducts.first().price

                ui.tertiaryButton.visibility = if (isAutoRegEnabled) View.VISIBLE else View.GONE
                // The check-in offer layout applies only to a selection that is not a
                // pre-selection: it hides the primary button and shows the toggle and secondary
                // buttons, and otherwise the reverse.
                val isCheckinOffer = isAutoRegEnabled && !galveRoState.isPreSelect
                ui.primaryButton.visibility = if (isCheckinOffer) View.GONE else View.VISIBLE
                ui.toggleButton.visibility = if (isCheckinOffer) View.VISIBLE else View.GONE
                ui.secondaryButton.visibility = if (isCheckinOffer) View.VISIBLE else View.GONE
                ui.tagLabel.visibility =
                    if (galveRoState.isSmartRzdSplit) View.VISIBLE else View.GONE
                ui.heading.text = fragment.resources.getString(
                    if (isAutoRegEnabled) R.string.online_reg_title_selected else R.string.online_reg_title_offer,
                    viewModel.formatPrice(price)
                )

                // The airline card appears only when there are airlines and nothing is selected;
                // the singular string is used for exactly one airline, with names joined by
                // commas.
                val showAirlines =
                    galveRoState.airlines.isNotEmpty() && galveRoState.selectedProduct == null
                ui.infoCard.visibility = if (showAirlines) View.VISIBLE else View.GONE
                ui.infoCard.subtitle = fragment.resources.getString(
                    if (galveRoState.airlines.size == 1) R.string.online_reg_airline_error else R.string.online_reg_airlines_error,
                    galveRoState.airlines.joinToString()
                )
                // Both branches yield an GalveRoState, so isAbleToSave can be applied below.
                galveRoState
            }

            Unavailable -> {
                Unavailable
            }
        }

        // For Unavailable, isAbleToSave is false, so the toggle ends disabled and checked; for
        // Available it is enabled and unchecked exactly when saving is possible.
        ui.toggleButton.isEnabled = enableAutoReg.isAbleToSave
        ui.toggleButton.isChecked = !enableAutoReg.isAbleToSave
    }
}

private fun setupAboutWebView(
    fragment: GalveRoDetailsFragment,
    getUi: () -> GalveRoDetailsLayoutBinding?,
    viewModel: OnlineRegistrationDetailsViewModel,
) {
    val ui = getUi() ?: return

    // The page client and JavaScript are set up before any HTML arrives from the message observer.
    ui.webView.webViewClient = WebPageClient()
    ui.webView.settings.javaScriptEnabled = true

    observeNonNull(viewModel.message, fragment) { htmlText ->
        getUi()?.showAboutHtml(htmlText)
    }

}

@SuppressLint("SetJavaScriptEnabled")
private fun GalveRoDetailsLayoutBinding.showAboutHtml(htmlText: String) {
    webView.loadHtmlData(htmlText)
    // The loader is hidden and the web view starts transparent, then animates to full opacity for
    // a fade-in.
    loader.visibility = View.GONE
    webView.visibility = View.VISIBLE
    webView.alpha = 0F
    webView.visibility = View.VISIBLE
    webView.animate().alpha(1F)
}
