/*
 * Wraps the Firebase Messaging token request in a Single, starting a new request for each
 * subscription; the task's completion listener then either emits the token or fails the Single
 * with an IllegalStateException.
 */
package pushtoken

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import notification.push.PushTokenSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class FirebaseTokenProvider(context: Context) : PushTokenSource {

    override fun fetchPushToken(): Single<String> = Single.create { emitter ->
        fetchToken(emitter)
    }

    private fun fetchToken(emitter: SingleEmitter<String>) {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    val exception = IllegalStateException("Firebase token fetching failed (${task.exception})")
                    emitter.onError(exception)
                    return@addOnCompleteListener
                }

                // Success alone is not enough here: a null or empty result also ends in an error,
                // so onSuccess is only called with a non-empty token.
                if (task.result?.isNotEmpty() == true) {
                    emitter.onSuccess(task.result!!)
                } else {
                    val exception = IllegalStateException("Firebase token is null or empty")
                    emitter.onError(exception)
                }
            }
    }
}
