package eu.lordarix.goalsmvi.model

import android.os.Bundle

/**
 * The destination the home screen shows now, with the arguments it was opened with.
 */
data class CurrentFragmentData(
        val fragmentId: Int,
        val arguments: Bundle?
)
