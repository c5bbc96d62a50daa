package refund2

import ru.zenvinex.core.android.views.InformationCardView
import ru.zenvinex.core.android.views.LoaderView
import ru.zenvinex.mainflow.databinding.RefundPopUpLayoutBinding
import ru.zenvinex.views.ColoredWebView

/*
 * The refund sheet's views under the names its binders read: the about page's web view, the loader
 * shown until that page arrives, and the card that warns about the booster.
 */

internal val RefundPopUpLayoutBinding.aboutWebView: ColoredWebView
    get() = webView

internal val RefundPopUpLayoutBinding.webViewProgress: LoaderView
    get() = loader

internal val RefundPopUpLayoutBinding.errorBooster: InformationCardView
    get() = infoCard
