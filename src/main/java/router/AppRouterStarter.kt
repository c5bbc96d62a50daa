/*
 * Adapts AppNavigator to SchedulerProvider. getScheduler returns a Completable that pops the back
 * stack on the io scheduler, only when subscribed and once per subscription.
 */
package router

import app.navigation.AppNavigator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import search.ui.SchedulerProvider

internal class AppRouterStarter(private val appRouter: AppNavigator) : SchedulerProvider {
    override fun getScheduler(): Completable {
        return Completable.fromAction { appRouter.popBackStack() }
                .subscribeOn(Schedulers.io())
    }
}
