package app.search.presenter

import app.search.model4.BraraRiaState
import app.search.model4.SearchScreenState
import qg.o_2

/**
 * Контракт источника их вью модели
 */
interface StateSource {

    /**
     * Подписка на изменение состояния
     */
    fun observeState(source: String): o_2<SearchScreenState>

    /**
     * Сосотояние подписки
     */
    fun setSubState(subState: BraraRiaState)
}
