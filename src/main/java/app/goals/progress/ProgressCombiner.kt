/*
 * Builds ProgressViewState from the latest goal section, time section, updates list and date map;
 * the view model passes it to combineLatest.
 */
package app.goals.progress

import app.progress.model.ProgressSectionModel
import app.progress.model.ProgressUpdatesModel
import kotlin.jvm.functions.Function4

object ProgressCombiner : Function4<ProgressSectionModel, ProgressSectionModel, List<ProgressUpdatesModel>, LinkedHashMap<String, Float>, ProgressViewState> {
    override fun invoke(t1: ProgressSectionModel,
                        t2: ProgressSectionModel,
                        t3: List<ProgressUpdatesModel>,
                        t4: LinkedHashMap<String, Float>): ProgressViewState {

        // Empty sections are dropped, so the list holds zero to two entries, with the goal section
        // before the time section.
        val sections = listOf(t1, t2).filter { it !is ProgressSectionModel.Empty }
        return ProgressViewState(sections, t3, t4)
    }
}
