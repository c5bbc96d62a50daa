package app.di12

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import zk.f1_2
import zk.l0_2

@Module
object SchedulersModule {
    /**
     * Scoped, so each of these factory calls runs at most once per component.
     */
    @Singleton
    @Provides
    @JvmStatic
    fun getMainScheduler(): l0_2 = f1_2.a()

    @Singleton
    @Provides
    @JvmStatic
    fun getIoScheduler(): l0_2 = f1_2.b()
}
