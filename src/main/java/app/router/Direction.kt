package app.router

import com.github.terrakok.cicerone.Screen

/**
 * A screen that the app's navigators open, known by its key (the key of its back stack entry and
 * of its fragment's tag).
 */
interface Direction : Screen {
    val key: String

    override val screenKey: String get() = key
}
