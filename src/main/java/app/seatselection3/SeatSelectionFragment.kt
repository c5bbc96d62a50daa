/*
 * Shows a seat-selection flow inside a full-height bottom sheet and hosts the nested screens that
 * its router opens. The component is built lazily from SearchDeps, found by walking up the parent
 * fragments, then the activity, then the application. Injection runs in onPreCreate, so the
 * injected router, navigator and callbacks are ready before onFirstCreate. The three launch
 * arguments are read from the fragment's Bundle on first access through small lazy delegates. The
 * navigator is attached only between onResume and onPause, and the request id is reported through
 * ResultCallback whenever the view is destroyed.
 */
package app.seatselection3

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import app.ui.LazyPropertyDelegate as PropertyDelegate
import app.ui.withArguments
import app.component.ComponentDependencies
import app.di7.AppDependencies as ContainerDeps
import util.ParentComponent
import app.navigation.core.Navigator
import resources.ViewIds
import ru.zenvinex.cyrovia.seatselection.databinding.Step2SeatSelectionContainerFragmentBinding
import ru.zenvinex.core.main.utils.DaggerUtils
import app.component7.ResultCallback
import app.component7.SearchDeps
import app.component7.SearchScreen
import app.seats3.SeatSelectionNavigator
import app.seats3.SeatSelectionRouter
import app.seats.SeatsAnalyticsHolder
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import kotlin.reflect.KProperty

internal class SeatSelectionFragment : BaseBottomSheetFragment(), ComponentDependencies.Provider, ContainerDeps.Provider {

	@Inject lateinit var router: SeatSelectionRouter
	@Inject lateinit var navigator: SeatSelectionNavigator
	@Inject lateinit var ciceroneHolder: Navigator
	@Inject lateinit var externalRouter: ResultCallback

	private val stateHolder = ExpandedState(true)

	/**
	 * Read from the arguments under "request_id" on first access; this fails if there are no
	 * arguments or the value is not a String.
	 */
	private val requestId by RequestIdDelegate(
		name = REQUEST_ID,
		fragment = this
	)

	private val openWithDetails by OpenWithDetailsDelegate(
		name = OPEN_WITH_DETAILS,
		fragment = this
	)

	private val openWithFreeSeats by OpenWithFreeSeatsDelegate(
		name = OPEN_WITH_FREE_SEATS,
		fragment = this
	)

	/**
	 * Lazy, so the parent search runs on first use (inject or dependencies). That needs the
	 * fragment attached, because it reads parentFragment and activity.
	 */
	private val daggerComponent by lazy { createDaggerComponent() }

	override fun getSheetState(): ExpandedState = stateHolder

	/**
	 * Hands the same component instance to child screens through ComponentDependencies.Provider.
	 */
	override val dependencies: SearchScreen get() = daggerComponent

	override fun onPreCreate() {
		// Must run before any injected field is touched; onFirstCreate uses router right after
		// this.
		daggerComponent.inject(this)
	}

	override fun onFirstCreate() {
		super.onFirstCreate()

		// With openWithDetails=true, details open and openWithFreeSeats is ignored; with false,
		// the seats map opens with the free-seats flag passed through.
		if (openWithDetails) router.openSelectionDetails() else router.openSeatsMap(openWithFreeSeats)
	}

	override fun onBack() {
		router.back()
	}

	override fun canGoBack(): Boolean = true

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = (super.onCreateDialog(savedInstanceState)).also { dialog ->
			dialog.setOnShowListener { dialogInterface ->
				val bottomSheetDialog = dialogInterface as? BottomSheetDialog
				// Looked up in the show listener because the sheet's container view exists only
				// once the dialog is shown.
				val bottomSheetFrameLayout =
					bottomSheetDialog?.findViewById<View>(ViewIds.bottomSheet) as? FrameLayout
				bottomSheetFrameLayout?.let { bottomSheet ->
					BottomSheetBehavior.from(bottomSheet).peekHeight =
						Resources.getSystem().displayMetrics.heightPixels

					BottomSheetBehavior.from(bottomSheet).state =
						BottomSheetBehavior.STATE_EXPANDED
					// Dragging stays on only for the details entry; the seats-map entry cannot be
					// swiped away.
					if (!openWithDetails) {
						BottomSheetBehavior.from(bottomSheet).isDraggable = false
					}
				}
			}
		}

		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = Step2SeatSelectionContainerFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Runs on every view destruction, not only when the sheet is dismissed, and passes the
		// SeatsAnalyticsHolder object with the id.
		externalRouter.onResult(requestId, SeatsAnalyticsHolder)
	}

	override fun onPause() {
		// Detached before super.onPause and attached after super.onResume, so navigation commands
		// are applied only while the fragment is resumed.
		ciceroneHolder.detach()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		ciceroneHolder.attach(navigator)
	}

	/**
	 * The three delegate classes differ only in their result cast. Each wraps its provider in
	 * lazy, so the Bundle is read once per property.
	 */
	class RequestIdDelegate(
		private val name: String?,
		private val fragment: Fragment
	) : PropertyDelegate<String> {

		override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<String> {
			return lazy(RequestIdProvider(thisRef, name, prop, fragment))
		}

		class RequestIdProvider(
			private val thisRef: Any?,
			private val name: String?,
			private val prop: KProperty<*>,
			private val fragment: Fragment
		) : () -> String {
			override fun invoke(): String {
				val args = fragment.arguments ?: throw RuntimeException("No arguments passed")
				// The key is name if given, otherwise the property's own name.
				return args.get(name ?: prop.name) as String
			}
		}
	}

	/**
	 * Same pattern as RequestIdDelegate, but the value is cast to Boolean.
	 */
	class OpenWithDetailsDelegate(
		private val name: String?,
		private val fragment: Fragment
	) : PropertyDelegate<Boolean> {

		override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Boolean> {
			return lazy(OpenWithDetailsProvider(thisRef, name, prop, fragment))
		}

		class OpenWithDetailsProvider(
			private val thisRef: Any?,
			private val name: String?,
			private val prop: KProperty<*>,
			private val fragment: Fragment
		) : () -> Boolean {
			override fun invoke(): Boolean {
				val args = fragment.arguments ?: throw RuntimeException("No arguments passed")
				return args.get(name ?: prop.name) as Boolean
			}
		}
	}

	/**
	 * Same pattern again, also cast to Boolean.
	 */
	class OpenWithFreeSeatsDelegate(
		private val name: String?,
		private val fragment: Fragment
	) : PropertyDelegate<Boolean> {

		override operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Boolean> {
			return lazy(OpenWithFreeSeatsProvider(thisRef, name, prop, fragment))
		}

		class OpenWithFreeSeatsProvider(
			private val thisRef: Any?,
			private val name: String?,
			private val prop: KProperty<*>,
			private val fragment: Fragment
		) : () -> Boolean {
			override fun invoke(): Boolean {
				val args = fragment.arguments ?: throw RuntimeException("No arguments passed")
				return args.get(name ?: prop.name) as Boolean
			}
		}
	}

	private fun createDaggerComponent(): SearchScreen {
		return SearchScreen.create(findSuitableDeps(this), this)
	}

	// Looks for a SearchDeps provider among the parent fragments, then the activity, then the application.
	private fun findSuitableDeps(fragment: Fragment): SearchDeps {
		// Appended only when a parent exists but no further ancestor was logged.
		val noStepsFound = " No steps, ${SearchDeps.DepsProvider::class.simpleName} not found"
		val sequenceLogger = StringBuffer(
			fragment.parentFragment?.let {
				"Searching suitable parent fragment from ${it::class.simpleName} with steps:"
			} ?: "Fragment ${fragment::class.simpleName} doesn't have a parent fragment."
		)

		var parentComponent: ParentComponent? = null

		var parentFragment: Fragment? = fragment.parentFragment

		// Checks the current parent first, then moves up and logs the next ancestor. Example:
		// parent A is not a provider and its parent B is; the log gains " B " and the loop stops
		// at B.
		while (parentComponent == null && parentFragment != null) {
			if (parentFragment is SearchDeps.DepsProvider) {
				parentComponent = parentFragment
				break
			}
			parentFragment = parentFragment.parentFragment

			parentFragment?.let {
				sequenceLogger.append(" ${it::class.simpleName} ")
			}
		}

		// The header ends with ':' only when a parent fragment exists and no step was walked.
		if (sequenceLogger.endsWith(':')) sequenceLogger.append(noStepsFound)
		sequenceLogger.append("\n")

		var parentActivity = fragment.activity

		var application = parentActivity?.application

		sequenceLogger.append(
			"Fragment activity is ${parentActivity?.let { it::class.simpleName } ?: "not found"} " +
					"and application ${application?.let { it::class.simpleName } ?: "app class not found"}"
		)


		if (parentComponent == null) {
			// The activity and the application are passed through DaggerUtils::provide, unlike a
			// parent fragment, which is used as found.
			parentComponent = (parentActivity as? SearchDeps.DepsProvider)?.let(DaggerUtils::provide)
		}

		if (parentComponent == null) {
			parentComponent = (application as? SearchDeps.DepsProvider)?.let(DaggerUtils::provide)
		}

		// Throws IllegalStateException carrying the walk log when no level supplied a provider.
		checkNotNull(parentComponent) {
			"Can not find suitable dagger provider ${SearchDeps.DepsProvider::class.simpleName} " +
					"for $fragment, search log: \n $sequenceLogger"
		}

		// The cast requires whatever was found to implement SearchDeps.DepsProvider.
		return (parentComponent as SearchDeps.DepsProvider).getSearchDeps()
	}

	companion object {
		private const val REQUEST_ID = "request_id"
		private const val OPEN_WITH_DETAILS = "open_with_details"
		private const val OPEN_WITH_FREE_SEATS = "open_with_free_seats"

		/**
		 * Stores the three values under the same keys that the delegates read back.
		 */
		fun newInstance(
			requestId: String,
			openWithDetails: Boolean,
			openWithFreeSeats: Boolean
		): SeatSelectionFragment = SeatSelectionFragment().withArguments(
			REQUEST_ID to requestId,
			OPEN_WITH_DETAILS to openWithDetails,
			OPEN_WITH_FREE_SEATS to openWithFreeSeats
		)
	}

}
