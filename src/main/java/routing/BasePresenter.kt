package routing

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.ResultListener
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Router

/**
 * Base of the app's flow routers: Cicerone's router with the verbs the routers use. execute sends
 * one command to the navigator, subscribeForResult listens for the result under a key (until the
 * handler is disposed), dismissResult hands a result to that listener.
 */
open class BasePresenter : Router() {

    fun execute(command: Command) = executeCommands(command)

    fun subscribeForResult(key: String, listener: ResultListener): ResultListenerHandler =
        setResultListener(key, listener)

    fun dismissResult(key: String, result: Any) = sendResult(key, result)
}
