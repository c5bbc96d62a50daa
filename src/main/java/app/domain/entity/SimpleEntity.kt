/*
 * An open DomainEntity subtype that adds nothing beyond passing on its id and generation.
 */
package app.domain.entity

open class SimpleEntity<out ID : Any>(
    id: ID,
    generation: DomainEntity.Generation,
) : DomainEntity<ID>(id, generation)
