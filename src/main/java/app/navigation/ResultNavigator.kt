/*
 * Keyed actions awaited as Maybe values, plus results keyed by a nullable Int code that can be
 * set, checked, observed through a listener and reset.
 */
package app.navigation

import io.reactivex.rxjava3.core.Maybe

interface ResultNavigator {

    fun <T> actionAsync(key: String, data: Any? = null): Maybe<T>

    fun <T> actionWithParams(key: String, screenParamProvider: (Int) -> Any?): Maybe<T>

    fun observeResult(resultCode: Int?, listener: (Any?) -> Unit)

    fun hasResult(resultCode: Int?, result: Any?): Boolean

    fun setResult(resultCode: Int?, result: Any?)

    fun reset()

}
