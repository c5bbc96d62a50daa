package notifications

import app.notifications.PushAccess

/**
 * Which notifications the main screen's banner asks for: all (marketing and service), service
 * only, or none; the push access that PushAccessPolicy resolves.
 */
typealias PushType = PushAccess
