package app.ui

import android.os.Build
import android.text.InputFilter
import androidx.annotation.RequiresApi
import java.util.Locale

/**
 * Upper-casing input filters that map case by the given locale (the keyboard's), not the device's.
 */
object LocaleAllCapsFilters {
    @RequiresApi(Build.VERSION_CODES.O_MR1)
    fun create(locale: Locale): InputFilter = InputFilter.AllCaps(locale)
}
