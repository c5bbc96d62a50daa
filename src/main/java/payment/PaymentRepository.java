package payment;

import androidx.annotation.Nullable;
import payment2.PaymentSelection;

/**
 * Holds the payment being set up for the current booking. Callers read it by several names (the
 * getters also read as Kotlin properties: payment, paymentSelection, selectedPayment); they all
 * give the same copy as {@link #getPayment()}.
 */
public interface PaymentRepository {

    /**
     * Stores a payment derived from the current one; the implementation rejects a payment of
     * another booking or generation.
     */
    void updatePayment(PaymentSelection payment);

    /**
     * Rebuilds the payment from the booking held now.
     */
    void resetPayment();

    @Nullable
    PaymentSelection getPayment();

    @Nullable
    default PaymentSelection getPaymentSelection() {
        return getPayment();
    }

    @Nullable
    default PaymentSelection getSelectedPayment() {
        return getPayment();
    }

    @Nullable
    default PaymentSelection paymentSelection() {
        return getPayment();
    }

    @Nullable
    default PaymentSelection currentSelection() {
        return getPayment();
    }

    @Nullable
    default PaymentSelection currentPayment() {
        return getPayment();
    }

    default void save(PaymentSelection payment) {
        updatePayment(payment);
    }

    default void clear() {
        resetPayment();
    }
}
