// Stand-in for RxPermissions: asks Android for runtime permissions through a fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

class RxPermissions(private val fragment: Fragment) {

    /** Emits once: true when every permission is granted (asking for those not yet granted), else false. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val context = fragment.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) Observable.just(true) else requestFragment().request(missing.toTypedArray())
    }

    private fun requestFragment(): RequestFragment {
        val manager = fragment.childFragmentManager
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        return RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    /** Headless fragment that owns the permission request; a later request replaces an unanswered one, which then ends empty. */
    internal class RequestFragment : Fragment() {
        private var pending: AsyncSubject<Boolean>? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            val subject = pending ?: return@registerForActivityResult
            pending = null
            subject.onNext(grants.isNotEmpty() && grants.values.all { it })
            subject.onComplete()
        }

        fun request(permissions: Array<String>): Observable<Boolean> {
            pending?.onComplete()
            val subject = AsyncSubject.create<Boolean>()
            pending = subject
            launcher.launch(permissions)
            return subject
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
