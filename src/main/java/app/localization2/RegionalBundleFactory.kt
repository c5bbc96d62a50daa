/*
 * Creates a regional bundle for a language, country and currency, signalling completion through a
 * Completable.
 */
package app.localization2

import language.Language
import io.reactivex.rxjava3.core.Completable

interface RegionalBundleFactory {
    fun create(language: Language, country: String, currency: String): Completable
}
