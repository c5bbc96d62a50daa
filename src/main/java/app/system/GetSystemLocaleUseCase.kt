package app.system

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The device's own locale (the first of the system's locales), whatever locale the app applies.
 */
class GetSystemLocaleUseCase {

    operator fun invoke(): Locale =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0] ?: Locale.getDefault()
}
