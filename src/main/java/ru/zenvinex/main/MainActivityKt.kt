package ru.zenvinex.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.startup2.BaseActivity
import navigator.TabNavigator

/**
 * The tab navigator's configuration: the activity's logger.
 */
internal fun BaseActivity.navigatorConfig(): TabNavigator.Config = TabNavigator.Config(appLog)

/**
 * The root view of the activity's content, where prompts such as the update snackbar anchor.
 */
internal fun Activity.contentRoot(): View? = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
