/*
 * Drives PDF loading for a screen. It fetches bytes, either from the repository for a booking PDF
 * or from a permitted URL, writes them into a PdfFile on an IO thread, and reports the result
 * through LiveData. openPdf and openUrl are the entry points. Both check connectivity first and
 * send requests made without network to PdfRouter, unless a saved file can be shown. Each fetch
 * passes through startDownload, which flatMaps the bytes into writeFileAsync and delivers the
 * result on the main thread to onDownloadSuccess or onDownloadError. loadingState is set to true
 * before a fetch and back to false on either outcome, while pdfDownloaded and downloadError carry
 * the one-shot results.
 */
package pdf.download

import android.app.Application
import account.AccountView
import androidx.lifecycle.MutableLiveData
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.ui.trigger
import booking.pdf.PdfFile
import booking.pdf.PdfFileFactory
import booking.pdf.PdfRepository
import booking.pdf.PdfType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PdfDownloadViewModel(
    private val account: AccountView,
    private val pdfFactory: PdfFileFactory,
    private val connectivityMonitor: Connectivity,
    private val appContext: Application,
    private val pdfRepo: PdfRepository,
    private val router: PdfRouter,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) : BaseViewModel() {

    /**
     * True while a fetch is running; both outcome handlers clear it.
     */
    val loadingState = MutableLiveData<Boolean>()
    val pdfDownloaded = SingleLiveEvent<PdfFile>()
    val downloadError = SingleLiveEvent<Throwable>()
    val refreshSignal = MutableLiveData<Unit>()

    /**
     * Runs the fetch and the file write on IO schedulers, then delivers the written PdfFile, or an
     * error from either step, on the main thread. The subscription is handed to add from
     * BaseViewModel.
     */
    private fun startDownload(observable: Observable<ByteArray>, pdfFileToDownload: PdfFile) {
        add(
            observable
                .flatMap { onBytesReceived(pdfFileToDownload, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pdfFile -> onDownloadSuccess(pdfFile) },
                    { error -> onDownloadError(error) }
                )
        )
    }

    private fun onBytesReceived(pdfFile: PdfFile, bytes: ByteArray): ObservableSource<PdfFile> {
        return writeFileAsync(pdfFile, bytes)
    }

    private fun onDownloadSuccess(pdfFile: PdfFile) {
        loadingState.setValue(false)
        pdfDownloaded.setValue(pdfFile)
    }

    private fun onDownloadError(e: Throwable) {
        loadingState.setValue(false)
        downloadError.setValue(e)
    }

    /**
     * Sets loadingState before checking the token, so a missing token still goes through
     * onDownloadError and clears it again. When there is no network, loading is never started and
     * only the router is called.
     */
    private fun downloadPdf(pdfFile: PdfFile) {
        if (connectivityMonitor.isConnected) {
            loadingState.setValue(true)
            val token = account.getToken()
            if (token != null) {
                val pdfObservable = pdfRepo.downloadPdf(pdfFile, token)
                startDownload(pdfObservable, pdfFile)
            } else {
                onDownloadError(IllegalStateException("No account token"))
            }
        } else {
            router.showNoConnection()
        }
    }

    private fun writeFileAsync(pdfFile: PdfFile, it: ByteArray): Observable<PdfFile> {
        return Observable
            .fromCallable { attachBytes(pdfFile, it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Saves the bytes with savePdf and returns the same instance, so the stream emits the object
     * the caller passed in. An exception from savePdf becomes an error in the stream.
     */
    private fun attachBytes(pdfFile: PdfFile, it: ByteArray): PdfFile {
        pdfFile.savePdf(appContext, it)
        return pdfFile
    }

    private fun isAllowedUrl(url: String): Boolean {
        return url.startsWith("https://www.tickets.example/") ||
                url.startsWith("https://www.tickets-global.example/")
    }

    /**
     * Shows a saved file without network only when forceDownload is false, the device is offline
     * and the file is already saved. For example, online with a saved file still downloads, and
     * offline with forceDownload true reaches downloadPdf, which shows the no-connection route.
     */
    fun openPdf(pdfFile: PdfFile, forceDownload: Boolean) {
        val isOffline = !connectivityMonitor.isConnected && pdfFile.isDownloaded(appContext)

        if (!forceDownload && isOffline) {
            pdfDownloaded.setValue(pdfFile)
        } else {
            downloadPdf(pdfFile)
        }
    }

    fun openUrl(url: String?) {
        // Returns early for null, or for any URL that matches neither isAllowedUrl nor the
        // companion base URL prefix, because && binds tighter than ||.
        if (url == null ||
            !isAllowedUrl(url) &&
            !url.startsWith(ALFASTRAH_BASE_URL)
        ) {
            return
        }
        if (connectivityMonitor.isConnected) {
            loadingState.setValue(true)
            // The target file gets an empty order token and EmptyPdfType, with the language code
            // taken from the current locale setting.
            val pdfFile = pdfFactory.createPdfFile(
                orderToken = "",
                langCode = getLocalizationStateUseCase.invoke().language.code,
                pdfType = PdfType.EmptyPdfType
            )
            val observable = pdfRepo.loadPdf(url)
                .subscribeOn(Schedulers.io())
            startDownload(observable, pdfFile)
        } else {
            router.showNoConnection()
        }
    }

    fun notifyRefresh() = refreshSignal.trigger()


    companion object {
        private const val ALFASTRAH_BASE_URL = "https://www.alfastrah.ru/"
    }
}
