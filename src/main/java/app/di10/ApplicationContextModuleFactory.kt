/*
 * Wraps a given Application in an anonymous ApplicationContextModule that returns that same
 * instance on every call.
 */
package app.di10

import android.app.Application

internal object ApplicationContextModuleFactory {
    fun create(application: Application): ApplicationContextModule {
        return object : ApplicationContextModule {
            override fun getApplication(): Application {
                return application
            }
        }
    }
}
