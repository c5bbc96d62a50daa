/*
 * Collects app analytics events, stores them as JSON entities and uploads them while the network
 * is up. trackEvent pushes events into a subject whose subscription saves each one through the
 * storage DAO, after adding device, locale, session and user-property fields. sendStoredEvents
 * combines network state, debounced stored lists and AppsFlyer conversion params, then sends each
 * entity and deletes it. User properties live in a synchronized map mirrored to preferences.
 * Failed or deleted entities go into an in-memory set so later list emissions skip them.
 */
package analytics

import account.api.AnalyticsApi2
import account.json.toJsonString
import android.app.Application
import android.os.Build
import app.config5.AppConfigRepo
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.locale2.DateUtils
import app.locale2.Preferences
import app.locale2.TextValidator
import environment.AppEnvironmentRepository
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import org.json.JSONObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.analytics.data.AnalyticsStorage
import ru.zenvinex.analytics.kb.ZenvinexAnalyticsEntity
import utm.UtmParamsManager
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class AnalyticsAggregator(
    private val authAnalyticToken: String,
    private val service: AnalyticsApi2,
    private val storage: AnalyticsStorage,
    private val environment: AppEnvironmentRepository,
    private val preferences: Preferences,
    private val connectivityMonitor: Connectivity,
    private val appConfigurationRepo: AppConfigRepo,
    private val utmParamsManager: UtmParamsManager,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) {

    /**
     * Carries the event name and params from trackEvent; the init subscription turns each pair
     * into a saved entity.
     */
    private val eventSubject = PublishSubject.create<Pair<String, Map<String, Any?>>>()
    /**
     * Holds the latest AppsFlyer conversion data; as a BehaviorSubject, a later subscriber still
     * receives the last map.
     */
    private val userPropertiesSubject = BehaviorSubject.create<Map<String, Any?>>()
    private var store: String? = null
    /**
     * Starts at -1 so the first seq value is 0; it is not persisted, so each new instance counts
     * from 0 again.
     */
    private val sequence = AtomicInteger(-1)
    private val userProperties = Collections.synchronizedMap(mutableMapOf<String, Any?>())
    /**
     * Entities that sendEntities skips; the set is kept only in memory.
     */
    private val failedEntities = Collections.synchronizedSet(mutableSetOf<ZenvinexAnalyticsEntity>())

    private val clientIds = environment
        .clientIdFlow
        .toObservable()

    /**
     * Emits one empty map after 10 seconds unless conversion data arrives first, so sending is not
     * held back forever when no AppsFlyer data comes.
     */
    private val clientParams = Observable.timer(10L, TimeUnit.SECONDS)
        .flatMap { Observable.just(emptyMap<String, Any?>()) }
        .takeUntil(userPropertiesSubject)

    /**
     * distinct lets true and false through at most once each over the stream's life, so the merged
     * params stream is subscribed only on the first connected value.
     */
    private val connectivityParams = connectivityMonitor
        .networkFlow
        .distinct()
        .flatMap { connected -> if (connected) Observable.merge(userPropertiesSubject, clientParams) else Observable.empty() }

    init {
        // Reloads persisted user properties: a key such as KB_ANALYTICS_UP_plan becomes plan, and
        // null values are skipped.
        for ((key, value) in preferences.getAll()) {
            if (value != null && key.startsWith(PREFERENCES_PREFIX)) {
                val adjustedKey = key.removePrefix(PREFERENCES_PREFIX)
                userProperties[adjustedKey] = value
            }
        }

        // Each event subscribes to the client id flow and is saved once for every client id it
        // emits; this subscription lasts as long as the instance.
        eventSubject
            .flatMapCompletable { (name, params) ->
                clientIds.flatMapCompletable { clientId -> saveEvent(name, params, clientId) }
            }
            .subscribe()
    }

    /**
     * Synchronized so concurrent calls keep their timestamps and seq values in the same order.
     */
    @Synchronized
    private fun createEntity(
        clientId: String,
        eventName: String,
        params: Map<String, Any?>?,
    ): ZenvinexAnalyticsEntity {
        val timestamp = Date()
        val datetime = DateUtils.formatIsoDateTime(timestamp)
        val seq = nextSequence()
        val agent = environment.getAgent()
        val tag = utmParamsManager.tag
        val localizationState = getLocalizationStateUseCase()
        val fontScale = environment.fontScale

        // The fixed fields below overwrite any caller param with the same key.
        val mergedParams = params?.toMutableMap() ?: mutableMapOf()
        mergedParams["app"] = environment.getAppSite().url
        mergedParams["agent"] = agent
        mergedParams["visit_id"] = environment.visitId
        mergedParams["client_datetime"] = datetime
        mergedParams["client_timezone_lag"] = clientTimezoneLag()
        mergedParams["date"] = DateUtils.formatIsoDate(timestamp)
        mergedParams["datetime"] = datetime
        mergedParams["seq"] = seq
        mergedParams["app_version"] = getAppVersion()
        mergedParams["store"] = store
        mergedParams["start_version"] = getStartAppVersion()
        mergedParams["device_model"] = "${environment.getDeviceManufacturer()} ${environment.deviceModel}"
        mergedParams["os_version"] = "Android ${environment.osVersion} (API level ${Build.VERSION.SDK_INT})"
        mergedParams["network_type"] = connectivityMonitor.networkType
        mergedParams["is_roaming"] = connectivityMonitor.lastConnected
        mergedParams["app_country"] = localizationState.country
        mergedParams["app_language"] = localizationState.language.code
        mergedParams["app_currency"] = localizationState.currency.code
        mergedParams["tag"] = tag
        mergedParams["font_scale"] = fontScale

        // User properties fill only keys that are missing or null; with store null, a user
        // property named store would be used.
        userProperties.forEach {
            if (mergedParams[it.key] == null) {
                mergedParams[it.key] = it.value
            }
        }

        // The event name gets the android. prefix, which is the form withAppsFlyerData matches
        // against.
        val body = mapOf(
            "endpoint" to "analytics.site.event",
            "data" to mapOf(
                "name" to "android.$eventName",
                "client_id" to clientId,
                "params" to mergedParams
            ),
            "auth" to mapOf("token" to authAnalyticToken)
        )

        return ZenvinexAnalyticsEntity(
            timestamp.time,
            datetime,
            seq,
            body.toJsonString()
        )
    }

    /**
     * Formats the zone offset as sign, hours and minutes: with -330 minutes, lag is 330, hours 5
     * and mins 30, joined after the sign of minutes.
     */
    private fun clientTimezoneLag(): String {
        val minutes = DateUtils.getTimeZoneOffsetMinutes().toInt()
        val lag = Math.abs(minutes)
        val hours = lag / 60
        val mins = lag - hours * 60
        return with(TextValidator) { minutes.signString() + hours.padWithZeros() + ":" + mins.padWithZeros() }
    }

    private fun nextSequence(): Int {
        return sequence.incrementAndGet()
    }

    private fun saveEvent(eventName: String, params: Map<String, Any?>?, clientId: String): Completable {
        return storage
            .getDao()
            .insertEvents(
                createEntity(clientId, eventName, params)
            )
            .subscribeOn(Schedulers.io())
    }

    fun sendStoredEvents(): Completable {
        // combineLatest waits until network state, the stored list and connectivityParams have
        // each emitted. The list is debounced 3 seconds so a burst of inserts leads to one send.
        // concatMapCompletable sends one batch at a time, and each new combination resends the
        // current list minus failedEntities.
        return Observable.combineLatest(connectivityMonitor.networkFlow, storage.getDao().getEvents().debounce(3, TimeUnit.SECONDS), connectivityParams, ::Triple)
            .filter { (connected, _, _) -> connected }
            .concatMapCompletable { (_, entities, params) ->
                sendEntities(entities, params)
            }
            .subscribeOn(Schedulers.io())
    }

    private fun sendEntities(entities: Collection<ZenvinexAnalyticsEntity>, params: Map<String, Any?>): Completable {

        val flow = Observable.fromIterable(entities)
            .filter { !failedEntities.contains(it) }
            .concatMapCompletable { entity -> sendEntity(params, entity) }

        return flow
    }

    /**
     * Sends the entity with the AppsFlyer params merged in, then deletes it. A deleted entity is
     * also put in failedEntities, so a list emitted before the deletion shows up is not sent
     * twice. A failed send skips the delete and leaves the entity stored, and onErrorComplete
     * keeps one failure from stopping the batch.
     */
    private fun sendEntity(params: Map<String, Any?>, entity: ZenvinexAnalyticsEntity): Completable {

        val data = entity.withAppsFlyerData(params)

        return Completable.concatArray(
            service
                .sendEvent(data)
                .doOnError { error -> onSendError(entity, error) },
            storage
                .getDao().deleteEvent(entity)
                .doOnComplete { failedEntities.add(entity) }
        )
            .onErrorComplete()
    }

    private fun onSendError(entity: ZenvinexAnalyticsEntity, error: Throwable) {
        failedEntities.add(entity)
    }

    /**
     * Publishes the conversion data for sending and also records it as an event of its own.
     */
    fun onAppsFlyerData(conversionData: Map<String, Any?>) {
        userPropertiesSubject.onNext(conversionData)
        trackEvent("app.af_response.success", mapOf("af_data" to JSONObject(conversionData).toString()))
    }

    fun trackEvent(name: String, params: Map<String, Any?>?) {
        // Attaches the current A/B tests as ab_tag, overriding any caller value with that key.
        val paramsWithAbTest = (params ?: emptyMap()) + mapOf(
            "ab_tag" to appConfigurationRepo.currentConfig.abTests.toParamList()
        )
        eventSubject.onNext(name to paramsWithAbTest)
    }

    fun setStore(store: String?) {
        this.store = store
    }

    /**
     * A null value removes the property from memory; every key is then written to preferences with
     * the prefix so init can restore it.
     */
    fun setUserProperties(properties: Map<String, Any?>) {
        if (properties.isEmpty()) {
            return
        }

        properties
            .forEach { (key, value) ->
                setUserProperty(key, value)
            }

        properties
            .mapKeys { (key, _) ->
                PREFERENCES_PREFIX + key
            }
            .toMutableMap()
            .also { prefsMap ->
                preferences += prefsMap
            }
    }

    private fun setUserProperty(key: String, value: Any?) {
        if (value != null) {
            userProperties[key] = value
        } else {
            userProperties.remove(key)
        }
    }

    private fun getStartAppVersion(): String {
        // The first call stores the current app version; later calls return that stored value even
        // after upgrades.
        val startAppVersion = if (preferences.contains(START_APP_VERSION)) {
            preferences.getString(START_APP_VERSION, null)
        } else {
            null
        }
        return startAppVersion
            ?: run {
                preferences[START_APP_VERSION] = getAppVersion()
                getAppVersion()
            }
    }

    private fun getAppVersion(): String {
        return environment.getAppVersion()
    }

    companion object {

        /**
         * Sets up AppMetrica statically and makes the given client id the user profile; it does
         * not depend on any aggregator instance.
         */
        fun activate(application: Application, apiKey: String, clientId: String) {
            // Обязательно указывается токен приложения в AppMetrica
            val config = AppMetricaConfig.newConfigBuilder(apiKey).build()
            // Инициализация AppMetrica SDK
            AppMetrica.activate(application, config)
            // Отслеживание активности пользователей
            AppMetrica.enableActivityAutoTracking(application)

            AppMetrica.setUserProfileID(clientId)
        }

        private const val PREFERENCES_PREFIX = "KB_ANALYTICS_UP_"

        private const val START_APP_VERSION = "START_APP_VERSION"

        /**
         * Wraps each item in a one-entry map, so listOf("a") gives [{name=a}]; a given name is
         * used as the key instead.
         */
        fun Collection<String>.toParamList(name: String? = null): List<Map<String, String>> {
            return map { item ->
                mapOf((name ?: "name") to item)
            }
        }
    }

}
