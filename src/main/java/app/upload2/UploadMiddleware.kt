/*
 * Runs file uploads for FileLimitError actions and cancels them for UploadRemoval, grouping the
 * running subscriptions by uploader id. Each upload runs on the IO scheduler and reports on the
 * Android main thread, dispatching TokenizedFileUpload with the received token on success or
 * FileUploadFailed with the same file and limits on error. Both handled actions still go to the
 * next handler after their side effect, and all others pass through untouched.
 */
package app.upload2

import app.redux.Epic
import outcome.Outcome
import upload.FileUploadRepository
import upload2.FileLimitError
import upload2.FileUploadFailed
import upload2.TokenizedFileUpload
import upload2.UploadRemoval
import upload.core.UploadItem as UploaderAction
import uploader.UploaderSnapshot
import attachment.AttachmentToken
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/*
* Обработчик загрузки файла.
*
* */
class UploadMiddleware(private val repository: FileUploadRepository) : Epic<Outcome<out UploaderSnapshot>, UploaderAction>() {
    /**
     * One CompositeDisposable per uploader id, created on that id's first upload and removed from
     * the map only by cancelUpload.
     */
    private val subscriptions = LinkedHashMap<Int, CompositeDisposable>()

    override fun handle(
        getState: () -> Outcome<out UploaderSnapshot>, rootDispatcher: (UploaderAction) -> Unit, nextDispatcher: (UploaderAction) -> Unit, action: UploaderAction
    ) {
        when (action) {
            is FileLimitError -> startUpload(action, rootDispatcher, nextDispatcher)
            is UploadRemoval -> cancelUpload(action, nextDispatcher)
            else -> nextDispatcher(action)
        }
    }

    private fun startUpload(
        action: FileLimitError, rootDispatcher: (UploaderAction) -> Unit, nextDispatcher: (UploaderAction) -> Unit
    ) {
        val uploadRequest = repository
            .uploadFile(action.file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Subscribing starts the request; its result arrives later on the main thread and is sent
        // through rootDispatcher.
        val disposable = uploadRequest.subscribe(
            { token ->
                dispatchTokenResult(rootDispatcher, action, token!!)
            }, { error ->
                onUploadError(rootDispatcher, action, error)
            })
        // Stored before forwarding so an UploadRemoval for this uploader can cancel it.
        addSubscription(disposable, action.uploaderId)
        nextDispatcher(action)
    }

    private fun cancelUpload(
        action: UploadRemoval, nextDispatcher: (UploaderAction) -> Unit
    ) {
        // Removing the entry means a later upload for the same id gets a fresh container from
        // getOrPut.
        val sub = subscriptions.remove(action.uploaderId)
        // Calls clear() on the container, covering every upload stored for this uploader.
        sub?.clear()
        nextDispatcher(action)
    }

    /**
     * Every failure, whatever its throwable, maps to one FileUploadFailed action with the original
     * file and limits.
     */
    private fun onUploadError(rootDispatcher: (UploaderAction) -> Unit, action: FileLimitError, error: Throwable) {
        dispatchUploadStarted(rootDispatcher, action)
    }

    private fun dispatchUploadStarted(rootDispatcher: (UploaderAction) -> Unit, action: FileLimitError) {
        rootDispatcher.invoke(
            FileUploadFailed(
                uploaderId = action.uploaderId, file = action.file, limits = action.limits
            )
        )
    }

    private fun dispatchTokenResult(
        rootDispatcher: (UploaderAction) -> Unit, action: FileLimitError, token: AttachmentToken
    ) {
        rootDispatcher.invoke(dispatchUploadWithToken(action, token))
    }

    /**
     * Only token.value goes into the action, alongside the original uploader id and file.
     */
    private fun dispatchUploadWithToken(action: FileLimitError, token: AttachmentToken): TokenizedFileUpload {
        return TokenizedFileUpload(uploaderId = action.uploaderId, file = action.file,
            token = token.value)
    }

    private fun addSubscription(disposable: Disposable, id: Int) {
        subscriptions.getOrPut(id) { CompositeDisposable() }.add(disposable)
    }
}
