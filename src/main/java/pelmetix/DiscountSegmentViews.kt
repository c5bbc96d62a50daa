package pelmetix

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import ru.zenvinex.paymentdetails.ui.common.databinding.LayoutBottomPaymentDetailsDiscountSegmentBinding

// The discount sheet's views under the names the sheet gives them: its title and the groups of the
// bonuses, promo code and service discount rows.

internal val LayoutBottomPaymentDetailsDiscountSegmentBinding.titleView: TextView
    get() = textSeventh

internal val LayoutBottomPaymentDetailsDiscountSegmentBinding.groupBonuses: Group
    get() = groupFirst

internal val LayoutBottomPaymentDetailsDiscountSegmentBinding.groupPromoCode: Group
    get() = groupSecond

internal val LayoutBottomPaymentDetailsDiscountSegmentBinding.groupServiceDiscount: Group
    get() = groupThird
