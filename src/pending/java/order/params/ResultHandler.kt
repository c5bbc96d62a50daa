/*
 * Acts as a function of a Disposable, such as a subscribe callback, and each call dispatches a
 * LoadingState built from the given params to the router while ignoring the disposable itself.
 */
package order.params

import app.loading.ResultParams
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import app.loading.LoadingState
import io.reactivex.rxjava3.disposables.Disposable

class ResultHandler(
    private val view: MainFlowRouter,
    private val params: ResultParams
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) = handleResult(disposable)

    private fun handleResult(disposable: Disposable) {
        view.dispatch(
            LoadingState(
                params
            )
        )
    }

}
