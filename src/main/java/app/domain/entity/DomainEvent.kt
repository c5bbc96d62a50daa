package app.domain.entity

/**
 * Something that happened to a domain entity; entities collect them (DomainEntity.recordEvent)
 * and the stores hand them on to the flow.
 */
interface DomainEvent
