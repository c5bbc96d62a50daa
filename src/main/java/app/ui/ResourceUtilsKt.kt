/*
 * Looks up resources by name or from typed arrays and turns them into strings, pixel sizes or
 * drawable ids. Name lookups go through Resources.getIdentifier with the app's package, and a
 * missing resource (id 0) becomes an empty string, 0 pixels or a placeholder flag, so callers
 * never get a not-found error.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.view.View
import app.common.text.DividerDefaults
import ru.zenvinex.core.main.utils.toLowerEnglish

@SuppressLint("DiscouragedApi")
fun Context.getCurrencyTitle(currency: String): String {
    // For "USD" the name is "currency_usd"; lowercase() ignores the device locale. No match gives
    // an empty string.
    val resId = resources.getIdentifier("currency_${currency.lowercase()}", STRING_TYPE, packageName)
    return (if (resId > 0) getString(resId) else null).orEmpty()
}

fun Context.getDimensionPixelSize2(dimensionId: Int): Int {
    return resources.getDimensionPixelSize(dimensionId)
}

fun Context.getDimensionByName(name: String, defPackage: String? = null): Int {
    // A missing dimen name yields 0 pixels.
    val resId = getResourceId(name, "dimen", defPackage).takeIf { it != 0 }
    return if (resId != null) resources.getDimensionPixelSize(resId) else 0
}

fun View.getViewDimensionPixelSize(dimensionId: Int): Int {
    return context.getDimensionPixelSize2(dimensionId)
}

/**
 * The view's dimension in pixels as a float, the form corner sizes take.
 */
@JvmName("getViewDimensionPixelSizeOf")
fun getViewDimensionPixelSize(view: View, dimensionId: Int): Float =
    view.getViewDimensionPixelSize(dimensionId).toFloat()

@SuppressLint("DiscouragedApi")
fun Context.getCountryFlagResId(countryCode: String): Int {
    val resourceName = "ic_flag_${countryCode.toLowerEnglish()}"
    val resId = resources.getIdentifier(resourceName, "drawable", packageName)
    // Countries without a flag drawable fall back to the shared placeholder.
    return if (resId != 0) resId else DividerDefaults.flagPlaceholder
}

/**
 * The same, for the callers that pass the context and the lower-case ISO alpha-2 code.
 */
@JvmName("countryFlagResIdOf")
fun getCountryFlagResId(context: Context, countryISOAlpha2LowerCase: String): Int =
    context.getCountryFlagResId(countryISOAlpha2LowerCase)

fun Context.getStringFromTypedArray(typedArray: TypedArray, index: Int): String {
    // A resource reference in the attribute wins; otherwise the literal string is used, and a
    // missing value gives an empty string.
    val resourceId = typedArray.getResourceId(index, 0)
    return if (resourceId != 0) {
        getString(resourceId)
    } else {
        typedArray.getString(index).orEmpty()
    }
}

/**
 * The same lookup, called with the context as its first argument.
 */
@JvmName("getStringFromTypedArrayOf")
fun getStringFromTypedArray(context: Context, typedArray: TypedArray, index: Int): String =
    context.getStringFromTypedArray(typedArray, index)

fun Context.getResourceId(name: String, resType: String, defPackage: String? = null): Int {
    // Any exception during the lookup is reported as 0, the same value getIdentifier uses for not
    // found.
    return try {
        resources.getIdentifier(name, resType, defPackage ?: packageName)
    } catch (e: Exception) {
        0
    }
}

fun Context.getStringByName(name: String): String {
    val resId = getResourceId(name, "string")
    return if (resId != 0) getString(resId) else ""
}

private const val STRING_TYPE = "string"

private const val ID_CURRENCY_PREFIX = "currency_"
