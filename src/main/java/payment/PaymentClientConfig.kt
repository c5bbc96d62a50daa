package payment

/**
 * The configuration that PaymentClientFactory builds a PaymentClient from.
 */
class PaymentClientConfig
