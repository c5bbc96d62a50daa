package app.navigation5

import android.Manifest
import app.navigation.AppNavigator
import app.ui.isAtLeast33
import io.reactivex.rxjava3.core.Observable

/**
 * Навигатор приложения
 */
class Navigator(
    private val router: AppNavigator,
) {
    /**
     * Показать экран ассистента
     */
    fun openAssistant() {
        router.navigateTo("ASSISTANT_KUPI_GPT")
    }

    /**
     * Показать экран с картой цен
     */
    fun openPriceMap() {
        router.navigateTo("PRICE_MAP")
    }

    /**
     * Показать результаты поиска
     * @param source Источник, вызвавший показ результатов
     */
    fun openSearchResults(source: String? = null) {
        // source may be null and is passed to the router unchanged.
        router.navigateToWithData("SEARCH_RESULTS", source)
    }

    /**
     * Открыть настройки уведомлений
     */
    fun openNotificationSettings() {
        router.navigateTo("TURN_ON_NOTIFICATIONS")
    }

    /**
     * Запросить у пользователя разрешение на показ уведомлений
     * @return Наблюдаемый поток значений (true - пользователь дал разрешение)
     */
    fun requestNotificationPermission(): Observable<Boolean> {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions get true
        // without being asked.
        return if (isAtLeast33) {
            router.hasPermission(Manifest.permission.POST_NOTIFICATIONS).toObservable()

        } else {
            Observable.just(true)
        }
    }

    /**
     * The answer comes asynchronously from the router's action.
     */
    fun checkPushServiceDialog(): Observable<Boolean> {
        return router.actionAsync<Boolean>("DIALOG_PUSH_SERVICE").toObservable()
    }

    /**
     * Navigates asynchronously and gives the caller no result.
     */
    fun setOldAndroidVersionSeen() {
        router.navigateToAsync<Any>("OLD_ANDROID_VERSION")
    }

    fun checkPushServiceAndMarketingDialog(): Observable<Boolean> {
        return router.actionAsync<Boolean>("DIALOG_PUSH_SERVICE_AND_MARKETING").toObservable()
    }
}
