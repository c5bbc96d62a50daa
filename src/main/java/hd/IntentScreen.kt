package hd

import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen

/**
 * A screen that starts the activity of the intent that [create]'s creator builds, each time it is
 * opened.
 */
object IntentScreen {
    fun create(intentCreator: () -> Intent): ActivityScreen = ActivityScreen { intentCreator() }
}
