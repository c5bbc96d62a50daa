package app.router

import com.github.terrakok.cicerone.Screen

/**
 * A screen that the app's navigators open, known by its key (the key of its back stack entry and
 * of its fragment's tag); without one given, the key is its class name, as Cicerone's screens have it.
 */
interface Direction : Screen {
    val key: String get() = this::class.java.name

    override val screenKey: String get() = key
}
