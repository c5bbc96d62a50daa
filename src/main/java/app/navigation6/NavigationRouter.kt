/*
 * Turns navigation requests into command objects and passes each one to executeCommands from
 * BasePresenter. The commands open a screen, close a screen by its class, or close the whole
 * stack. Open and CloseAll define value equality, but Close does not.
 */
package app.navigation6

import routing.BasePresenter
import routing.Screen
import routing.UploadCommand
import kotlin.reflect.KClass

/**
 * SCREEN limits which screens this router may open or close, while the commands themselves accept
 * any Screen.
 */
abstract class NavigationRouter<SCREEN : Screen> : BasePresenter() {

    /**
     * Закрыть все экраны в стеке
     */
    fun closeAll() {
        executeCommands(CloseAll)
    }

    /**
     * Открыть экран
     * @param screen Экран, который нужно открыть
     */
    fun openScreen(screen: SCREEN) {
        executeCommands(Open(screen))
    }

    /**
     * Закрыть экран в стеке экранов
     * @param screenCls - Класс экрана для закрытия
     */
    fun closeScreen(screenCls: KClass<out SCREEN>? = null) {
        executeCommands(Close(screenCls))
    }

    /**
     * Two Open commands are equal when their screens are equal, and the hash comes from the
     * screen, so both follow the screen's own equals.
     */
    class Open(val screen: Screen) : UploadCommand {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Open) {
                return false
            }
            if (screen != other.screen) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return screen.hashCode()
        }

        override fun toString(): String {
            return "Open(screen=$screen)"
        }
    }

    /**
     * Close keeps only the JVM class name and not the KClass. It inherits identity equality, so
     * two Close commands for the same class are not equal.
     */
    class Close(screenCls: KClass<out Screen>? = null) :
        UploadCommand {

        /**
         * Null when no class was passed.
         */
        val screenKey = screenCls?.java?.name


        override fun toString(): String {
            return "Close(screenKey=$screenKey)"
        }
    }

    /**
     * A singleton, so identity already covers equality; the constant hash keeps it stable.
     */
    object CloseAll : UploadCommand {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CloseAll) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return 1345635978
        }

        override fun toString(): String {
            return "CloseAll"
        }
    }
}
