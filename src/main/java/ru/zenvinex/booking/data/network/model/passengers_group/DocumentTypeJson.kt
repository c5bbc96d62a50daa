/*
 * Maps wire document-type strings to enum constants through Gson's SerializedName; the constant
 * names differ from those strings.
 */
package ru.zenvinex.booking.data.network.model.passengers_group

import com.google.gson.annotations.SerializedName

enum class DocumentTypeJson {

    @SerializedName("birth_certificate")
    BIRTH_CERTIFICATE,

    @SerializedName("foreign_passport")
    PASSPORT_RU_INTERNATIONAL,

    @SerializedName("internal_passport")
    PASSPORT_RU_DOMESTIC,

    @SerializedName("foreign_document")
    PASSPORT,
}
