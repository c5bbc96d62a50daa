/*
 * Fills the guarantee bottom sheet's views from two separate inputs. One is the informational
 * content: title, description and three benefit blocks. The other is the booking-dependent
 * guarantee state: toggle, price footnote, tag and economy block. Each public extension on the
 * fragment binding forwards to a private binder that writes the views. Both binders can write
 * descriptionText, but the content binder does so only when guarantee conversion is off and the
 * state binder only when it is on.
 */
package app.guarantee

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.content2.InformationAdditionalBlock
import currency.CurrencyTool
import app.mainflow.AppDrawables
import app.mainflow.LargeResIds
import ru.zenvinex.core.android.databinding.ItemGuaranteeBlockBinding
import ru.zenvinex.mainflow.databinding.Step2GuaranteeFragmentBinding

internal fun Step2GuaranteeFragmentBinding.applyGuaranteeInformation(
    guaranteeInformation: GuaranteeInformationData?
) {
    bindGuaranteeInformation(this, guaranteeInformation)
}

private fun bindGuaranteeInformation(
    view: Step2GuaranteeFragmentBinding,
    guaranteeInformation: GuaranteeInformationData?
) {
    // Missing data at either level is treated as still loading, so the loader shows and the title,
    // description and all three blocks stay hidden until content arrives.
    if (guaranteeInformation == null || guaranteeInformation.informationGuarantee == null) {
        view.loaderView.visibility = View.VISIBLE
        view.titleText.visibility = View.GONE
        view.descriptionText.visibility = View.GONE

        view.firstGuaranteeBlock.root.visibility = View.GONE
        view.secondGuaranteeBlock.root.visibility = View.GONE
        view.thirdGuaranteeBlock.root.visibility = View.GONE
    } else {
        view.loaderView.visibility = View.GONE
        view.titleText.visibility = View.VISIBLE
        view.descriptionText.visibility = View.VISIBLE

        view.titleText.text = guaranteeInformation.informationGuarantee.mainTitle
        // When conversion is enabled, the description is left for bindState to fill from
        // hasTransfers, so it is not overwritten here.
        if (!guaranteeInformation.isGuaranteeConversionEnabled) {
            view.descriptionText.text = guaranteeInformation.informationGuarantee.mainDescription
        }
        // Each block is paired with a fixed icon and becomes visible only once applyGuaranteeBlock
        // has filled it.
        view.firstGuaranteeBlock.applyGuaranteeBlock(
            guaranteeInformation.informationGuarantee.blockOne,
            AppDrawables.saveOnChangeIcon
        )
        view.secondGuaranteeBlock.applyGuaranteeBlock(
            guaranteeInformation.informationGuarantee.blockTwo,
            AppDrawables.arriveInTimeIcon
        )
        view.thirdGuaranteeBlock.applyGuaranteeBlock(
            guaranteeInformation.informationGuarantee.blockThree,
            AppDrawables.stayInPlusIcon
        )
    }
}

private fun ItemGuaranteeBlockBinding.applyGuaranteeBlock(
    block: InformationAdditionalBlock,
    @DrawableRes iconId: Int
) {
    titleText.text = block.title
    descriptionText.text = block.description
    iconView.setImageContent(iconId)

    // Shown last, after text and icon are set, which undoes the GONE applied while loading.
    root.visibility = View.VISIBLE
}

internal fun Step2GuaranteeFragmentBinding.applyState(
    state: GuaranteeState,
    currencyTool: CurrencyTool
) {
    bindState(this, state, currencyTool)
}

private fun bindState(
    view: Step2GuaranteeFragmentBinding,
    state: GuaranteeState,
    currencyTool: CurrencyTool
) {
    when (state) {
        is GuaranteeState.Available -> {
            view.guaranteeToggle.isChecked = state.isSelected
            view.footnoteText.text = view.root.resources.getString(
                LargeResIds.guaranteePriceFormat,
                currencyTool.formatPrice(state.price)
            )
            view.tagLabel.isVisible = state.isSmartSplitAviaRailway

            // The economy text is formatted on every Available state, but the block is visible
            // only when conversion is enabled.
            view.economyBlock.root.isVisible = state.isGuaranteeConversionEnabled
            view.economyBlock.descriptionText.text = view.root.resources.getString(
                LargeResIds.totalEconomyFormat,
                currencyTool.formatPrice(state.totalEconomy, true)
            )
            if (state.isGuaranteeConversionEnabled) {
                view.descriptionText.text = if (state.hasTransfers) {
                    view.root.resources.getString(LargeResIds.subtitleWithTransfers)
                } else {
                    view.root.resources.getString(LargeResIds.subtitleWithoutTransfers)
                }
            }
        }
        // NoState and Loading change no views, so the sheet keeps whatever the last Available
        // state rendered.
        GuaranteeState.NoState -> Unit
        GuaranteeState.Loading -> Unit
    }
}
