/*
 * Base fragment for a state-rendering screen. It inflates the layout named by the subclass's
 * annotation, and in onViewCreated the subclass wires its input intents before the fragment starts
 * observing the view model's events and view states against the view lifecycle. Each view state is
 * logged, rendered and then kept in currentViewState. Each event is logged and routed through
 * handleEvent to navigation, a toast or a restart of the start activity. The bindToSubject helpers
 * push Rx streams or LiveData events into subjects, and the Rx subscriptions are cleared in
 * onDestroyView.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsLogger
import app.data.EmittedEvent
import app.data.Event
import app.data.EventObserver
import app.data.ResourceId
import app.extensions.prepareForNavigation
import eu.lordarix.goalsmvi.ui.start.activity.StartActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.Subject
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseFragment<VS : ViewState, II : InputIntents, VM : BaseViewModel<VS, II>>(
    clazz: KClass<VM>
) : Fragment() {

    protected open val viewModel by viewModel(clazz)
    private val disposables = CompositeDisposable()
    protected val logger: AnalyticsLogger by lazy {
        getKoin().get<AnalyticsLogger>()
    }

    /**
     * Holds the last rendered state and is null until the first state arrives. It is set only
     * after render returns, so during render it still holds the previous state.
     */
    protected var currentViewState: VS? = null

    abstract fun registerToInputIntents(intents: II)
    abstract fun render(viewState: VS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the @ResourceId annotation on the concrete fragment
        val resourceId = this::class.annotations.filterIsInstance<ResourceId>().firstOrNull()
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself. A missing annotation throws here.
        return inflater.inflate(resourceId?.resId ?: throw NullPointerException(), container, false)
    }

    override fun onDestroyView() {
        // Rx bindings are made per view, so they end with the view. A recreated view binds again
        // in onViewCreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerToInputIntents(viewModel.intents)
        observeLiveData()
    }

    private fun observeLiveData() {
        viewModel.events.removeObservers(this)
        // Observing with viewLifecycleOwner detaches this observer when the view is destroyed, so
        // a recreated view does not stack a second one.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            logger.logEvent(this::class.java.simpleName, it)
            handleEvent(it)
        })
        viewModel.viewState.removeObservers(this)
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            logger.logViewState(this::class.java.simpleName, it)
            render(it)
            currentViewState = it
        })
    }

    /**
     * Cases are checked in order. Type -1001 navigates up, -1003 restarts, and -1002 with an Int
     * payload shows that string resource as a toast. Any NavDirections payload navigates, and
     * anything else throws, so subclasses override this for their own events.
     */
    open fun handleEvent(emittedEvent: EmittedEvent<*>) {
        val event = emittedEvent.payload
        when {
            emittedEvent.type == -1001 -> {
                requireActivity().prepareForNavigation()
                findNavController().navigateUp()
            }
            // Restarts the app flow from the start screen
            emittedEvent.type == -1003 -> requireActivity().run {
                startActivity(Intent(requireActivity(), StartActivity::class.java))
                finish()
            }
            emittedEvent.type == -1002 && event is Int -> Toast.makeText(requireContext(), event, Toast.LENGTH_LONG).show()
            // A -1002 event whose payload is not an Int also reaches this check, and it throws
            // unless the payload is NavDirections.
            event is NavDirections -> {
                requireActivity().prepareForNavigation()
                findNavController().navigate(event)
            }
            else -> throw IllegalStateException("Not handled event type in ${this::class.java.simpleName}")
        }
    }

    fun <T> Observable<T>.bindToSubject(subject: Subject<T>) {
        subscribe(subject::onNext).addTo(disposables)
    }

    /**
     * Member extensions compile to methods that take the receiver first, so without these JVM
     * names the plain overloads would clash with them.
     */
    @JvmName("bindObservable")
    fun <T> bindToSubject(observable: Observable<T>, subject: Subject<T>) = observable.bindToSubject(subject)

    @JvmName("bindEvents")
    fun <T> bindToSubject(liveData: LiveData<Event<T>>, subject: Subject<T>) = liveData.bindToSubject(subject)

    fun <T> LiveData<Event<T>>.bindToSubject(subject: Subject<T>) {
        // Observed with the fragment, not viewLifecycleOwner, so this binding lasts until the
        // fragment is destroyed and onDestroyView does not clear it.
        observe(this@BaseFragment, EventObserver { subject.onNext(it) })
    }

    /**
     * Same as above, except each event value passes through transform before it reaches the
     * subject.
     */
    fun <T, R> LiveData<Event<T>>.bindToSubject(subject: Subject<R>, transform: (T) -> R) {
        observe(this@BaseFragment, EventObserver { subject.onNext(transform(it)) })
    }

}
