package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The two states are passed to setCurrentState in lifecycle order.
 */
fun LifecycleOwner.createRegistry() = LifecycleRegistry(this).apply {
  currentState = Lifecycle.State.INITIALIZED
  currentState = Lifecycle.State.CREATED
}

/**
 * The same registry, for callers that hand the owner in.
 */
@JvmName("createRegistryFor")
fun createRegistry(owner: LifecycleOwner) = owner.createRegistry()
