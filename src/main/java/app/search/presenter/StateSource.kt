package app.search.presenter

import app.search.model4.BraraRiaState
import app.search.model4.SearchScreenState
import io.reactivex.rxjava3.core.Observable

/**
 * Контракт источника их вью модели
 */
interface StateSource {

    /**
     * Подписка на изменение состояния
     */
    fun observeState(source: String): Observable<SearchScreenState>

    /**
     * Сосотояние подписки
     */
    fun setSubState(subState: BraraRiaState)
}
