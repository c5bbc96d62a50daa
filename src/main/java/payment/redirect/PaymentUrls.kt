/*
 * Classifies URLs by plain substring and Uri checks. Payment pages match either of two path
 * fragments, and the finish page matches one.
 */
package payment.redirect

import android.net.Uri

private const val PAYMENT_PATH = "payment-info"

private const val PAYMENT_SBP_PATH = "payment-info-sbp"

private const val FINISH_URL = "booking/checking"

private const val SBP_SCHEME = "bank"
private const val SBP_HOST = "qr.nspk.ru"

private const val TAG = "secure3DS_screen"

internal fun String.isPaymentUrl(): Boolean = containsPaymentPath()

internal fun String?.isFinishUrl(): Boolean = containsFinishPath()

internal fun Uri.isSbpRedirectUri(): Boolean = isSbpUri()

/**
 * A null URL yields false instead of throwing.
 */
private fun String?.containsFinishPath(): Boolean =
    this?.contains(FINISH_URL) == true

private fun String.containsPaymentPath(): Boolean =
    contains(PAYMENT_PATH) || contains(PAYMENT_SBP_PATH)

/**
 * The host must match exactly, but any scheme starting with bank passes.
 */
private fun Uri.isSbpUri(): Boolean =
    host == SBP_HOST && scheme?.startsWith(SBP_SCHEME) == true
