package provider

import android.content.Context

/**
 * Hands out the application context to code that runs outside any component; the Application
 * installs one into the Registry at start.
 */
class ContextProvider(context: Context) {

    val context: Context = context.applicationContext ?: context
}
