package ru.zenvinex.payment.data.network

/**
 * Implemented by response models that report success through one flag.
 */
internal interface ResponseStatus {
    val isSuccessful: Boolean
}
