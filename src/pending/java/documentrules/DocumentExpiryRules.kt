package documentrules

import app.passenger3.isExpirationDateToggleVisible
import travel.DocumentType

/**
 * The document always carries an expiry date: it has one and the passenger may not mark it as
 * having none (only a plain passport may).
 */
fun DocumentType.isExpirationDateRequired(): Boolean = hasExpireDate && !isExpirationDateToggleVisible()
