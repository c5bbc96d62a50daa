package app.crash4

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/**
 * Reports errors caught by CrashShield and remembers the objects that crashed,
 * so that they can be recognised later.
 */
object CrashGuard {
    /**
     * Whether a reported error is also rethrown on the main thread.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        // Always false here, so postCrash never posts anything.
        return false
    }

    private var reportingEnabled = false

    // Weakly held objects that already crashed
    private val handledObjects =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun enable() {
        reportingEnabled = true
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, handled: Any) {
        // Nothing is recorded or reported until enable() has been called.
        if (!reportingEnabled) return

        // Recorded before reporting; the weak set drops the entry once the object is otherwise
        // unreachable.
        handledObjects.add(handled)

        if (FacebookSdk.autoLogAppEventsEnabled) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.load(e, InstrumentData.Type.CrashShield).save()
        }

        postCrash(e)
    }

    /**
     * Rethrows the error on the main thread when [isEnabled] allows it.
     */
    @JvmStatic
    fun postCrash(t: Throwable?) {
        if (!isEnabled()) return
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // reportCrash records this runnable, so a runnable that already reported is
                // skipped.
                if (isHandled(this)) return
                try {
                    if (isHandled(this)) return
                    try {
                        throw RuntimeException(t)
                    } catch (e: Throwable) {
                        reportCrash(e, this)
                    }
                } catch (e: Throwable) {
                    reportCrash(e, this)
                }
            }
        })
    }

    @JvmStatic
    fun isHandled(object_: Any) = handledObjects.contains(object_)
}
