package app.model

/**
 * Covariant in T, so a key of a subtype fits where a supertype key is expected.
 */
data class PagingKey<out T>(
    /** номер страницы */
    val page: Int?,
    /** ключ данных для загрузки следующей страницы */
    val specificKey: T,
)
