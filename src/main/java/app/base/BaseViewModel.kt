/*
 * Base view model that publishes view state and navigation effects through LiveData. Subclasses
 * pass an Observable of states to emitAsViewState, which drops consecutive equal states, posts
 * each new one to viewState and logs stream errors. Subscriptions are collected in disposables and
 * cleared in onCleared. Navigation helpers wrap effects in SingleEvent objects posted to events.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.analytics.AnalyticsLogger
import app.data.EmittedEvent
import app.data.SingleEvent
import app.viewstate.error.ViewStateError
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class BaseViewModel<VS: ViewState, II: InputIntents> : ViewModel(), KoinComponent{

	val logger: AnalyticsLogger by inject()

	protected val disposables = CompositeDisposable()
	val events = MutableLiveData<SingleEvent<EmittedEvent<*>>>()

	private val mutableViewState = MutableLiveData<VS>()
	val viewState: LiveData<VS> = mutableViewState

	abstract val intents: II

	override fun onCleared() {
		disposables.clear()
	}

	fun navigateToStart() {
		events.value = SingleEvent(EmittedEvent.GoalsEffects.navigateToStart())
	}

	fun navigateUp() {
		events.value = SingleEvent(EmittedEvent.GoalsEffects.navigateUp())
	}

	fun emitAsViewState(viewState: Observable<VS>) = viewState.emitAsViewState()

	@JvmName("emitAsViewStateOf")
	fun Observable<VS>.emitAsViewState() {
		// Equality of states decides what is skipped; an RxJava error terminates the stream, so no
		// states follow the logged one, and setting value directly needs main-thread emissions.
		distinctUntilChanged()
			.subscribe(
				{ viewStateValue -> mutableViewState.value = viewStateValue },
				{ e -> logger.logError(this@emitAsViewState::class.java.simpleName, ViewStateError(e), e.message) }
			)
			.addTo(disposables)
	}

	@JvmName("navigateTo")
	fun navigate(directions: NavDirections) = directions.navigate()

	fun NavDirections.navigate() {
		events.value = SingleEvent(EmittedEvent.GoalsEffects.navigate(this))
	}
}
