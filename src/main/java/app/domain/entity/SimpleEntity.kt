package app.domain.entity

/**
 * Adds nothing to DomainEntity. Equality still goes by exact class and id.
 */
open class SimpleEntity<out ID : Any>(
    id: ID,
    generation: DomainEntity.Generation,
) : DomainEntity<ID>(id, generation) {

    /** An entity whose source numbers its generation. */
    constructor(token: ID, generation: Int) : this(token, DomainEntity.Generation.of(generation))
}
