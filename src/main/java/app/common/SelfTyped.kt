package app.common

/**
 * Type whose parameter is bound to the implementing type itself.
 */
interface SelfTyped<M : SelfTyped<M>>
