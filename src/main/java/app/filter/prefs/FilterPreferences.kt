/*
 * Reads from SharedPreferences which of three goal statuses are selected as filters, one map entry
 * per status.
 */
package app.filter.prefs

import android.content.SharedPreferences

import eu.lordarix.goalsmvi.model.enums.GoalStatus

class FilterPreferences(val sharedPreferences: SharedPreferences) {

    fun getStatusFilters(): Map<GoalStatus, Boolean> =
        listOf(GoalStatus.IN_PROGRESS, GoalStatus.COMPLETED, GoalStatus.CANCELLED)
            .map {
                // Key is prefix, dot, enum name; a status never saved reads as selected.
                it to sharedPreferences.getBoolean("$kFilterPreferencesName.${it.name}", true)
            }
            .toMap()

    companion object {
        private const val kFilterPreferencesName = "prefs.selected.filter.type"
    }
}
