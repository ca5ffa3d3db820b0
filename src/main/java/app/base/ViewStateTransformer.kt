/*
 * Reducer that merges a partial state into the current state; apply delegates to reduce for RxJava
 * BiFunction use.
 */
package app.base

import io.reactivex.functions.BiFunction

interface ViewStateTransformer<VS: ViewState, PVS: PartialViewState> : BiFunction<VS, PVS, VS> {
	fun reduce(currentViewState: VS, partial: PVS): VS

	override fun apply(currentViewState: VS, partial: PVS): VS = reduce(currentViewState, partial)
}
