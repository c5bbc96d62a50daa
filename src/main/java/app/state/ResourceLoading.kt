package app.state

import outcome.Resource

/**
 * Hands [block] whether this state is the loading one; a missing state counts as not loading.
 */
fun Resource<*>?.observe(block: (Boolean) -> Unit) = block(Resource.isLoading(this))
