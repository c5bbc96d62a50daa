/*
 * Fragment that scales an image to the screen width, drives a parallax effect from the main scroll
 * view and mirrors that view's scroll position into a second scroll view. onViewCreated binds the
 * views, registers this fragment as the scroll and layout listener, and then scales the image. The
 * scaling happens at once if the shared content height is already measured; otherwise it waits for
 * the first image layout. Each global layout pass resizes the container to the content height,
 * onPause and onResume carry the scroll position across, and onDestroyView unregisters the
 * listeners and clears every view reference.
 */
package ui.scrollimage

import android.content.Context
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.fragment.BaseFragment
import app.ui.AndroidUtils
import effects.ParallaxEffect
import adapters.ScrollViewWrapper
import app.ids.ViewIds
import ru.zenvinex.core.main.utils.disposeQuietly
import io.reactivex.rxjava3.disposables.Disposable

open class ScrollImageFragment(
  layout:Int): BaseFragment(layout), OnGlobalLayoutListener, OnScrollChangedListener {

  private var container: RelativeLayout? =
    null

  private var mainScroll: ScrollView? =
    null
  private var mirrorScroll: ScrollView? =
    null
  private var footer: View? =
    null

  private var contentLayout: ConstraintLayout? =
    null

  private var imageView: ImageView? =
    null

  private var parallax : ParallaxEffect? =
    null

  private var binding : Disposable? =
    null

  /**
   * Main scroll position saved in onPause and reapplied in onResume; zero means there is nothing
   * to restore.
   */
  private var scrollOffset = 0

  // Returns the screen sides as (shorter, longer)
  private fun Context.getScreenSize(): Pair<Int, Int> {
    val size = AndroidUtils.getScreenSize(this)
    // For example, both 1080x1920 and 1920x1080 give (1080, 1920), so first is the portrait width.
    return when {
      size.y < size.x ->
        size.y to size.x
      else ->
        size.x to size.y
    }
  }

  private fun attachScrollListeners(){
    // The effect reads the main scroll view through a wrapper and is detached in onDestroyView.
    parallax = ParallaxEffect(
        ScrollViewWrapper(mainScroll), 1.5f,  1.0f, -2.0f)
    mainScroll?.viewTreeObserver?.addOnScrollChangedListener(this)
    // This fragment is the listener for both, so onDestroyView must remove both with the same
    // instance.
    contentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(this)
  }

  private fun setupImageLayout(){
    // When an earlier measure call has already set the content height, the image is scaled right
    // away; a zero intrinsic width, as when there is no drawable, skips scaling because the ratio
    // divides by it.
    if (getContentHeight() != 0 ) {
      context?.let { context ->
        val imageWidth = imageView
              ?.drawable
              ?.intrinsicWidth
              ?: 0
        if (imageWidth > 0)
          applyImageScale(context.getScreenSize().first, imageWidth)
      }
    }
    imageView?.viewTreeObserver?.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Removing itself first makes this listener run once, since global layout fires on every
        // pass.
        imageView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        // Covers the case where the content height was not yet measured when the view was created.
        if (getContentHeight() == 0)
          resizeToActivity()
      }
    })
  }

  private fun resizeToActivity() {
    val activity = activity ?: return
    // The shorter screen side is the width the image is stretched to.
    val screenWidth = activity.getScreenSize().first
    val layoutWidth = imageView
          ?.drawable
          ?.intrinsicWidth
          ?: 0
    // A zero or negative width is skipped because the scale ratio divides by it.
    if (layoutWidth > 0) {
      // measure returns early once the height is set, so a repeated call does no work.
      measure(activity)
      applyImageScale(screenWidth, layoutWidth)
    }
  }

  /**
   * findViewById returns null for a missing id, and every later use of these fields is skipped
   * through safe calls.
   */
  private fun bindViews(root: View){
    container = root.findViewById(ViewIds.container)
    mirrorScroll = root.findViewById(ViewIds.mirrorScroll)
    contentLayout = root.findViewById(ViewIds.contentLayout)
    mainScroll = root.findViewById(ViewIds.mainScroll)
    imageView = root.findViewById(ViewIds.image)
    footer = root.findViewById(ViewIds.footer)
  }

  // Scales the image to the screen width and aligns its bottom with the content height
  private fun applyImageScale(screenWidth: Int,layoutWidth: Int){
    // Only RelativeLayout params are adjusted; with any other params type, the whole scaling step
    // is skipped.
    val heightParams = imageView?.layoutParams
        ?.let { p ->
          (p as? RelativeLayout.LayoutParams)
        }
    heightParams?.let { params ->
      params.height = getContentHeight()
      val imageHeight = imageView
            ?.drawable
            ?.intrinsicHeight
            ?: 0
      // Example: a 1080 screen and a 540 wide drawable give a ratio of 2.0, so a 400 high drawable
      // becomes 800; with a content height of 1648 it is shifted down 848 so that its bottom meets
      // the view's bottom.
      val ratio = screenWidth / layoutWidth.toFloat()
      val scaledHeight = imageHeight * ratio
      imageView?.apply {
        val matrix = Matrix()
        matrix.setScale(ratio, ratio)
        matrix
          .postTranslate(0f, getContentHeight().toFloat() - scaledHeight)
        imageMatrix =
          matrix
      }
      // Reassigning the params makes the view lay out again with the new height.
      imageView?.layoutParams = params
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The listeners are removed before the fields are cleared, because the removal calls go
    // through those fields.
    contentLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    mainScroll?.viewTreeObserver?.removeOnScrollChangedListener(this)
    parallax?.detach()
    container = null
    mirrorScroll = null
    contentLayout = null
    mainScroll = null
    imageView = null
    parallax = null
    footer = null
    binding.disposeQuietly()
    binding = null
  }

  override fun onGlobalLayout() {
    // The container takes the content layout's measured height; the params are reassigned only
    // when the height differs, because setting layoutParams causes another layout pass and so
    // another call here.
    contentLayout
      ?.measuredHeight
      ?.let { contentHeight ->
      container
        ?.layoutParams
        ?.let { params ->
          if(params.height != contentHeight){
            params.height = contentHeight
            container?.layoutParams = params
          }
          // The mirror is also resynced after each layout pass, so it matches even when the layout
          // changes without any scrolling.
          mainScroll?.let{ mainScroll ->
            mirrorScroll?.let{ mirrorSrcoll ->
              mirrorSrcoll.scrollY = mainScroll.scrollY
            }
          }
        }
    }
  }

  override fun onPause() {
    super.onPause()
    // With no scroll view this stores 0, which onResume treats as nothing to restore.
    scrollOffset = mainScroll?.scrollY ?: 0
  }

  override fun onResume() {
    super.onResume()
    if(scrollOffset != 0) {
      // Posted so that the scroll runs after the pending layout, when the content can scroll that
      // far.
      mainScroll?.post {
        mainScroll?.scrollTo(0,scrollOffset)
      }
    }
  }

  // Keeps the mirror scroll in step with the main one
  override fun onScrollChanged() {
    mainScroll?.let { mainScroll ->
      mirrorScroll?.let { mirrorSrcoll ->
        mirrorSrcoll.scrollY = mainScroll.scrollY
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Views must be bound first, because listener setup and image scaling read these fields.
    bindViews(view)
    attachScrollListeners()
    setupImageLayout()
  }
}
