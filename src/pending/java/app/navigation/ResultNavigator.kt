package app.navigation

import qg.j_2

interface ResultNavigator {

    fun <T> actionAsync(key: String, data: Any? = null): j_2<T>

    fun <T> actionWithParams(key: String, screenParamProvider: (Int) -> Any?): j_2<T>

    /**
     * resultCode is nullable here and in hasResult and setResult alike.
     */
    fun observeResult(resultCode: Int?, listener: (Any?) -> Unit)

    fun hasResult(resultCode: Int?, result: Any?): Boolean

    fun setResult(resultCode: Int?, result: Any?)

    fun reset()

}
