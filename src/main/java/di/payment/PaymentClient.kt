package di.payment

import payment.PaymentClientConfig

/**
 * The payment client that PaymentClientFactory builds from its configuration.
 */
class PaymentClient(config: PaymentClientConfig)
