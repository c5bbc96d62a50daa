package account.api

import qg.o_2

interface PdfApi2 {

    fun loadPdf(url: String): o_2<ByteArray>

    /**
     * In both loaders authToken and provider are nullable, while lang is required.
     */
    fun loadBookingPdf(path: String, token: String, authToken: String?, lang: String, provider: String?, hideSignature: String?): o_2<ByteArray>

    fun loadAncPdf(path: String, ancOrderToken: String, authToken: String?, lang: String, provider: String?): o_2<ByteArray>
}
