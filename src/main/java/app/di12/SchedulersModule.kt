/*
 * Provides the graph's two dispatcher bindings, each created once per component.
 */
package app.di12

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import app.dispatchers.IoDispatcher

@Module
object SchedulersModule {
    @Singleton
    @Provides
    @JvmStatic
    fun getMainScheduler(): CoroutineDispatcher = Dispatchers.Default

    @Singleton
    @Provides
    @JvmStatic
    fun getIoScheduler(): IoDispatcher = IoDispatcher()
}
