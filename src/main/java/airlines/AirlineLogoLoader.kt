package airlines

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.search.airlines.AirlineLogoProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.WeakHashMap

/**
 * Puts airline logos into their image views: the logo's picture from its URL, over the airline's
 * colour while it loads or when it can't be had.
 */
object AirlineLogoLoader {

    /**
     * Loads the marketing airline's logo, and the operating airline's into its own view when there
     * is one; without one that view is cleared.
     */
    fun load(
        airlineLogoUrl: String,
        backgroundColor: Int,
        airlineLogo: ImageView,
        operatingLogoUrl: String?,
        operatingBackgroundColor: Int,
        operatingLogo: ImageView,
    ) {
        loadInto(airlineLogo, airlineLogoUrl, backgroundColor)
        if (operatingLogoUrl != null) {
            loadInto(operatingLogo, operatingLogoUrl, operatingBackgroundColor)
        } else {
            Glide.with(operatingLogo).clear(operatingLogo)
            operatingLogo.setImageDrawable(null)
        }
    }

    /** The loads asked for with each context whose logos are not handed over yet, oldest first. */
    private val waiting = WeakHashMap<Context, ArrayDeque<Waiting>>()

    private class Waiting(val onLoaded: (Drawable) -> Unit) {
        var logo: Drawable? = null
    }

    /**
     * Loads the logo of the airline with [airlineCode] from the app's icons host and hands it to
     * [onLoaded] once it is there; for a logo that can't be had it hands over a plain grey square,
     * so that what waits for the logo (the airline's name beside it) still shows. The logos asked
     * for with one context are handed over in the order they were asked for, so the last one asked
     * for is the last handed over, whichever finishes loading first.
     */
    fun load(context: Context, airlineCode: String, onLoaded: (Drawable) -> Unit) {
        val url = AirlineLogoProvider.create(context, emptyMap()).getIconUrlByCode(airlineCode)
        val queue = waiting.getOrPut(context) { ArrayDeque() }
        val load = Waiting(onLoaded).also(queue::addLast)
        Glide.with(context)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    handOver(queue, load, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) = handOver(queue, load, ColorDrawable(Color.LTGRAY))

                // Glide clears a load also while its activity is stopped, and starts it again after: a load
                // stops holding up the later ones only when its activity is gone (and theirs with it).
                override fun onLoadCleared(placeholder: Drawable?) = Unit

                override fun onDestroy() { queue.remove(load) }
            })
    }

    private fun handOver(queue: ArrayDeque<Waiting>, load: Waiting, logo: Drawable) {
        load.logo = logo
        while (queue.firstOrNull()?.logo != null) queue.removeFirst().let { it.onLoaded(it.logo!!) }
    }

    private fun loadInto(view: ImageView, url: String, color: Int) {
        Glide.with(view)
            .load(url)
            .placeholder(ColorDrawable(color))
            .error(ColorDrawable(color))
            .into(view)
    }
}
