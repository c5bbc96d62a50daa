package ru.zenvinex.core.main.utils

import util.ParentComponent

/**
 * The host (activity, application, parent fragment) as the ParentComponent that hands out a
 * child component's dependencies; a host that is none fails with ClassCastException.
 */
fun Any.asParentComponent(): ParentComponent = this as ParentComponent
