/*
 * Supplies the Android Application instance to modules that depend on it.
 */
package app.di10

import android.app.Application

interface ApplicationContextModule {
    fun getApplication(): Application
}
