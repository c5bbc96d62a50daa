package app.ui

import android.os.Bundle
import androidx.core.os.bundleOf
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

/**
 * Puts the pairs into a new arguments Bundle and returns the fragment, for newInstance chains.
 */
fun <T : Fragment> T.withArguments(vararg args: Pair<String, Any?>): T =
    apply { arguments = bundleOf(*args) }

/**
 * The arguments are the Bundle that [create] returns; a null result leaves the fragment without
 * arguments.
 */
fun <T : Fragment> T.withArguments(create: () -> Bundle?): T =
    apply { arguments = create() }

/**
 * The argument stored under [key], or null when the fragment has no arguments or no such entry.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.getArgument(key: String): T? = arguments?.get(key) as T?

@JvmName("withArgumentsOf")
fun <T : Fragment> withArguments(fragment: T, vararg args: Pair<String, Any?>): T =
    fragment.withArguments(*args)
