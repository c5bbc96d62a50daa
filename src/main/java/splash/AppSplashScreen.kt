package splash

import android.app.Activity
import com.kupi.R

/**
 * The launcher activity starts on the splash window; install puts the app theme back before the
 * activity sets its content.
 */
object AppSplashScreen {
    fun install(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
