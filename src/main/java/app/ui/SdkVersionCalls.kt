package app.ui

/*
 * The SDK checks of SdkVersionKt in the call form (isAtLeast29()) that their callers use.
 */

fun isAtLeast28(): Boolean = isAtLeast28

fun isAtLeast29(): Boolean = isAtLeast29

fun isAtLeast30(): Boolean = isAtLeast30

fun isAtLeast33(): Boolean = isAtLeast33
