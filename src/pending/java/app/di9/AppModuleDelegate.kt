package app.di9

import app.di10.AppComponent
import kotlin.reflect.KProperty

// Делегат для получения имплементаций интерфейсов из AppComponent
class AppModuleDelegate<T>(
    private val initializer: (AppComponent) -> T
) {
    /**
     * Runs initializer on every read without caching, and throws if AppDiContainer was never
     * initialized.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        return initializer(AppDiContainer.appModule)
    }
}
