package threading

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The dispatcher of the main thread's looper, on which the traveller forms handle their work.
 */
object HandlerFactory {
    fun create(): CoroutineDispatcher = Handler(Looper.getMainLooper()).asCoroutineDispatcher()
}
