package travel

import java.util.Date

/**
 * Срок действия документа
 */
data class ExpirationDate(val date: Date)
