package app.cart

import app.domain.entity.DomainEvent

/**
 * Событие изменения корзины: изменились отложенные добавления или удаления продуктов.
 */
object CartChangeSignal : DomainEvent
