package push

import android.content.Context
import notification.push.PushTokenSource
import pushtoken.FirebaseTokenProvider

/**
 * The push service that the app registers with at start (Firebase Cloud Messaging), by the source
 * of its token.
 */
class PushRegistrar private constructor(val tokenSource: PushTokenSource) {

    companion object {

        fun register(context: Context): PushRegistrar = PushRegistrar(FirebaseTokenProvider(context))
    }
}
