/*
 * Provides ClassDescriptor extension functions, static for Java callers, that both delegate to
 * ScopeSubstitutor. One builds a member scope under a type substitution, and the other builds a
 * scope refined by a KotlinTypeRefiner.
 */
package app.module

import app.descriptor.ClassDescriptor
import app.scope.MemberScope
import app.types.Record
import typecheck.KotlinTypeRefiner

object ScopeFactory {
    @JvmStatic
    fun ClassDescriptor.createSubstitutedScope(
        typeSubstitution: Record,
        kotlinTypeRefiner: KotlinTypeRefiner
    ): MemberScope = ScopeSubstitutor.createSubstitutedScope(this, typeSubstitution, kotlinTypeRefiner)

    @JvmStatic
    fun ClassDescriptor.createRefinedScope(
        kotlinTypeRefiner: KotlinTypeRefiner
    ): MemberScope = ScopeSubstitutor.createRefinedScope(this, kotlinTypeRefiner)
}
