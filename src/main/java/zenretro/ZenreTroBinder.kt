/*
 * Wires the sheet's views to the view model: it creates the two list adapters, hooks up the
 * buttons, and subscribes views to the view model's streams. Each entry point takes the binding as
 * a lambda and returns without doing anything if the lambda yields null, so the entry points must
 * run after the view binding is bound. The adapters live on the fragment and are filled later by
 * observers through null-safe calls, so they must be created before actions and states are bound,
 * or early updates are dropped. Tapping a service selects a tariff in the view model, and its
 * tariffState stream then relabels the toggle button.
 */
package zenretro

import android.view.View
import android.webkit.WebView
import androidx.core.view.isVisible
import app.ui.observeNonNull
import app.refund.summary.FareText as ZenreTroContent
import tariff.TariffName
import tariff.TariffState
import zenretro.Step2ZenreTroViewModel as ZenreTroViewModel
import app.mainflow.LargeResIds
import ru.zenvinex.mainflow.databinding.Step2ZenreTroFragmentBinding
import we0.ServiceAction
import we0.ServiceAdapterFactory
import we0.TariffAdapterFactory
import app.dialog2.WebPageClient
import app.dialog2.loadHtmlData

/**
 * Holds no state of its own: the fragment owns the adapters, and each public bind method only
 * forwards to a private helper.
 */
internal object ZenreTroBinder {
    fun bindAdapters(
        fragment: ZenreTroFragment,
        binding: () -> Step2ZenreTroFragmentBinding?,
        viewModel: ZenreTroViewModel
    ) {
        setupAdapters(fragment, binding, viewModel)
    }

    fun bindActions(
        fragment: ZenreTroFragment,
        binding: () -> Step2ZenreTroFragmentBinding?,
        viewModel: ZenreTroViewModel
    ) {
        setupActions(fragment, binding, viewModel)
    }

    fun bindStates(
        fragment: ZenreTroFragment,
        binding: () -> Step2ZenreTroFragmentBinding?,
        viewModel: ZenreTroViewModel
    ) {
        observeStates(fragment, binding, viewModel)
    }

    fun bindSelectedTariff(
        fragment: ZenreTroFragment,
        binding: () -> Step2ZenreTroFragmentBinding?,
        viewModel: ZenreTroViewModel
    ) {
        observeSelectedTariff(fragment, binding, viewModel)
    }

    private fun setupAdapters(
        fragment: ZenreTroFragment,
        ui: () -> Step2ZenreTroFragmentBinding?,
        viewModel: ZenreTroViewModel
    ) {
        // A null binding means there is no view yet, so nothing is created or attached.
        val bindingView = ui() ?: return
        fragment.tariffAdapter = TariffAdapterFactory.create()
        // Only service taps get a callback, routed through selectTariff; the tariff adapter is
        // created without one.
        fragment.serviceAdapter = ServiceAdapterFactory.create { action ->
            selectTariff(viewModel, action)
        }
        bindingView.secondRecyclerView.adapter = fragment.serviceAdapter
        bindingView.recyclerView.adapter = fragment.tariffAdapter
    }

    private fun selectTariff(viewModel: ZenreTroViewModel, action: ServiceAction) {
        when (action) {
            is ServiceAction.SelectTariff -> viewModel.selectTariffState(action.tariff)
        }
    }

    private fun setupActions(
        fragment: ZenreTroFragment,
        ui: () -> Step2ZenreTroFragmentBinding?,
        viewModel: ZenreTroViewModel
    ) {
        val bindingView = ui() ?: return

        bindButtons(bindingView, viewModel, fragment)

        // Loading and Unavailable leave the service list as it was; only Available replaces its
        // items with the state's tariff states and redraws the whole list.
        viewModel.viewState.observeNonNull(fragment) { state ->
            when (state) {
                ZenreTroState.Loading,
                ZenreTroState.Unavailable -> Unit

                is ZenreTroState.Available -> {
                    fragment.serviceAdapter?.setItems(state.tariffStates)
                    fragment.serviceAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


    private fun bindButtons(
        binding: Step2ZenreTroFragmentBinding,
        viewModel: ZenreTroViewModel,
        fragment: ZenreTroFragment
    ) {
        binding.run {
            toggleButton.setOnClickListener { view ->
                onToggleClicked(viewModel, fragment, view)
            }
            button.setOnClickListener { view ->
                onHelpClicked(viewModel, view)
            }
        }
    }

    private fun onToggleClicked(
        viewModel: ZenreTroViewModel,
        fragment: ZenreTroFragment,
        view: View
    ) {
        // The view model call comes first, then the sheet is closed.
        viewModel.reapplyTariff()
        fragment.dismiss()
    }

    private fun onHelpClicked(viewModel: ZenreTroViewModel, view: View) {
        viewModel.openHelp()
    }

    private fun bindSelectedTariffLabel(
        binding: Step2ZenreTroFragmentBinding,
        fragment: ZenreTroFragment,
        tariff: TariffState
    ) {
        val button = binding.toggleButton
        // MAXIMUM and STANDARD put the tariff title into the label; MINIMUM and any other name get
        // the plain label.
        button.text = when (tariff.name) {
            TariffName.MAXIMUM, TariffName.STANDARD -> {
                fragment.getString(LargeResIds.priority_support_button_with_tariff, tariff.title)
            }

            else -> {
                fragment.getString(LargeResIds.priority_support_button)
            }
        }
    }

    private fun observeSelectedTariff(
        fragment: ZenreTroFragment,
        ui: () -> Step2ZenreTroFragmentBinding?,
        viewModel: ZenreTroViewModel
    ) {
        val binding = ui() ?: return

        // Each tariffState emission relabels the toggle using the binding captured at bind time.
        fragment.observeView(viewModel.tariffState) { tariffState ->
            bindSelectedTariffLabel(binding, fragment, tariffState)
        }
    }

    private fun observeStates(
        fragment: ZenreTroFragment,
        ui: () -> Step2ZenreTroFragmentBinding?,
        viewModel: ZenreTroViewModel
    ) {
        val binding = ui() ?: return

        fragment.observeView(viewModel.selectedZenreTro) { zenreTroContent ->
            bindSummary(binding, zenreTroContent)
        }

        // Each emission replaces every fare item and redraws the whole list, not just the changed
        // rows.
        fragment.observeView(viewModel.tariffFares) { fareContents ->
            fragment.tariffAdapter?.setItems(fareContents)
            fragment.tariffAdapter?.notifyDataSetChanged()
        }

        fragment.observeView(viewModel.tariffAbout) { html ->
            showTariffAbout(binding, viewModel, html)
        }

        fragment.observeView(viewModel.errorVisible) { visible ->
            toggleErrorVisibility(binding, visible)
        }

        fragment.observeView(viewModel.loadingVisible) { visible ->
            toggleProgress(binding, visible)
        }
    }

    private fun showTariffAbout(
        binding: Step2ZenreTroFragmentBinding,
        viewModel: ZenreTroViewModel,
        html: String
    ) {
        val web = binding.webView
        // A new client is attached on every HTML load so that link taps go to the view model.
        web.webViewClient = PriorityWebViewClient(viewModel)
        web.loadHtmlData(html)
        // The view starts fully transparent and fades to opaque, so each new HTML load appears
        // with a fade-in.
        web.alpha = 0f
        web.isVisible = true
        web.animate().alpha(1f)
    }

    private fun toggleErrorVisibility(
        binding: Step2ZenreTroFragmentBinding,
        visible: Boolean
    ) {
        // The footer view serves as the error indicator here.
        val errorView = binding.footerView
        errorView.isVisible = visible
    }

    private fun toggleProgress(binding: Step2ZenreTroFragmentBinding, loading: Boolean) {
        val progress = binding.loaderView
        progress.isVisible = loading
    }

    private fun bindSummary(
        binding: Step2ZenreTroFragmentBinding,

        content: ZenreTroContent
    ) {
        binding.priceView.text = content.price
        binding.descriptionView.text = content.description
    }

    class PriorityWebViewClient(private val viewModel: ZenreTroViewModel) : WebPageClient() {
        /**
         * Every navigation is passed to the view model, with a null URL sent as an empty string,
         * and true is returned to report it handled.
         */
        override fun shouldOverrideNavigation(view: WebView?, url: String?): Boolean {
            viewModel.openUrl(url.orEmpty())
            return true
        }
    }
}
