/*
 * Builds three SelectMeasureType choices, VALUE, STEPS and MANUAL in that order, with their texts
 * read from string resources through the given context. Each entry's id is the matching
 * MeasureType constant's name, and all three share one action text.
 */
package eu.lordarix.goalsmvi.model.select

import android.content.Context
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.enums.MeasureType

/**
 * Holds no state, so each call builds new items and reads the strings again from the context
 * passed in.
 */
object SelectMeasureTypeProvider {
    /**
     * asList wraps the array, so the result is a fixed-size list that keeps the order written
     * here.
     */
    fun items(appContext: Context): List<SelectItem.MeasureType> =
            arrayOf(
                    SelectItem.MeasureType(
                            id = MeasureType.VALUE.name,
                            title = appContext.getString(R.string.select_measure_type_by_value_header),
                            description = appContext.getString(R.string.select_measure_type_by_value_description),
                            example = appContext.getString(R.string.select_measure_type_by_value_example),
                            action = appContext.getString(R.string.select_measure_type_select_action)
                    ),
                    SelectItem.MeasureType(
                            id = MeasureType.STEPS.name,
                            title = appContext.getString(R.string.select_measure_type_by_steps_header),
                            description = appContext.getString(R.string.select_measure_type_by_steps_description),
                            example = appContext.getString(R.string.select_measure_type_by_steps_example),
                            action = appContext.getString(R.string.select_measure_type_select_action)
                    ),
                    SelectItem.MeasureType(
                            id = MeasureType.MANUAL.name,
                            title = appContext.getString(R.string.select_measure_type_manually_header),
                            description = appContext.getString(R.string.select_measure_type_manually_description),
                            example = appContext.getString(R.string.select_measure_type_manually_example),
                            action = appContext.getString(R.string.select_measure_type_select_action)
                    )
            ).asList()
}
