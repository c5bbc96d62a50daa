package ru.zenvinex.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.di.activity.AppComponent
import app.startup2.BaseActivity
import navigator.TabNavigator

/**
 * The tab navigator's configuration: the activity's logger and the remote configuration's railways toggle.
 */
internal fun BaseActivity.navigatorConfig(): TabNavigator.Config = TabNavigator.Config(appLog) {
    (application as AppComponent.ComponentProvider).getAppComponent().getAppConfigRepo().currentConfig.isTrainOrdersEnabled
}

/**
 * The root view of the activity's content, where prompts such as the update snackbar anchor.
 */
internal fun Activity.contentRoot(): View? = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
