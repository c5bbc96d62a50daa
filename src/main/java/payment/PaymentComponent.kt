package payment

import util.ParentComponent

/**
 * The application graph as the payment screens take it from the Application.
 */
interface PaymentComponent {

    interface ComponentOwner : ParentComponent {
        fun getPaymentComponent(): PaymentComponent
    }
}
