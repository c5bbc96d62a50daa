/*
 * Describes a screen shown as an alert dialog built from an activity. Its factory wraps a Creator
 * so that a lambda can act as such a screen.
 */
package app.navigation6

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.github.terrakok.cicerone.androidx.Creator
import routing.Screen

/**
 * Диалоговое окно
 */
interface DialogScreen : Screen {
    fun createDialog(activity: Activity): AlertDialog?

    /**
     * Фабрика для создания диалоговых окон
     */
    companion object Factory {
        fun create(factory: Creator<Activity, AlertDialog?>): DialogScreen = FactoryDialogScreen(factory)

        private class FactoryDialogScreen(private val factory: Creator<Activity, AlertDialog?>) :
            DialogScreen {
            // Each call asks the Creator again and returns its result, null included, unchanged.
            override fun createDialog(activity: Activity): AlertDialog? = factory.create(activity)
        }
    }
}
