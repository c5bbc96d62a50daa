/*
 * Adapts a Play services Task to an RxJava Single. Subscribing registers success, failure and
 * cancel listeners that finish the emitter, and a null success result becomes an error because a
 * Single cannot emit null.
 */
package app.location.country

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter -> bindTask(this, emitter) }

private fun <T : Any> bindTask(task: Task<T>, emitter: SingleEmitter<T>) {
    val emitResult = { result: T? ->
        result
            ?.let { emitter.onSuccess(it) }
            ?: emitter.onError(Exception("result is null"))
    }

    task.addOnSuccessListener(emitResult)
    task.addOnFailureListener { exception -> emitter.onError(exception) }
    task.addOnCanceledListener { emitter.onError(Exception("onCanceledListener")) }
}
