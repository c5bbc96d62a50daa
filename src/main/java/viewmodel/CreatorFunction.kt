package viewmodel

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Implementations can be called directly as a function, each call returning a Disposable.
 */
interface CreatorFunction : () -> Disposable
