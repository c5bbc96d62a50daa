package app.ui

import android.os.Build

/** The autofill framework (and View.importantForAutofill) exists from API 26 on. */
fun supportsAutofill(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
