/*
 * Base DomainEvent that only subclasses can construct, and it declares no members.
 */
package search.params

import app.domain.entity.DomainEvent

open class SearchVariantBase protected constructor() : DomainEvent {
}
