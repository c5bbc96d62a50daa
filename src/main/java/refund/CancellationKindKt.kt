/*
 * Maps each cancellation kind to a lowercase string; the analytics name reuses that same string.
 */
package refund

fun CancellationKind.backendName(): String =
    when (this) {
        CancellationKind.VOLUNTARY -> "voluntary"
        CancellationKind.COMPELLED -> "compelled"
    }

fun CancellationKind.analyticsName(): String = backendName()
