package orders

import account.AccountView
import airline.api.AirlinesRepo
import analytics.logging.AnalyticsEventLogger
import app.config5.AppConfigRepo
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import environment.AppEnvironmentRepository
import orders2.OrderCategoryStore
import util.ParentComponent

/**
 * What the orders tab (its pager and the actual and archived lists) takes from its host.
 */
interface OrdersDependencies {
    val accountView: AccountView
    val orderCategoryStore: OrderCategoryStore
    val analyticsEventLogger: AnalyticsEventLogger
    val appNavigator: AppNavigator
    val connectivity: Connectivity
    val notificationsInteractor: NotificationsInteractor
    val pushNotificationSettingsInteractor: PushNotificationSettingsInteractor
    val appConfigRepo: AppConfigRepo
    val appEnvironmentRepository: AppEnvironmentRepository
    val airlinesRepo: AirlinesRepo

    /**
     * The host (activity or application) that hands the dependencies out.
     */
    interface Provider : ParentComponent {
        fun getOrdersDependencies(): OrdersDependencies
    }
}
