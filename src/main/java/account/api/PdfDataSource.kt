package account.api

import io.reactivex.rxjava3.core.Observable

/**
 * The PDF files of orders from the "Pdf Loading" host: [path] names the kind of file
 * (tickets.json, bso.json, policies.json, price_certificate.json, cyrovia.json).
 */
interface PdfDataSource {

    /**
     * A file of an ancillary order (additional services bought after the booking).
     */
    fun loadAncPdf(path: String, ancOrderToken: String, authToken: String?, lang: String, provider: String?): Observable<ByteArray>

    /**
     * A file of the booking with [token]; [hideSignature] asks for it without the agent's signature.
     */
    fun loadBookingPdf(path: String, token: String, authToken: String?, lang: String, provider: String?, hideSignature: String?): Observable<ByteArray>

    /**
     * The file at a complete URL.
     */
    fun loadPdf(url: String): Observable<ByteArray>
}
