/*
 * Wraps a document type string in an inline value class, with the known type strings kept as
 * module-internal constants.
 */
package search.documents

import java.io.Serializable

@JvmInline
value class DocumentTypeJson(val value: String) : Serializable {

    companion object {

        internal const val PASSPORT_STRING = "foreign_document"
        internal const val PASSPORT_RU_DOMESTIC_STRING = "internal_passport"
        internal const val PASSPORT_RU_INTERNATIONAL_STRING = "foreign_passport"
        internal const val BIRTH_CERTIFICATE_STRING = "birth_certificate"
    }
}
