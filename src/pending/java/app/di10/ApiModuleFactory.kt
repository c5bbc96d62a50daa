/*
 * Creates the ApiModule implementation over the given application context module.
 */
package app.di10

internal object ApiModuleFactory {
    fun create(appContextModule: ApplicationContextModule): ApiModule {
        return ApiModuleImpl(appContextModule)
    }
}
