/*
 * Turns update states into Play in-app update flows, launched through the AndroidX activity result
 * API, and reports the outcomes to DelayedUpdateTracker. handleState sends an available update to
 * the immediate flow and a downloaded one to the flexible flow. An in-progress downloaded update
 * is finished with completeUpdate once its install info says it is downloaded. Both
 * UpdateFlowLauncher instances register their result callbacks while the controller is being
 * built, so it must be created before the activity reaches STARTED. A declined or failed immediate
 * update closes the activity's task.
 */
package ru.zenvinex.inappupdates.data

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import updateapi.UpdateStateHandler
import app.update.isUpdateAvailable
import updateinfo.UpdateInfoWrapper
import updatemodel.InstallInfo
import updatemodel.UpdateState

class InAppUpdateController(
    private val componentActivity: ComponentActivity,
    private val appUpdateManager: AppUpdateManager,
    private val analytics: DelayedUpdateTracker,
) : UpdateStateHandler {

    private val immediateLauncher: UpdateFlowLauncher =
        UpdateFlowLauncher(AppUpdateType.IMMEDIATE, ::onImmediateResult)
    private val flexibleLauncher: UpdateFlowLauncher =
        UpdateFlowLauncher(AppUpdateType.FLEXIBLE, ::onFlexibleResult)

    override fun handleState(appUpdateState: UpdateState) {
        when (appUpdateState) {
            UpdateState.NoUpdate -> {}
            is UpdateState.Available -> {
                handleAvailableState(appUpdateState)
            }
            is UpdateState.InProgress -> {
                handleCompletedState(appUpdateState)
            }
        }
    }

    /**
     * Info that is not an UpdateInfoWrapper throws IllegalStateException. isAvailable is checked
     * first, so info that is both available and downloaded starts the immediate flow.
     */
    private fun handleAvailableState(appUpdateState: UpdateState.Available) {
        val info = appUpdateState.info as? UpdateInfoWrapper
            ?: error("Неизвестный объект обновления: ${appUpdateState.info}")
        when {
            info.isAvailable -> startImmediateUpdate(info)
            info.isDownloaded -> startFlexibleUpdate(info)
        }
    }

    private fun handleCompletedState(appUpdateState: UpdateState.InProgress) {
        val info = appUpdateState.info as? UpdateInfoWrapper
            ?: error("Неизвестный объект обновления: ${appUpdateState.info}")
        when {
            // An in-progress update that is still flagged available goes back to the immediate
            // flow rather than to completion.
            appUpdateState.info.isAvailable -> startImmediateUpdate(info)
            appUpdateState.info.isDownloaded -> completeFlexibleUpdate(appUpdateState.installInfo)
        }
    }

    private fun startFlexibleUpdate(info: UpdateInfoWrapper) {
        // startUpdateFlowForResult returns false when the flow could not be started, and only a
        // started flow is reported to the tracker.
        if (flexibleLauncher.startUpdateFlow(info)) analytics.handleUpdateInfo(info)
    }

    private fun startImmediateUpdate(info: UpdateInfoWrapper) {
        startImmediateUpdateIfAllowed(info)
    }

    private fun startImmediateUpdateIfAllowed(info: UpdateInfoWrapper): Unit =
        when {
            immediateLauncher.startUpdateFlow(info) -> {
                // The tracker is told only when the flow started and the underlying info still
                // reports an available update.
                if (info.appUpdateInfo.isUpdateAvailable()) analytics.handleUpdateInfo(info) else Unit
            }
            else -> {}
        }

    private fun completeFlexibleUpdate(installInfo: InstallInfo) {
        if (installInfo.isDownloaded) appUpdateManager.completeUpdate()
    }

    private fun onFlexibleResult(result: ActivityResult) {
        // Flexible results are reported with priority 3 and immediate ones with 5, which the
        // tracker handles differently.
        analytics.onUpdateFlowResult(confirmed = result.resultCode == Activity.RESULT_OK, updatePriority = 3)
    }

    private fun onImmediateResult(result: ActivityResult) {
        val isSucceed = result.resultCode == Activity.RESULT_OK
        analytics.onUpdateFlowResult(
            confirmed = isSucceed,
            updatePriority = 5
        )
        // finishAffinity closes this activity and the ones below it in the same task.
        if (!isSucceed) componentActivity.finishAffinity()
    }

    private inner class UpdateFlowLauncher(
        @AppUpdateType
        private val updateType: Int,
        onResult: (ActivityResult) -> Unit,
    ) {
        /**
         * Registration happens during the controller's construction, because both launchers are
         * property initializers.
         */
        private val resultLauncher = componentActivity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            onResult,
        )

        fun startUpdateFlow(infoWrapper: UpdateInfoWrapper): Boolean {
            // The request code is the base plus the update type constant, so the two flows get
            // distinct codes, though results are routed by the registered callback, not by code.
            return appUpdateManager.startUpdateFlowForResult(
                infoWrapper.appUpdateInfo,
                updateType,
                createSenderStarter(resultLauncher),
                UPDATE_FLOW_REQUEST_CODE + updateType
            )
        }

        private fun createSenderStarter(resultLauncher: ActivityResultLauncher<IntentSenderRequest>): IntentSenderForResultStarter {
            // Adapts Play Core's start-for-result callback to the AndroidX launcher instead of the
            // activity's own startIntentSenderForResult.
            return IntentSenderForResultStarter { intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options ->
                launchIntentSender(
                    resultLauncher = resultLauncher,
                    intent = intent,
                    requestCode = requestCode,
                    fillInIntent = fillInIntent,
                    flagsMask = flagsMask,
                    flagsValues = flagsValues,
                    extraFlags = extraFlags,
                    options = options
                )
            }
        }

        private fun launchIntentSender(
            resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
            intent: IntentSender,
            @Suppress("UNUSED_PARAMETER") requestCode: Int,
            fillInIntent: Intent?,
            flagsMask: Int,
            flagsValues: Int,
            @Suppress("UNUSED_PARAMETER")  extraFlags: Int,
            @Suppress("UNUSED_PARAMETER")  options: Bundle?,
        ) {
            // setFlags takes values before mask, the reverse of the callback's order; extraFlags
            // and options are dropped.
            val request = IntentSenderRequest.Builder(intent)
                .setFillInIntent(fillInIntent)
                .setFlags(flagsValues, flagsMask)
                .build()
            resultLauncher.launch(request)
        }

    }

    companion object {

        private const val UPDATE_FLOW_REQUEST_CODE = 7090

    }

}
