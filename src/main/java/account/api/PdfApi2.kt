/*
 * Downloads PDFs as raw bytes, either from a plain URL or from a path plus order token, language
 * and optional auth token and provider.
 */
package account.api

import io.reactivex.rxjava3.core.Observable

interface PdfApi2 {

    fun loadPdf(url: String): Observable<ByteArray>

    /**
     * Only the booking variant takes hideSignature, passed as a nullable String.
     */
    fun loadBookingPdf(path: String, token: String, authToken: String?, lang: String, provider: String?, hideSignature: String?): Observable<ByteArray>

    fun loadAncPdf(path: String, ancOrderToken: String, authToken: String?, lang: String, provider: String?): Observable<ByteArray>
}
