/*
 * Opens the system share chooser and listens, through a receiver registered at runtime, for the
 * broadcast the chooser sends once a target is picked. Each startChooser call unregisters the
 * receiver left from an earlier call. It then registers a new receiver on the application context
 * under an action built from the package name, and gives the chooser a one-shot PendingIntent for
 * that action. When the broadcast arrives, onReceive unregisters the receiver only if it is still
 * the one held in receiverRef. Both companion functions are synchronized on the companion, which
 * owns this shared state.
 */
package chooser.share

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.ui.isAtLeast34
import app.ids.R
import java.lang.ref.WeakReference

/**
 * Receiver of choice of target activity for sharing.
 * Unregisters itself when a target is chosen.
 */
class ShareChooserReceiver : BroadcastReceiver() {
    /**
     * Receiving the broadcast only ends this receiver's registration.
     */
    override fun onReceive(context: Context, intent: Intent) {
        unregisterReceiver(context, this)
    }

    /**
     * A helper for starting chooser to share data with intent components selection.
     */
    companion object Launcher {
        private const val EXTRA_RECEIVER_TOKEN = "receiver_token"

        /**
         * Holds the latest registered receiver weakly and is cleared after unregistering, so a
         * later call does not unregister the same instance twice.
         */
        private var receiverRef: WeakReference<ShareChooserReceiver> = WeakReference(null)
        /**
         * Built on the first startChooser call and reused by later calls.
         */
        private var targetChosenReceiveAction: String? = null

        @Synchronized
        private fun unregisterReceiver(context: Context, currentRegisteredReceiver: ShareChooserReceiver) {
            val registeredReceiver = receiverRef.get()

            if (registeredReceiver != null) {
                when (registeredReceiver) {
                    // Only the instance held in receiverRef is unregistered; any other instance
                    // returns without changing anything.
                    currentRegisteredReceiver -> {
                        context.applicationContext.unregisterReceiver(registeredReceiver)
                        receiverRef.clear()
                    }

                    else -> return
                }
            }
        }

        /**
         * Starts chooser to share some data with option of direct using choosed intent component.
         *
         * @param context activity to start chooser
         * @param intents intent carrying the target intent and the initial intents of the chooser
         */
        @Synchronized
        fun startChooser(context: Context, intents: Intent) {
            if (targetChosenReceiveAction == null) {
                // For example, package "com.example" gives
                // "com.example/chooser.share.ShareChooserReceiver_ACTION".
                targetChosenReceiveAction = context.packageName + "/" + ShareChooserReceiver::class.java.name + "_ACTION"
            }

            this.run {
                val applicationContext = context.applicationContext
                val registeredReceiver = receiverRef.get()
                // Removing the previous receiver keeps at most one registered at a time.
                if (registeredReceiver != null) {
                    applicationContext.unregisterReceiver(registeredReceiver)
                    receiverRef.clear()
                }

                val receiver = ShareChooserReceiver()
                receiverRef = WeakReference(receiver)

                // From API 34, a runtime registration must state whether the receiver is exported;
                // RECEIVER_EXPORTED lets the system chooser deliver to it.
                if (isAtLeast34) {
                    applicationContext.registerReceiver(receiver, IntentFilter(targetChosenReceiveAction), Context.RECEIVER_EXPORTED)
                } else {
                    applicationContext.registerReceiver(receiver, IntentFilter(targetChosenReceiveAction))
                }

                val intent = Intent(targetChosenReceiveAction).apply {
                    // setPackage limits delivery of the broadcast to this app's receivers.
                    setPackage(context.packageName)
                    putExtra(EXTRA_RECEIVER_TOKEN, receiver.hashCode())
                }

                // The target is read from the EXTRA_INTENT key and is null when that extra is
                // absent or is not an Intent.
                val targetIntent: Intent? = intents.extras?.get("android.intent.extra.INTENT") as? Intent

                // FLAG_CANCEL_CURRENT replaces an earlier pending intent with the same action and
                // request code 0. FLAG_ONE_SHOT allows a single send, and FLAG_IMMUTABLE stops the
                // sender from changing the intent.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or
                            PendingIntent.FLAG_CANCEL_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                )
                val initialIntents = intents.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)
                val chooserIntent = Intent.createChooser(
                    targetIntent,
                    context.getString(R.string.share_chooser_title),
                    pendingIntent.intentSender,
                )
                // Initial intents from the caller are copied over so the chooser lists them before
                // the resolved targets.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)
                context.startActivity(chooserIntent)
            }
        }
    }
}
