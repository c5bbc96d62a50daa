/*
 * Loads PDFs as byte arrays. The two named loaders build a PdfRequest and turn a path into a full
 * URL through baseUrlProvider, while loadPdf takes a URL as given. Every call goes through PdfApi,
 * then handleNetworkError, then a map that reads the body bytes.
 */
package ru.zenvinex.api_impl.pdf

import okhttp3.ResponseBody
import account.api.PdfDataSource
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import ru.zenvinex.core.error.ApiException
import hosts.BaseUrlProvider

class PdfDataSourceImpl(
        private val pdfApi: PdfApi,
        private val baseUrlProvider: BaseUrlProvider
) : PdfDataSource, account.api.PdfApi2 {

    override fun loadAncPdf(path: String, ancOrderToken: String, authToken: String?, lang: String, provider: String?): Observable<ByteArray> {
        val body = PdfRequest(
                ancOrderToken = ancOrderToken,
                lang = lang,
                authToken = authToken,
                provider = provider
        )
        // This is needed because PdfApi takes its address through @Url, so it must be a full URL
        // rather than a bare path.
        val url = baseUrlProvider.provideUrl(path)
        return pdfApi
                .loadPdf(url, body)
                .handleNetworkError()
                .map { it.body()?.bytes() ?: ByteArray(0) }
    }

    override fun loadBookingPdf(path: String, token: String, authToken: String?, lang: String, provider: String?, hideSignature: String?): Observable<ByteArray> {
        val body = PdfRequest(
                token = token,
                lang = lang,
                authToken = authToken,
                provider = provider,
                hideSignature = hideSignature
        )
        val url = baseUrlProvider.provideUrl(path)
        return pdfApi
                .loadPdf(url, body)
                .handleNetworkError()
                .map { it.body()?.bytes() ?: ByteArray(0) }
    }

    /**
     * The URL is passed as given and does not go through baseUrlProvider.
     */
    override fun loadPdf(url: String): Observable<ByteArray> {
        return pdfApi
                .loadPdf(url)
                .handleNetworkError()
                .map { it.body()?.bytes() ?: ByteArray(0) }
    }

    /**
     * Throwing inside doOnNext turns an HTTP failure into onError, so the map below never runs for
     * a failed response.
     */
    private fun Observable<Response<ResponseBody>>.handleNetworkError(): Observable<Response<ResponseBody>> {
        return doOnNext {
            if (it.isSuccessful.not()) {
                throw ApiException.create(it.code(), it.message())
            }
        }
    }
}
