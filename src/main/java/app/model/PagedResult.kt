package app.model

sealed class PagedResult<out T> {

    /**
     * Пустые данные, нет ошибки
     */
    data object EmptyData : PagedResult<Nothing>()

    /**
     * Страница с данными и информацией для следующей загрузки
     */
    data class Page<out T>(
        val items: List<T>,
        val page: Int,
        val pageSize: Int,
        val total: Int,
    ) : PagedResult<T>() {

        /**
         * Pages count from 0. With pageSize 20 and total 50: page 1 ends at 40, below 50, so next
         * is 2; page 2 ends at 60, so null.
         */
        val nextPage: Int?
            get() = if ((page + 1) * pageSize >= total) null else page + 1

        val prevPage: Int?
            get() = if (page <= 0) null else page - 1
    }

    /**
     * Обертка ошибки
     */
    data class Error<out T>(val error: Throwable) : PagedResult<T>()
}
