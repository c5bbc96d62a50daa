package viewmodel

import tg.c_2

/**
 * Implementations can be called directly as a function, each call returning a c_2.
 */
interface CreatorFunction : () -> c_2
