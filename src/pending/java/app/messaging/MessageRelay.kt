package app.messaging

import app.result.GeneratedMarker
import oh.a_2
import ph.d_2
import qg.o_2

@GeneratedMarker
class MessageRelay<T : Any> : MessageSink<T>,
    MessageSource<T> {

    private val subject = d_2.L1<T>()

    /**
     * Built once, so every getObservable call returns this same instance derived from subject.
     */
    private val observable = subject.I0(a_2.a())

    override fun getObservable(): o_2<T> {
        return observable
    }

    override fun invoke(message: T) {
        subject.g(message)
    }
}
