package app.messaging

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Messages for the user that arrive while the app runs; the Application shows each one as a
 * notification. Nothing in the app posts one yet.
 */
class AppMessages @Inject constructor() {

    private val messages = PublishSubject.create<String>()

    fun observeMessage(): Observable<String> = messages
}
