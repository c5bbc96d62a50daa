/*
 * Wraps the Play services credentials client to save and retrieve one username-password login.
 * Retrieval is fire-and-forget: requestCredentials starts a request, and any credential found is
 * pushed to a PublishSubject, either at once or after a resolution dialog whose result comes back
 * through onActivityResult. That dialog needs an Activity from attachActivity, held only weakly,
 * so the host must attach itself first and forward its results. Saving returns a Completable that
 * runs when subscribed. Both operations are skipped while isAtLeast28 is true.
 */
package auth.smartlock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import app.ui.isAtLeast28
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import ru.zenvinex.smartlock.SmartLockHelperException
import user.UserCredentials

internal class SmartLockHelper(context: Context) : SmartLockApi {

    private val client = Credentials.getClient(context)
    /**
     * PublishSubject does not replay, so a subscriber only receives credentials emitted after it
     * subscribed.
     */
    private val credentialsSubject: PublishSubject<UserCredentials> = PublishSubject.create()
    /**
     * Held weakly so the helper does not keep the activity alive; once it has been collected,
     * resolutions are silently skipped.
     */
    private var activityRef: WeakReference<Activity>? = null

    override fun observeCredentials(): PublishSubject<UserCredentials> {
        return credentialsSubject
    }

    override fun saveCredentials(
        username: String,
        password: String
    ): Completable {
        // An empty password, or the isAtLeast28 gate, yields an already-completed Completable, so
        // a skipped save looks the same as a successful one.
        return if (isDisabled() || password.isEmpty()) {
            Completable.complete()
        } else {
            val credentials = buildCredential(username, password)
            saveCredential(credentials)
        }
    }

    override fun requestCredentials() {
        if (isDisabled()) {
            return
        }

        val request = buildCredentialRequest()
        performRequest(request)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only RC_HINT results are handled; results for RC_SAVE reach this method but are ignored.
        if (requestCode == RC_HINT) {
            onResolutionResult(resultCode, data)
        }
    }

    override fun attachActivity(resultActivity: Activity) {
        activityRef?.clear()
        activityRef = WeakReference(resultActivity)
    }

    private fun isDisabled(): Boolean {
        return isAtLeast28
    }

    private fun buildCredential(
        username: String,
        password: String
    ): Credential {
        return Credential.Builder(username)
            .setPassword(password)
            .build()
    }

    private fun saveCredential(credential: Credential): Completable {
        // The save request is sent only on subscription, once per subscriber.
        return Completable.create { emitter ->
            client.save(credential)
                .addOnCompleteListener { task ->
                    onSaveComplete(task, emitter)
                }
        }
    }

    private fun buildCredentialRequest(): CredentialRequest {
        return CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .setAccountTypes("https://www.travel.example/")
            .build()
    }

    private fun performRequest(request: CredentialRequest) {
        client.request(request)
            .addOnCompleteListener { task ->
                onCredentialRequestComplete(task)
            }
    }

    private fun onCredentialRequestComplete(task: Task<CredentialRequestResponse>) {
        if (task.isSuccessful) {
            val credential = task.result.credential
            // A missing credential, or one lacking id or password, emits nothing.
            credential?.let(::toAccount)?.let(::emitCredentials)
            return
        }

        val exception = task.exception
        // Only resolvable failures can prompt the user, and the outcome returns later with
        // RC_HINT. Other failures, and errors while starting the dialog, end the request with no
        // emission and no error.
        if (exception is ResolvableApiException) {
            try {
                exception.startResolution(RC_HINT)
            } catch (e: Exception) {
                // Игнорируем
            }
        }
    }

    private fun onResolutionResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            credential?.let(::toAccount)?.let(::emitCredentials)
        }
    }

    private fun ResolvableApiException.startResolution(requestCode: Int) {
        withActivity { activity ->
            startResolutionForResult(activity, requestCode)
        }
    }

    private fun onSaveComplete(task: Task<Void?>, emitter: CompletableEmitter) {
        if (task.isSuccessful) {
            emitter.onComplete()
            return
        }

        val exception = task.exception
        if (exception is ResolvableApiException) {
            try {
                // The emitter completes as soon as resolution is started, not when the user
                // confirms. It also completes when no activity is attached and nothing was shown.
                exception.startResolution(RC_SAVE)
                emitter.onComplete()
            } catch (e: IntentSender.SendIntentException) {
                emitter.onError(SmartLockHelperException(e))
            }
        } else {
            emitter.onError(SmartLockHelperException())
        }
    }

    private fun toAccount(credential: Credential): UserCredentials? {
        val id = credential.id
        val password = credential.password
        // Both fields are required. A credential with an id but no password yields null, so
        // nothing is emitted.
        return if (id == null || password == null) {
            null
        } else UserCredentials(id, password)
    }

    private fun emitCredentials(account: UserCredentials) {
        observeCredentials().onNext(account)
    }

    private fun withActivity(action: (Activity) -> Unit) {
        activityRef?.get()?.let(action)
    }

    companion object {
        private const val RC_HINT = 14333
        private const val RC_SAVE = 14336
    }

}
