/*
 * Shows a debug panel that fills one container with one of four screens: config presets, URL
 * overrides, editable params or a push-notification builder. The screen is chosen by a string
 * extra that createIntent sets. handleIntent picks the screen in onCreate and again in
 * onNewIntent. Each show method clears the container and rebuilds its rows from
 * debugPanelComponent.service. Row save callbacks and toolbar menu items write back to that
 * service, and the menu items then rebuild the current screen. The lateinit components must be
 * injected before any screen is built.
 */
package ru.zenvinex.debug_panel.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import debugpanel.DebugPanelComponent
import feature.FeatureComponent
import hosts.HostReplacement
import app.debugpanel3.DebugPanelInjector
import messages.DebugPanelMessages
import push.PushDeps
import app.config3.AppConfig
import app.config3.AppInfo
import app.push.message.PushMessage
import ru.zenvinex.config.data.model.ConfigState
import ru.zenvinex.core.main.utils.findComponent
import ru.zenvinex.debug_panel.ui.R
import ru.zenvinex.debug_panel.ui.databinding.ActivityDebugPanelBinding
import ru.zenvinex.debug_panel.ui.databinding.LayoutShowNotificationButtonBinding
import toolbar.OnMenuItemClickListener
import app.ui.showToastMessage
import utils.lazyUnsafe
import app.locale2.TextValidator
import debugpanel.views.ConfigItemView
import debugpanel.views.EditParamItemView
import debugpanel.views.ParamItemView

class DebugActivity : AppCompatActivity(R.layout.activity_debug_panel) {

    private val ui by viewBinding(ActivityDebugPanelBinding::bind)

    /**
     * Both are assigned by injector.inject in onCreate, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var debugPanelComponent: DebugPanelComponent
    lateinit var featureComponent: FeatureComponent

    /**
     * Built on first access, which is the inject call in onCreate, so the provider lookup in
     * createInjector runs once per activity instance.
     */
    private val injector by lazyUnsafe { createInjector(this) }

    /**
     * The base class gets a lambda that returns the toolbar menu, so the menu is looked up only
     * when the lambda is called rather than while the activity is being constructed.
     */
    private val menuItemClickListener = object : OnMenuItemClickListener({ getToolbarMenu(this@DebugActivity) }) {

        // Returns true only for the two reopen actions and false for any other item.
        override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
            R.id.action_reopen_params_screen -> {
                // commit runs before the rebuild, so the rebuilt rows read the service state after
                // the commit.
                debugPanelComponent.service.commit()

                val message = DebugPanelMessages.successMessage()
                showToastMessage(message, useWithBottomBar = false)

                reopenParamsScreen(this@DebugActivity)

                true
            }
            R.id.action_reopen_urls_screen -> {
                // All overrides are cleared first, so the rebuilt URL rows show the replacements
                // that remain after clearing.
                debugPanelComponent.service.clearOverrides()

                val message = DebugPanelMessages.successMessage()
                showToastMessage(message, useWithBottomBar = false)

                reopenUrlsScreen(this@DebugActivity)

                true
            }

            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before everything else, so the lateinit components exist by the time
        // handleIntent builds a screen.
        injector.inject(this)
        super.onCreate(savedInstanceState)

        ui.toolbar.apply {
            setOnMenuItemClickListener(menuItemClickListener)
            setNavigationOnClickListener { closeScreen(this@DebugActivity, it) }
        }

        handleIntent(intent)
    }

    /**
     * Only the new intent's extra is used to switch screens; setIntent is not called, so the
     * activity's stored intent stays the original one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    companion object {

        private const val ARGS_TYPE_SCREEN = "ARGS_TYPE_SCREEN"

        const val CONFIGS_SCREEN = "CONFIGS_SCREEN"
        const val URLS_SCREEN = "URLS_SCREEN"
        const val PARAMS_SCREEN = "PARAMS_SCREEN"
        const val NOTIFICATION_SCREEN = "NOTIFICATION_SCREEN"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start the panel from a non-Activity context, such as
         * the application context.
         */
        fun createIntent(context: Context, typeScreen: String): Intent {
            val intent = Intent(context, DebugActivity::class.java)
            intent.putExtra(ARGS_TYPE_SCREEN, typeScreen)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            return intent
        }
    }

    private fun handleIntent(intent: Intent) {
        // No screen type (the launcher's entry) shows the config presets; an unknown one closes the
        // activity instead of showing an empty screen.
        when (intent.getStringExtra(ARGS_TYPE_SCREEN)) {
            CONFIGS_SCREEN, null -> showConfigPresets()
            URLS_SCREEN -> showUrlsScreen()
            PARAMS_SCREEN -> showParamsScreen()
            NOTIFICATION_SCREEN -> showNotificationsScreen()
            else -> finish()
        }
    }

    /**
     * Each preset becomes a card whose save button applies that whole preset through savePreset.
     */
    private fun showConfigPresets() {
        ui.toolbar.setTitle("Пресеты")
        ui.container.apply {
            removeAllViews()
            debugPanelComponent.service.configList
                .toList()
                .map { createPresetView(it) }
                .forEach(::addView)
        }
    }

    private fun showNotificationsScreen() {
        ui.toolbar.setTitle("Уведомления")
        ui.container.apply {
            removeAllViews()
            addView(getNotificationsLayout())
        }
    }

    /**
     * The reopen item is only ever made visible in this code, so it stays shown even if a later
     * intent switches to another screen.
     */
    private fun showParamsScreen() {
        ui.toolbar.apply {
            setTitle("Параметры")
            menu.findItem(R.id.action_reopen_params_screen)?.isVisible = true
        }
        ui.container.apply {
            removeAllViews()

            buildList<View> {

                // Read-only app info rows come first, and editable state rows follow them.
                val infoViews = debugPanelComponent.service.getConfigs()
                    .map(::createAppInfoView)
                addAll(infoViews)

                // mapNotNull drops the entries that createParamView maps to null, namely
                // FeatureState and FeatureToggle, so only FeatureParam entries get a row.
                val stateViews = debugPanelComponent.service.getState()
                    .mapNotNull { entry ->
                        createParamView(entry.key, entry.value)
                    }
                addAll(stateViews)
            }.forEach(::addView)
        }
    }

    private fun showUrlsScreen() {
        ui.toolbar.apply {
            setTitle("Подстановка Urls")
            menu.findItem(R.id.action_reopen_urls_screen)?.isVisible = true
        }
        ui.container.apply {
            removeAllViews()
            debugPanelComponent.service.getHostReplacements()
                .toList()
                .map(::createHostView)
                .forEach(::addView)
        }
    }

    private fun createPresetView(configPreset: AppConfig) = ConfigItemView(this).apply {
        title = configPreset.title
        hosts = configPreset.hosts
        params = configPreset.params
        toggles = configPreset.toggles.map { item -> item.title }
        onSaveClickedListener = { savePreset(this@DebugActivity, configPreset) }
    }

    /**
     * Only FeatureParam values are editable. The when covers each ConfigState subtype named here
     * and returns null for the other two.
     */
    private fun createParamView(key: String, configState: ConfigState): EditParamItemView? = when (configState) {
        is ConfigState.FeatureParam -> EditParamItemView(this).apply {
            setLines(calculateLines(configState.valueWithDebug))
            title = configState.title
            savedText = configState.valueWithDebug
            inputText = configState.valueWithDebug
            errorText = "Кажется, где-то пробелы"
            validator = { isParamValid(it) }
            setVisibilityDevelopingIcon(configState.isDeveloping)
            onSaveClickedListener = { onParamSaved(this@DebugActivity, key, this, configState, it) }
            // The default colour is used when the debug value equals mainValue; otherwise the
            // changed colour marks the row as overridden.
            setTitleColor(titleColorFor(configState.mainValue == configState.valueWithDebug))
        }
        is ConfigState.FeatureState<*>,
        is ConfigState.FeatureToggle -> null
    }

    /**
     * The default host is shown as the placeholder, so an empty replacement field still shows
     * which host the row would replace.
     */
    private fun createHostView(host: HostReplacement) = EditParamItemView(this).apply {
        title = host.name
        setPlaceHolder(host.defaultHost)
        savedText = host.replacement
        inputText = host.replacement
        errorText = "Неверный формат URL. URL должен начинаться с \"http(s)://\" и заканчиваться на \"/\""
        validator = { isUrlValid(it) }
        onSaveClickedListener = { onUrlSaved(this@DebugActivity, host, it) }
    }

    private fun createAppInfoView(appInfo: AppInfo) = ParamItemView(this).apply {
        title = appInfo.title
        text = appInfo.value
    }

    /**
     * Gives one line per 60 characters, capped at 7. For example, "" and 59 characters give 1, 60
     * characters gives 2, 400 gives 400/60+1 = 7, and 1000 is capped at 7.
     */
    private fun calculateLines(text: String): Int {
        val symbolsByLine = 60
        return minOf(text.length / symbolsByLine + 1, 7)
    }

    /**
     * Each click builds a PushMessage from the four inputs and hands it to the push listener
     * obtained from the application's push component.
     */
    private fun getNotificationsLayout(): View {
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the generic Map<String, String> type so Gson can
        // build the map.
        val type = object : TypeToken<Map<String, String>>() {}.type

        val binding = LayoutShowNotificationButtonBinding.inflate(layoutInflater)

        binding.showNotificationButton.setOnClickListener {
            // The component is looked up again on every click through the property getter.
            val component = notificationComponent

            val pushListener = component.getPushListener()

            // The data field must hold a JSON object of string values, e.g. {"k":"v"}. Gson throws
            // inside the click handler on malformed text.
            val data = gson.fromJson<Map<String, String>>(
                binding.dataInput.text,
                type
            )

            val notification = PushMessage.Notification(
                binding.titleInput.text,
                binding.bodyInput.text,
                binding.imageInput.text
            )

            val pushMessage = PushMessage(
                data,
                "",
                notification
            )

            pushListener.onMessage(pushMessage)
        }

        return binding.root
    }

    /**
     * This is a getter rather than a stored field, so each access searches the application for a
     * PushDeps.Provider again.
     */
    private val notificationComponent: PushDeps
        get() = application.findComponent<PushDeps.Provider>().getDebugInfo()

    /**
     * The screen is rebuilt in place rather than restarted, which keeps the activity and its
     * toolbar.
     */
    private fun reopenParamsScreen(activity: DebugActivity) {

        activity.showParamsScreen()
    }

    private fun reopenUrlsScreen(activity: DebugActivity) {
        activity.showUrlsScreen()
    }

    /**
     * The activity itself is tried first as the provider, then the application context. If neither
     * implements DebugDeps.Provider, error throws IllegalStateException.
     */
    private fun createInjector(activity: DebugActivity): DebugPanelInjector {
        val context: Context = activity
        val provider = when {
            context is DebugDeps.Provider -> context
            activity.applicationContext is DebugDeps.Provider -> activity.applicationContext
            else -> error("Can not find suitable dagger provider for $activity")
        }

        return DebugPanelInjector.create(
            provider.findComponent<DebugDeps.Provider>().getDebugPanelDependencies()
        )
    }

    private fun getToolbarMenu(activity: DebugActivity): Menu =
        activity.ui.toolbar.menu

    private fun closeScreen(activity: DebugActivity, view: View) {
        activity.finish()
    }

    /**
     * Applies the preset through the service, then shows a toast using the application context.
     */
    private fun savePreset(activity: DebugActivity, config: AppConfig) {
        activity.debugPanelComponent.service.updateConfig(config)
        val message = DebugPanelMessages.successMessage()
        Toast.makeText(activity.application.applicationContext, message, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Rejects only input made entirely of whitespace. For example, "" passes, " a " passes and "
     * " fails.
     */
    private fun isParamValid(it: String) = it.isEmpty() || it.isNotBlank()

    private fun onParamSaved(
        activity: DebugActivity,
        key: String,
        itemView: EditParamItemView,
        state: ConfigState,
        it: String
    ) {
        // The value is stored first, then the title is recoloured against mainValue. The cast
        // holds because only FeatureParam rows get this listener.
        activity.debugPanelComponent.service.putString(key, it)
        itemView.setTitleColor(activity.titleColorFor(it == (state as ConfigState.FeatureParam).mainValue))
    }

    /**
     * Empty input passes without checking; any other input must satisfy TextValidator's isUrl.
     */
    private fun isUrlValid(it: String) = it.isEmpty() || with(TextValidator) { it.isUrl }

    /**
     * The override is stored under the host's name with the text as entered, which may be empty.
     */
    private fun onUrlSaved(activity: DebugActivity, host: HostReplacement, it: String) {
        activity.debugPanelComponent.service.putOverride(
            host.name,
            it
        )
    }

    /**
     * Returns a colour resource id, not a resolved colour.
     */
    private fun titleColorFor(isDefaultValue: Boolean) =
        if (isDefaultValue) R.color.debug_param_default else R.color.debug_param_changed

}
