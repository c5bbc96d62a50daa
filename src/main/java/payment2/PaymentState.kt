/*
 * Sealed root of all payment states, each also a DomainEvent; every implementation must sit in
 * this module and package.
 */
package payment2

import app.domain.entity.DomainEvent

sealed interface PaymentState : DomainEvent
