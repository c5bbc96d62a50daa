package apiretry

/**
 * Задача — позволить клиенту отслеживать сетевые вызовы для указанного индекса клиентов.
 */
internal interface ApiCallTracker {

    // определяет начало вызова для указанного клиента с указанным именем
    fun onCallStarted(clientId: Int, methodName: String)

    // определяет был ли метод заблокирован ранее
    fun isMethodBlocked(methodName: String): Boolean

    // возвращает количество активных вызовов
    fun getActiveCount(): Int

    // возвращает флаг активности
    fun isActive(): Boolean

    companion object {
        /**
         * One shared stub: never blocks a method, reports zero active calls and is never active.
         */
        private val noOp = object : ApiCallTracker {
            override fun onCallStarted(clientId: Int, methodName: String) = Unit
            override fun isMethodBlocked(methodName: String): Boolean = false
            override fun getActiveCount(): Int = 0
            override fun isActive(): Boolean = false
        }

        /**
         * Returns the same instance on every call.
         */
        fun getNoOpTracker(): ApiCallTracker = noOp
    }
}
