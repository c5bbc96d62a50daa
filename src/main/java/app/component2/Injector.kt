package app.component2

import app.resource.ids.ParentComponent
import cydefen.CydeFenFragment

/**
 * Implemented by the component that fills the injected fields of CydeFenFragment.
 */
interface Injector {

    /**
     * Внедрение зависимостей.
     * Настройка фрагмента [CydeFenFragment].
     */
    fun inject(target: CydeFenFragment)

    /**
     * Фабрика для создания [Injector].
     */
    interface Factory {

        /**
         * Создание [Injector]
         *
         * @param deps - зависимости.
         * @param requestId - реквест ид для результатов.
         */
        fun create(deps: ParentComponent, requestId: Int): Injector
    }

    /**
     * The factory is built once, when the companion is first loaded, and is shared by every
     * caller.
     */
    companion object {

        /**
         * Фабрика для создания [Injector]
         */
        val factory: Factory = ComponentFactory.createBuilder()
    }
}
