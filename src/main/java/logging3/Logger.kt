package logging3

interface Logger {
    /**
     * Defaults are evaluated on every call, so each entry gets a fresh timestamp and id.
     */
    fun log(
        message: String,
        label: String? = null,
        payload: String? = null,
        isPersisted: Boolean = false,
        timestamp: Long = timestampNow(),
        id: String = randomId(),
    )
}
