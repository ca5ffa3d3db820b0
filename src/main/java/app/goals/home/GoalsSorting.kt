/*
 * Lists the sort orders offered for goals, each paired with the string resource id of its label,
 * in declaration order.
 */
package app.goals.home

import eu.lordarix.goalsmvi.R

enum class GoalsSorting (val stringResId: Int) {

    PROGRESS           (R.string.goals_sorting_progress),
    STATUS             (R.string.goals_sorting_status),
    LAST_UPDATE        (R.string.goals_sorting_last_update),
    FINISH_DATE        (R.string.goals_sorting_finish_date),
    CREATE_DATE        (R.string.goals_sorting_create_date),
    ALPHABETICAL       (R.string.goals_sorting_alphabetical)
}
