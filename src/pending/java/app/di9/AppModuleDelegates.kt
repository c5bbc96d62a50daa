package app.di9

import app.di10.AppComponent

// Функция для инстанцирования AppModuleDelegate (делегата)
fun <T : Any> createDelegate(initializer: (AppComponent) -> T): AppModuleDelegate<T> {
    // The T : Any bound keeps nullable types out of delegates created here.
    return AppModuleDelegate(
        initializer = initializer
    )
}
