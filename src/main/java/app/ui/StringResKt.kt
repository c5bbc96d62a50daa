/*
 * Maps a document type, or null, to the string resource that names it. The short variant overrides
 * two types and falls back to the full mapping for every other type.
 */
package app.ui

import androidx.annotation.StringRes
import app.common.text.R
import travel.DocumentType

@StringRes
fun DocumentType?.getStringResId(): Int {
    return when (this) {
        DocumentType.PASSPORT -> R.string.document_short_foreign_citizen_passport
        DocumentType.PASSPORT_RU_DOMESTIC -> R.string.document_short_russian_citizen_passport
        DocumentType.PASSPORT_RU_INTERNATIONAL -> R.string.document_long_russian_citizen_passport
        DocumentType.BIRTH_CERTIFICATE_RU -> R.string.document_long_russian_citizen_birth_certificate
        null -> R.string.document_short_undefined
    }
}

@StringRes
fun DocumentType.getStringResIdShort(): Int {
    // For PASSPORT this defers to getStringResId, giving document_short_foreign_citizen_passport.
    return when (this) {
        DocumentType.PASSPORT_RU_INTERNATIONAL -> R.string.document_short_russian_citizen_international_passport
        DocumentType.BIRTH_CERTIFICATE_RU -> R.string.document_short_russian_citizen_birth_certificate
        else -> this.getStringResId()
    }
}
