package ordermodel

import app.locale2.Identifiable

/**
 * The prompt on the actual orders tab to turn on notifications about order changes;
 * [isNotificationEnabled] is true while the subscription is being set up.
 */
data class OrderChangesItem(val isNotificationEnabled: Boolean) : Identifiable<String> {
    override val id: String get() = "order_changes_prompt"
}
