package contract

/**
 * One-off effects that the onboarding screen carries out.
 */
sealed interface EffectEvent {
    object TrackPermissionRequest : EffectEvent
}
