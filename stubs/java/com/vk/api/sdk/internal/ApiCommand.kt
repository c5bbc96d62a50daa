// Stand-in for the VK Android SDK's base class of API commands.
package com.vk.api.sdk.internal

import com.vk.api.sdk.VKApiManager

abstract class ApiCommand<Response> {
    abstract fun onExecute(manager: VKApiManager): Response
}
