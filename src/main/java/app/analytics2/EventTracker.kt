package app.analytics2

import logging3.Logger

/**
 * Process-wide logger; every call forwards to a single CallbackEventSink instance.
 */
object EventTracker : Logger by CallbackEventSink() {

    private const val LABEL = "analytics"

    private var store: String? = null

    private val userProperties = LinkedHashMap<String, Any?>()

    /**
     * The label of the store that installed the app; every later event carries it.
     */
    fun setStore(store: String) {
        this.store = store
    }

    /**
     * Properties that every later event carries; a key given again takes the new value.
     */
    @Synchronized
    fun setUserProperties(properties: Map<String, Any?>) {
        userProperties.putAll(properties)
    }

    /**
     * The attribution service's conversion data for this install.
     */
    fun onConversionDataChanged(data: Map<String, Any>) {
        log("conversion_data", label = LABEL, payload = data.toString())
    }

    /**
     * One event with the user properties, its params (which win over a property of the same key)
     * and the store.
     */
    @Synchronized
    fun trackEvent(event: String, params: Map<String, Any?>?) {
        val payload = userProperties + params.orEmpty() + ("store" to store)
        log(event, label = LABEL, payload = payload.toString())
    }
}
