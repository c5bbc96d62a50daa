/*
 * Connects the coverage bottom sheet's views to its view model. bindDetails first attaches click
 * listeners, then observes three streams with the sheet as owner. Static-text results either show
 * an error or fill the header and two coverage blocks. The selection flag toggles the tag label.
 * Coverage state sets the toggle's checked state and the footer price. Each render path asks the
 * provider for the binding again and returns early when it is null, so an emission that arrives
 * while no binding is available changes nothing.
 */
package app.valnerel

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.booking.services.ClickPlace
import app.content2.CoverageContent
import app.mainflow.AppColors
import app.mainflow.AppDrawables
import app.mainflow.LargeResIds
import app.ui.observeNonNull
import ru.zenvinex.mainflow.databinding.CoverageBlockBinding
import ru.zenvinex.mainflow.databinding.ValneRelBsLayoutBinding

/**
 * Stateless: every method receives the sheet, the binding or its provider, and the view model as
 * arguments.
 */
internal object ValneRelBinder {
    /**
     * Public entry point, called once per created view; it only forwards to bindDetails.
     */
    fun initDetails(
            bottomSheet: ValneRelBottomSheet,
            bindingProvider: () -> ValneRelBsLayoutBinding?,
            viewModel: FlightDelayInsuranceViewModel
    ) = bindDetails(
            bottomSheet = bottomSheet,
            bindingProvider = bindingProvider,
            viewModel = viewModel
    )

    fun handleStaticTextState(
            bindingProvider: () -> ValneRelBsLayoutBinding?,
            state: CoverageStaticTextState
    ) {
        renderStaticText(bindingProvider = bindingProvider, state = state)
    }

    fun handleViewState(
            bindingProvider: () -> ValneRelBsLayoutBinding?,
            bottomSheet: ValneRelBottomSheet,
            state: CoverageState
    ) {
        renderViewState(
                bindingProvider = bindingProvider,
                bottomSheet = bottomSheet,
                state = state
        )
    }

    private fun bindDetails(
            bottomSheet: ValneRelBottomSheet,
            bindingProvider: () -> ValneRelBsLayoutBinding?,
            viewModel: FlightDelayInsuranceViewModel
    ) {
        // This binding is captured once and reused by the listeners and the tag observer, while
        // the text and state observers re-fetch it through the provider on each emission.
        val binding = bindingProvider() ?: return
        bindListeners(binding = binding, viewModel = viewModel, bottomSheet = bottomSheet)

        with(viewModel) {
            // Each non-null static-text result goes through handleStaticTextState to
            // renderStaticText.
            coverageTexts.observeNonNull(
                    owner = bottomSheet,
                    observer = {
                        handleStaticTextState(
                                bindingProvider = bindingProvider,
                                state = it
                        )
                    }
            )
            isInsuranceSelected.observeNonNull(
                    owner = bottomSheet,
                    observer = { setTagVisible(binding = binding, visible = it) }
            )
            coverageState.observeNonNull(
                    owner = bottomSheet,
                    observer = {
                        handleViewState(
                                bottomSheet = bottomSheet,
                                bindingProvider = bindingProvider,
                                state = it
                        )
                    }
            )
        }
    }

    private fun renderStaticText(
            bindingProvider: () -> ValneRelBsLayoutBinding?,
            state: CoverageStaticTextState
    ) {
        val binding = bindingProvider() ?: return

        when (state) {
            is CoverageStaticTextState.Failure -> showError(binding)
            is CoverageStaticTextState.Success -> showContent(binding = binding, state = state)
        }
    }

    /**
     * Only the progress and error views change; the coverage blocks keep whatever visibility they
     * already had.
     */
    private fun showError(binding: ValneRelBsLayoutBinding) {
        with(binding) {
            progressBar.isVisible = false
            tvTextError.isVisible = true
        }
    }

    private fun showContent(
            binding: ValneRelBsLayoutBinding,
            state: CoverageStaticTextState.Success
    ) {
        with(binding) {
            tvTextError.isVisible = false
            progressBar.isVisible = false
            // The header content's name goes into priceView and its description into headerView.
            priceView.text = state.headerCoverageContent.name
            headerView.text = state.headerCoverageContent.description

            // Both blocks use the same background colour and differ only in their content and
            // icon.
            bindCoverageBlock(
                    binding = delayBlock,
                    coverageContent = state.valneRelContent,
                    colorId = AppColors.coverage_block_background,
                    drawable = AppDrawables.ic_delay_coverage
            )
            bindCoverageBlock(
                    binding = cancelledBlock,
                    coverageContent = state.cancelledCoverageContent,
                    colorId = AppColors.coverage_block_background,
                    drawable = AppDrawables.ic_cancelled_coverage
            )
        }
    }

    private fun bindCoverageBlock(
            binding: CoverageBlockBinding,
            coverageContent: CoverageContent,
            colorId: Int,
            drawable: Int
    ) {
        with(binding) {
            // ContextCompat turns the colour resource id into a colour value using the card's own
            // context.
            contentCard.setCardBackgroundColor(ContextCompat.getColor(contentCard.context, colorId))
            // The content's name fills descriptionView and its description fills titleView.
            descriptionView.text = coverageContent.name
            titleView.text = coverageContent.description
            iconView.setImageContent(resId = drawable)
            // A block is shown only from here, so it appears only after a Success result.
            root.isVisible = true
        }
    }

    private fun renderViewState(
            bindingProvider: () -> ValneRelBsLayoutBinding?,
            bottomSheet: ValneRelBottomSheet,
            state: CoverageState
    ) {
        val binding = bindingProvider() ?: return
        // Checked only for Discounted; a Success, Unavailable or Loading state unchecks the
        // toggle.
        binding.toggleButton.isChecked = state is CoverageState.Discounted

        val formattedPrice =
                when (state) {
                    is CoverageState.Success -> state.formattedPrice
                    is CoverageState.Discounted -> state.formattedPrice
                    // These two states carry no price, so they leave the footer alone.
                    CoverageState.Unavailable, CoverageState.Loading -> null
                }

        // When no price is available the footer keeps its previous text. For example, Success
        // followed by Loading still shows the Success price.
        if (formattedPrice != null) {
            // The formatted price is passed as the format argument of the price string resource.
            binding.footerView.text =
                    bottomSheet.getString(
                            LargeResIds.delay_coverage_price,
                            formattedPrice
                    )
        }
    }

    private fun setTagVisible(binding: ValneRelBsLayoutBinding, visible: Boolean) {
        with(binding) {
            tagLabel.isVisible = visible
        }
    }

    private fun bindListeners(
            binding: ValneRelBsLayoutBinding,
            viewModel: FlightDelayInsuranceViewModel,
            bottomSheet: ValneRelBottomSheet
    ) {
        // Choosing adds the insurance with BOTTOM_SHEET as the click place and then closes the
        // sheet.
        binding.toggleButton.setOnClickListener {
            onChooseClick(
                    viewModel = viewModel,
                    bottomSheet = bottomSheet
            )
        }
        binding.actionButton.setOnClickListener { onRetryClick(viewModel = viewModel) }
        binding.tagLabel.setOnClickListener { onTagClick(viewModel = viewModel) }
    }

    private fun onChooseClick(
            viewModel: FlightDelayInsuranceViewModel,
            bottomSheet: ValneRelBottomSheet
    ) {
        viewModel.addInsuranceToBooking(clickPlace = ClickPlace.BOTTOM_SHEET)
        // Dismissal comes after the view model call, so the add request is made before the sheet
        // closes.
        bottomSheet.dismiss()
    }

    private fun onRetryClick(viewModel: FlightDelayInsuranceViewModel) {
        viewModel.openPdfOffer()
    }

    private fun onTagClick(viewModel: FlightDelayInsuranceViewModel) {
        viewModel.openAirplaneModal()
    }
}
