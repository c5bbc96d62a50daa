/*
 * Supplies the system locale list as LocaleItemList values and parses language tags into Locale
 * objects. The localeList getter reads the platform default list on every access and converts it
 * only when that list is a different object from the one seen last time. The converted result and
 * its source list are shared state guarded by one lock, so concurrent readers see a matching pair.
 */
package locale

import android.os.LocaleList

import java.util.Locale

import sync.SyncLock
import sync.createSyncLock

internal class AndroidLocaleProvider : LocaleProvider {
    private val lock: SyncLock = createSyncLock()
    private var lastLocaleList: LocaleList? = null
    private var cachedLocaleList: LocaleItemList? = null


    override val localeList: LocaleItemList
        get() {
            // Read outside the lock. The platform call needs no guarding, and only the cache
            // comparison and update must be atomic.
            val localeList = LocaleList.getDefault()

            synchronized(lock) {
                val cachedLocaleList = cachedLocaleList

                // Compares by reference, not by equals, so any new LocaleList instance from the
                // platform triggers a rebuild even if its contents match.
                if (
                    cachedLocaleList != null &&
                    localeList === lastLocaleList
                ) {
                    return cachedLocaleList
                }

                // Each platform locale becomes one LocaleItem in the same order. An empty system
                // list yields an empty LocaleItemList, which is still cached.
                return LocaleItemList(
                    locales = List(
                        size = localeList.size()
                    ) { index ->
                        LocaleItem(
                            locale = localeList[index],
                        )
                    }
                ).also { localeItemList ->
                    lastLocaleList = localeList
                    this@AndroidLocaleProvider.cachedLocaleList = localeItemList
                }
            }
        }

    override fun forLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // Locale.forLanguageTag does not throw on malformed input and returns the undetermined
        // locale, whose tag is "und". That case is detected here, but the same undetermined locale
        // is still returned.
        if (locale.toLanguageTag() == "und") {
            // The warning text is built here but not logged.
            LocaleLogTag.TAG
            buildString {
                append("The language tag ")
                append(languageTag)
                append(" is not well-formed. Locale is resolved to Undetermined. ")
                append("Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
            }
        }

        return locale
    }

}
