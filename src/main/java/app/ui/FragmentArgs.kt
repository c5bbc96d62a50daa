package app.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * The fragment with these arguments in its bundle; each value goes in under its key.
 */
fun <T : Fragment> T.withArgs(vararg args: Pair<String, Any?>): T = apply { arguments = bundleOf(*args) }
