package app.navigation6

import android.app.Activity
import androidx.appcompat.app.c_2
import factories.Creator
import routing.Screen

/**
 * Диалоговое окно
 */
interface DialogScreen : Screen {
    fun createDialog(activity: Activity): c_2

    /**
     * Фабрика для создания диалоговых окон
     */
    companion object Factory {
        /**
         * Adapts a Creator into a DialogScreen. Every createDialog call goes straight to the
         * factory, and nothing is cached.
         */
        fun create(factory: Creator<Activity, c_2>): DialogScreen = FactoryDialogScreen(factory)

        private class FactoryDialogScreen(private val factory: Creator<Activity, c_2>) :
            DialogScreen {
            override fun createDialog(activity: Activity): c_2 = factory.create(activity)
        }
    }
}
