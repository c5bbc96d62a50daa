/*
 * Dagger module binding TicketUrlBuilder to an AppTicketUrlBuilder over the environment
 * repository. It is unscoped, so each request builds a new one.
 */
package app.injection5

import app.util4.AppTicketUrlBuilder
import app.util4.TicketUrlBuilder
import dagger.Module
import dagger.Provides
import environment.AppEnvironmentRepository

@Module
object EnvironmentModule {

    @Provides
    fun provideEnvironment(appEnvironmentRepository: AppEnvironmentRepository): TicketUrlBuilder {
        return AppTicketUrlBuilder(appEnvironmentRepository)
    }
}
