/*
 * Retrofit interface that fetches PDFs from a URL given in full on each call. Both calls ask for
 * application/pdf with max-age=0, and both return the raw Response, so callers must check the
 * status.
 */
package ru.zenvinex.api_impl.pdf

import retrofit2.http.Body
import retrofit2.http.GET as GetRequest
import retrofit2.http.POST as PostRequest
import retrofit2.http.Url
import retrofit2.http.Headers as UnsafeHeaders
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response

interface PdfApi {

    /**
     * The POST variant sends PdfRequest as a JSON body.
     */
    @PostRequest
    @UnsafeHeaders("Cache-Control: max-age=0", "Content-Type: application/json", "Accept: application/pdf")
    fun loadPdf(@Url url: String, @Body request: PdfRequest): Observable<Response<ResponseBody>>

    @GetRequest
    @UnsafeHeaders("Cache-Control: max-age=0", "Content-Type: application/json", "Accept: application/pdf")
    fun loadPdf(@Url url: String): Observable<Response<ResponseBody>>

}
