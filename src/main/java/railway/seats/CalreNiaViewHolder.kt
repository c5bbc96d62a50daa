/*
 * Shows a railway carriage seat map inside a WebView and turns what happens on the map into
 * SeatAction values for the dispatcher. Binding stores the item and loads its seatsUrl. When the
 * page finishes, SeatMapWebViewClient posts drawItem, which passes the item's seats, SVG map and
 * theme to the page's draw function. The page reports back through the bridge: seat clicks, the
 * map width (which ends the loading state), and errors. The stored item is shared state: the page
 * callbacks read it, and isSameItem checks against it skip reloading an unchanged item.
 */
package railway.seats

import app.seatmap.action2.MessageAction
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SeatDeselectedAction
import app.seatmap.action2.SeatSelectedAction
import app.seatmap.action2.SegmentRef
import android.annotation.SuppressLint
import android.net.http.SslError
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import dimen.DimenAttr
import dimen.getPixels
import app.railway.adapter.SeatsPickerChange
import app.railway.adapter.SeatsPickerRailwaySeatsAdapterItem
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPickerBinding
import app.ui.isLightMode
import kotlin.properties.Delegates

@SuppressLint("SetJavaScriptEnabled")
class CalreNiaViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit
) : DelegateViewHolder<SeatsPickerRailwaySeatsAdapterItem, SeatAction>(root, dispatcher) {

    /**
     * Lazy so the binding is created on first use, which happens in init.
     */
    private val binding = lazy { ItemRailwaySeatsPickerBinding.bind(itemView) }

    /**
     * The last bound item, or null until the first bind; page callbacks read it when they fire.
     */
    private var item: SeatsPickerRailwaySeatsAdapterItem? = null
    /**
     * While loading, the map ignores input and the progress bar shows. The observer only runs on
     * assignment, so the starting value of true changes no views by itself.
     */
    private var isLoading by Delegates.observable(true) { _, _, newVal ->
        binding.value.mapWebView.isEnabled = newVal.not()
        binding.value.progressBar.isVisible = newVal
    }

    init {
        binding.value.mapWebView.apply {
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.setNeedInitialFocus(false)
            // Move events are consumed so the map itself does not scroll
            setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
            webViewClient = SeatMapWebViewClient()
        }
        // Stops the WebView from taking focus, which could make the scroll view jump to it.
        binding.value.scrollView.descendantFocusability =
            ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun onBindPayloads(
        item: SeatsPickerRailwaySeatsAdapterItem,
        payloads: List<AdapterPayload>
    ) {
        // A SeatsPickerChange carries the new item and skips the no-seats check and scroll reset;
        // any other payload does a full bind with the adapter's item. An empty list binds nothing.
        payloads.forEach { payload ->
            when (payload) {
                is SeatsPickerChange -> updateItem(payload.item)
                else -> bindItem(item)
            }
        }
    }

    private fun bindItem(item: SeatsPickerRailwaySeatsAdapterItem) {
        // Reloading the page is costly, so an item matching the stored one is ignored.
        if (this.item?.isSameItem(item) == true) return
        this.item = item
        // The error is shown only when there are no available seats, no selected seats and no SVG
        // map; any one of them is enough to load the map.
        if (item.availableSeats.isEmpty() && item.selectedSeats.isEmpty() && item.svgMap == null) {
            showNoSeatsError()
        } else {
            binding.value.noSeatsError.isVisible = false
            // Back to the top so a new carriage is not shown at the previous scroll offset.
            binding.value.scrollView.scrollTo(0, 0)
            loadSeatsMap(item.seatsUrl)
        }
    }

    private fun updateItem(item: SeatsPickerRailwaySeatsAdapterItem) {
        if (this.item?.isSameItem(item) == true) return
        this.item = item
        loadSeatsMap(item.seatsUrl)
    }

    private fun loadSeatsMap(seatsUrl: String) {
        // Set before loading so the map stays disabled until handleNewWidth reports a width.
        isLoading = true

        val bridge = SeatMapBridge(
            ::handleSeatChanging,
            ::handleNewWidth,
            ::handleDisabledSeatClick,
            ::handleError
        )

        // The page calls the bridge under the name "MapActionHandler"; it must be registered
        // before loadUrl so the loaded page can see it.
        binding.value.mapWebView.addJavascriptInterface(bridge, "MapActionHandler")
        binding.value.mapWebView.loadUrl(seatsUrl)
    }

    private fun showNoSeatsError() {
        binding.value.noSeatsError.isVisible = true
        binding.value.mapWebView.isInvisible = true
        binding.value.progressBar.isVisible = false
    }

    /**
     * Builds a JavaScript expression that the page turns into a JSON string. Kotlin's
     * List.toString adds the brackets and commas, so seats 12 and 14 become ["12", "14"]. A null
     * svgMap is sent as the string "empty".
     */
    private fun buildScript(item: SeatsPickerRailwaySeatsAdapterItem): String {
        return buildString {
            append("JSON.stringify({").appendLine()
            val selectedSeats = item.extraPurchasedSeats.map { "\"$it\"" }
            append(" extraPurchasedSeatsNumbers: $selectedSeats").appendLine()
            val availableSeats = item.availableSeats.map { "\"$it\"" }
            append(", availableSeats: $availableSeats").appendLine()
            val selectedSeatsResolved = item.selectedSeats.map { "\"$it\"" }
            append(", selectedSeats: $selectedSeatsResolved").appendLine()
            val svgMap = item.svgMap?.toString() ?: "empty"
            append(", svgMap: \"$svgMap\"").appendLine()
            // Matches the map's colours to the app's current light or dark mode.
            val theme = if (itemView.context.isLightMode()) "light" else "dark"
            append(", theme: \"$theme\"").appendLine()
            append("})").appendLine()
        }
    }

    private fun drawItem(item: SeatsPickerRailwaySeatsAdapterItem) {
        val script = buildScript(item)
        // evaluateJavascript gives back the draw call's result as JSON text, so a boolean true
        // from the page arrives as the string "true". Any other result, including null or an
        // error, dispatches a rendering error message.
        binding.value.mapWebView.evaluateJavascript("javascript:draw($script)") { value ->
            val actionResult = when (value) {
                "true" -> SegmentRef(item.segmentId)
                else -> MessageAction("Ошибка рендеринга вагона, возможно, битая SVG-карта")
            }
            dispatcher(actionResult)
        }
    }

    private fun handleNewWidth(widthString: String) {
        // The 200 ms delay holds back the width and the end of loading until the page has had time
        // to lay out. The runnable runs on the UI thread, where views can be changed.
        binding.value.mapWebView.postDelayed({
            isLoading = false
            // toFloat throws on text that is not a number, for example "320px". The value goes
            // through DimenAttr to get pixels for the layout params.
            val width = DimenAttr.of(widthString.toFloat()).getPixels(itemView.context.resources)
            binding.value.mapWebView.layoutParams =
                FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.value.mapWebView.isVisible = true
        }, 200)
    }

    /**
     * Returns null and dispatches nothing if no item has been bound yet.
     */
    private fun handleSeatChanging(seatNumber: String): Unit? = item?.let { item ->
        dispatcher(SeatSelectedAction(seatNumber, item.segmentId))
    }

    private fun handleDisabledSeatClick(seatNumber: String): Unit? = item?.let { item ->
        dispatcher(SeatDeselectedAction(seatNumber, item.segmentId))
    }

    private fun handleError(errorString: String) {
        dispatcher(MessageAction(errorString))
    }

    private inner class SeatMapWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Posting lets the page finish its load work first. The item is read when the runnable
            // runs, so it draws the latest bound item.
            view?.post {
                item?.let { item ->
                    drawItem(item)
                }
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // Only failures of the page itself are reported; errors from sub-resources such as
            // images or scripts are ignored.
            if (request.isForMainFrame) {
                dispatcher(MessageAction("error url: ${request.url}; ${error.errorCode}:${error.description}"))
            }
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, error)
            if (request.isForMainFrame) {
                dispatcher(MessageAction("http error url: ${request.url}; ${error.statusCode}:${error.reasonPhrase}"))
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // A null error or an unlisted code takes the else branch, and the message then shows
            // the code or null.
            val message = when (error?.primaryError) {
                SslError.SSL_NOTYETVALID -> "SSL_NOTYETVALID"
                SslError.SSL_EXPIRED -> "SSL_EXPIRED"
                SslError.SSL_IDMISMATCH -> "SSL_IDMISMATCH"
                SslError.SSL_UNTRUSTED -> "SSL_UNTRUSTED"
                SslError.SSL_DATE_INVALID -> "SSL_DATE_INVALID"
                SslError.SSL_INVALID -> "SSL_INVALID"
                else -> "Неизвестная SSL ошибка (код ${error?.primaryError})"
            }
            dispatcher(MessageAction(message))
            // The base WebViewClient cancels the load, so after an SSL error the page never
            // finishes and draw is not called.
            super.onReceivedSslError(view, handler, error)
        }
    }
}
