package app.result

import app.fragment.ViewModelFactory

/** The name under which screens use [ViewModelFactory] and its lazy helper. */
typealias LazyFactory<VM> = ViewModelFactory<VM>
