package mainflow.step_payment.root

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import app.mainflow.R
import ru.zenvinex.core.android.views.InformationCardView
import ru.zenvinex.mainflow.databinding.StepPaymentFragmentBinding
import ru.zenvinex.mainflow.step_payment.notifications.view.PushNotificationsView
import ru.zenvinex.mainflow.step_payment.payment_selection.view.ChoosePaymentTypeView
import ru.zenvinex.paymentdetails.order.ui.view.IssuingOrderPaymentDetailsView

// The payment step's views under the names the fragment gives them: the payment method chooser,
// the order's payment details, the card telling why a payment failed, the push notification
// block with its title, and the container above the details that holds the order's status.

internal val StepPaymentFragmentBinding.choosePaymentTypeView: ChoosePaymentTypeView
    get() = paymentTypeView

internal val StepPaymentFragmentBinding.issuingOrderPaymentDetailsView: IssuingOrderPaymentDetailsView
    get() = paymentDetailsView

internal val StepPaymentFragmentBinding.paymentErrorInformation: InformationCardView
    get() = informationCardView

internal val StepPaymentFragmentBinding.pushNotificationBlock: PushNotificationsView
    get() = pushNotificationsView

internal val StepPaymentFragmentBinding.pushNotificationTitle: TextView
    get() = textView

internal val StepPaymentFragmentBinding.orderStatusViewContainer: FrameLayout
    get() = topContainer

// The loader over the step while the booking is loaded or checked; the binding does not look it up.
// It is the root's own child: the order status views put into the step hold loaders of that id too.
internal val StepPaymentFragmentBinding.loader: ProgressBar
    get() = root.children.first { it.id == R.id.loader } as ProgressBar
