/*
 * Gives Java callers a static way to get the application-wide context of a ComponentActivity, not
 * the activity itself.
 */
package app.context

import android.content.Context
import androidx.activity.ComponentActivity

interface ApplicationContextHolder {

    companion object {

        @JvmStatic
        fun getApplicationContext(componentActivity: ComponentActivity): Context {
            return componentActivity.applicationContext
        }
    }
}
