/*
 * Sets up the debug panel, but only on internal builds. It first configures TextInitializer with
 * the app styles and a standard-mode link color. It then subscribes to the debug service's state
 * changes. Each emission rebuilds the full item list in a fixed order: header, debug screen,
 * features, settings, UI utils and more. Named DividerItems separate the sections, and the result
 * is passed to TextInitializer.add.
 */
package debug.panel

import android.annotation.SuppressLint
import android.app.Application
import app.common.SelfTyped
import app.divider.DividerItem
import app.rx.IoScheduler
import app.text2.TextConfig
import app.text2.TextStyle
import app.textinit.TextInitializer
import app.textmode.TextMode
import debug.panel.api.AppResources
import debug.panel.api.DebugPanel
import debug.panel.components.DebugScreenComponent
import debug.panel.components.HeaderComponent
import debug.panel.components.MoreComponent
import debug.panel.components.SettingComponent
import debug.panel.components.UiUtilsComponent
import debugpanel.DebugPanelComponent
import app.debug.features.DebugFeaturesBuilder

class DebugPanelBootstrap(
    private val debugPanelComponent: DebugPanelComponent,
    private val headerComponent: HeaderComponent,
    private val featuresComponent: DebugFeaturesBuilder,
    private val debugScreenComponent: DebugScreenComponent,
    private val settingComponent: SettingComponent,
    private val uiUtilsComponent: UiUtilsComponent,
    private val moreComponent: MoreComponent,
    private val isBuildInternal: Boolean,
) : DebugPanel {

    /**
     * The Disposable returned by subscribe is not stored, and CheckResult would otherwise flag
     * this.
     */
    @SuppressLint("CheckResult")
    override fun initialize(application: Application) {
        // On non-internal builds nothing is configured or subscribed.
        if (!isBuildInternal) return
        TextInitializer.configure(
            application = application,
            textConfig = TextConfig(
                styleResolver = AppResources.styles,
            ),
            textStyle = TextStyle(
                linkColor = TextStyle.LinkColor(modes = setOf(TextMode.STANDARD)),
            ),
        )
        // Each state change builds a fresh list rather than appending, and it is spread as varargs
        // into TextInitializer.add.
        debugPanelComponent.service.stateChanges
            .observeOn(IoScheduler.get())
            .subscribe { debugItems ->
                TextInitializer.add(
                    *mutableListOf<SelfTyped>().apply {
                        addAll(headerComponent.items())
                        add(DividerItem("headerDivider"))
                        addAll(debugScreenComponent.items(application))
                        add(DividerItem("debugScreenDivider"))
                        // Only the features section depends on the emitted items. The !! throws
                        // NullPointerException if an emission is null.
                        addAll(featuresComponent.buildItems(application, debugItems!!))
                        add(DividerItem("featuresDivider"))
                        addAll(settingComponent.items())
                        add(DividerItem("infoSettingDivider"))
                        addAll(uiUtilsComponent.items())
                        add(DividerItem("UiDivider"))
                        addAll(moreComponent.items())
                    }.toTypedArray(),
                )
            }
    }
}
