package app.dialog2

/**
 * Two error texts: no connection at all, or an action needing one.
 */
enum class InternetMessage {
    TEXT_NO_INTERNET,       //Текст для ошибки 'Отсутствует подключение к интернету'
    TEXT_REQUIRED_INTERNET  //Текст для ошибки 'Это действие требует подключение к интернету'
}
