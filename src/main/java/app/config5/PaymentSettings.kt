/*
 * Groups the payment flags: Google Pay, SBP, the new form and payment management.
 */
package app.config5

interface PaymentSettings {
    val googlePayEnabled: Boolean
    val sbpPaymentEnabled: Boolean
    val isNewPaymentFormEnabled: Boolean
    val isPaymentManagementEnabled: Boolean
}
