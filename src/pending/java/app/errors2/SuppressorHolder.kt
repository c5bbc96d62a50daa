/*
 * Exposes one shared ThrowableSuppressor instance as a static field for Java callers.
 */
@file:JvmName("SuppressorHolder")

package app.errors2

import errors.ThrowableSuppressorImpl

@JvmField
internal val suppressor: ThrowableSuppressor = ThrowableSuppressorImpl()
