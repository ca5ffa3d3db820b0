/*
 * Turns manual progress records into ManualUpdate models, one per record in the same order,
 * keeping each date and value; an empty list gives an empty list.
 */
package app.goals.progress

import app.progress.model.ProgressUpdatesModel
import eu.lordarix.goalsmvi.model.data.ProgressUpdateData
import io.reactivex.functions.Function

object ManualUpdatesMapper : Function<List<ProgressUpdateData>, List<ProgressUpdatesModel>> {
    override fun apply(t: List<ProgressUpdateData>): List<ProgressUpdatesModel> {
        return t.map {
            ProgressUpdatesModel.ManualUpdate(it.date, it.value)
        }
    }
}
