/*
 * Binds the generated view binding to a fragment's view, which must already exist when invoked.
 */
package cydefen

import androidx.fragment.app.Fragment
import ru.zenvinex.suggests.ui.databinding.FragmentCydeFenBinding

class BindingFactory : (Fragment) -> FragmentCydeFenBinding {

  override fun invoke(fragment: Fragment): FragmentCydeFenBinding {
    return FragmentCydeFenBinding.bind(fragment.requireView())
  }
}
