/*
 * A bottom sheet that shows the discount breakdown of a payment. newInstance stores an Args (title
 * plus discount state) in the fragment arguments under ARGS, and ArgsDelegate reads it back lazily
 * on first access. Once the view exists, onViewCreated binds the layout and fills it from that
 * state. Each discount row is shown only when its value is present, while the total is always
 * written.
 */
package pelmetix

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import binding.lazy.BinderDelegate
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import kotlin.properties.PropertyDelegateProvider as PropertyDelegate
import extensions.getDimensionPixelSize
import app.ui.withArgs
import java.io.Serializable
import kotlin.reflect.KProperty
import app.mainflow.AppDimens
import app.mainflow.AppLayouts
import mainflow.AppStrings
import app.payment.details.PaymentDetailsDiscountState
import ru.zenvinex.paymentdetails.ui.common.databinding.LayoutBottomPaymentDetailsDiscountSegmentBinding
import app.common.text.asString
import text.UiText

internal class DiscountSegmentSheet : BaseBottomSheetFragment(AppLayouts.layoutBottomPaymentDetailsDiscountSegment) {

    /**
     * Serializable so the instance can be stored in the fragment's argument Bundle by withArgs.
     */
    class Args(
        val title: UiText,
        val discountState: PaymentDetailsDiscountState
    ) : Serializable

    /**
     * Lazy, so the Bundle is first read during onViewCreated, after newInstance has attached the
     * arguments.
     */
    private val args by ArgsDelegate(key = ARGS, source = this)

    private val ui by BinderDelegate {
        LayoutBottomPaymentDetailsDiscountSegmentBinding.bind(requireView())
    }

    /**
     * The sheet opens collapsed rather than fully expanded.
     */
    override fun getSheetState() = ExpandedState(isExpanded = false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        ui.binding?.bind(payload = args.discountState)
    }

    private fun LayoutBottomPaymentDetailsDiscountSegmentBinding.bind(payload: PaymentDetailsDiscountState) {
        handleBinding.root.isVisible = true
        titleView.isVisible = true
        with(titleView) {
            val topPadding = root.context.getDimensionPixelSize(AppDimens.titleTopPadding)
            setPadding(0, topPadding, 0, 0)
            // The title comes from Args rather than from the payload, so both arguments are needed
            // here.
            text = args.title.asString(root.context)
        }

        // A group whose value is null is hidden; its text still receives null from the safe call
        // below.
        groupPromoCode.isVisible = payload.promoCode != null
        groupBonuses.isVisible = payload.bonuses != null
        groupServiceDiscount.isVisible = payload.serviceDiscount != null
        textFourth.text = payload.promoCode?.asString(root.context)
        textSecond.text = payload.bonuses?.asString(root.context)
        // Unlike the other rows, this label is always set, even when the service discount group is
        // hidden.
        textFifth.text = getString(AppStrings.serviceDiscountLabel, payload.brandName)
        textSixth.text = payload.serviceDiscount?.asString(root.context)
        textNinth.text = payload.totalDiscount.asString(root.context)
        textEighth.setPadding(0, 0, 0, root.context.getDimensionPixelSize(AppDimens.contentBottomPadding))
    }

    /**
     * Lazily reads the fragment argument stored under [key], or under the property name when no key is given.
     */
    private class ArgsDelegate(
        private val key: String? = null,
        private val source: Fragment,
    ) : PropertyDelegate<Any, Lazy<Args>> {

        /**
         * thisRef must be a Fragment or the cast throws; the entry under the key must hold an
         * Args, and a missing or differently typed entry makes the cast throw.
         */
        override fun provideDelegate(thisRef: Any, prop: KProperty<*>): Lazy<Args> = lazy {
            thisRef as Fragment
            val args = source.arguments ?: throw RuntimeException("No arguments passed")
            args[key ?: prop.name] as Args
        }

    }

    companion object {

        private const val ARGS = "ARGS_STEP2_DISCOUNT_SEGMENT_BS"

        fun newInstance(args: Args) = DiscountSegmentSheet()
            .withArgs(ARGS to args)

    }

}
