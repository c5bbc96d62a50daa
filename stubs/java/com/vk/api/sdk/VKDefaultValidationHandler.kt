// Stand-in for the VK Android SDK's captcha/validation handler: with no VK API here nothing is ever asked to validate.
package com.vk.api.sdk

import android.content.Context

class VKDefaultValidationHandler(val context: Context)
