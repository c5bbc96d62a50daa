package app.ui

import androidx.fragment.app.Fragment

/**
 * Boolean Arguments accessor
 */
fun Fragment.booleanArgumentLazy(
    key: String,
    defaultValue: Boolean,
) = lazy { arguments?.getBoolean(key, defaultValue) ?: defaultValue }

/**
 * Int Arguments accessor
 */
fun Fragment.intArgumentLazy(
    key: String,
    defaultValue: Int,
) = lazy { arguments?.getInt(key, defaultValue) ?: defaultValue }

/**
 * defaultValue is returned both when the arguments are missing and when the key is absent.
 */
fun Fragment.getIntArgument(
    key: String,
    defaultValue: Int = 0,
) = arguments?.getInt(key, defaultValue) ?: defaultValue

/**
 * Bundle.getInt returns 0 for an absent key, so the result is null only when the arguments
 * themselves are missing.
 */
fun Fragment.getNullableIntArgument(
    key: String,
) = arguments?.getInt(key)

fun Fragment.getNullableStringArgument(
    key: String,
) = arguments?.getString(key)
