package pelmetix

import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.zenvinex.paymentdetails.ui.common.databinding.ItemTotalPaymentDetailsInfoPriceBinding

// The total price row's views under the names the payment detail sheets give them: the price text
// and the shimmer shown while it loads.

internal val ItemTotalPaymentDetailsInfoPriceBinding.priceText: TextView
    get() = textFirst

internal val ItemTotalPaymentDetailsInfoPriceBinding.shimmer: ShimmerFrameLayout
    get() = shimmerLayout
