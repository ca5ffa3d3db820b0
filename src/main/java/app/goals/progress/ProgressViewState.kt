/*
 * Screen state emitted by the view model: visible sections, update entries and progress keyed by
 * date.
 */
package app.goals.progress

import app.base.ViewState
import app.extensions.describe
import app.progress.model.ProgressSectionModel
import app.progress.model.ProgressUpdatesModel

data class ProgressViewState(
        val sections: List<ProgressSectionModel>,
        val updatesList: List<ProgressUpdatesModel>,
        val updatesMap: LinkedHashMap<String, Float>
) : ViewState {
    /**
     * Logs sections in full but only the sizes of the list and the map.
     */
    override fun toLogString(): String {
        return describe() + "{sections = $sections, updatesListSize = ${updatesList.size}, updatesMapSize = ${updatesMap.size}}"
    }
}
