/*
 * Reads the goal id from the navigation bundle; a missing id throws IllegalArgumentException from
 * requireNotNull.
 */
package eu.lordarix.goalsmvi.ui.home.diary

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The diary screen's required "goalId" argument.
 */
class DiaryFragmentArgs(val goalId: String) : NavArgs {
    companion object {
        fun fromBundle(bundle: Bundle) = DiaryFragmentArgs(requireNotNull(bundle.getString("goalId")))
    }
}
