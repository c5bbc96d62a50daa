package app.ui

import android.os.Build

/**
 * Matches API 27 exactly, unlike the isAtLeast checks below.
 */
val isApi27: Boolean
    get() = Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1

/**
 * Each getter reads SDK_INT on every access. Nothing is cached.
 */
val isAtLeast27: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

/**
 * The same check, called as a function.
 */
@JvmName("checkAtLeast27")
fun isAtLeast27(): Boolean = isAtLeast27

val isAtLeast28: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

val isAtLeast29: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

val isAtLeast30: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

val isAtLeast33: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * Android 13 (Tiramisu) or later, where notifications need the runtime permission, as a function.
 */
fun isAtLeastTiramisu(): Boolean = isAtLeast33

val isAtLeast34: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
