/*
 * Maps updates to their progress keyed by day.month, iterating the list in reverse.
 */
package app.goals.progress

import app.progress.model.ProgressUpdatesModel
import io.reactivex.functions.Function

object UpdatesByDateMapper : Function<List<ProgressUpdatesModel>, LinkedHashMap<String, Float>> {
    override fun apply(t: List<ProgressUpdatesModel>): LinkedHashMap<String, Float> {
        val datesMap = LinkedHashMap<String, Float>()
        t.reversed().forEach {
            // A repeated day.month, across years too, overwrites the value but keeps its first
            // insertion position.
            datesMap[it.date.toString("dd.MM")] = it.progress
        }
        return datesMap
    }
}
