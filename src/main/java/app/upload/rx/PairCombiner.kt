/*
 * Combines two values into a Kotlin Pair, keeping argument order.
 */
package app.upload.rx

import io.reactivex.functions.BiFunction

object PairCombiner : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(t1: Any, t2: Any): Pair<Any, Any> = t1 to t2
}
