/*
 * Robolectric test of the home activity's toolbar as the user moves between screens: the goals
 * menu, the profile screen and its up button, a form whose Save item tracks the typed text, and
 * logout. Each step starts where the previous one left the activity, so their order matters.
 */
package app.home.activity

import android.widget.EditText
import eu.lordarix.goalsmvi.AppTest
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.ui.start.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : AppTest() {

    @Test
    fun `the toolbar shows the screen's title and menu, and a menu click reaches that screen`() {
        signUp()
        home()
        assertEquals(string(R.string.app_name), toolbar.title)
        val items = listOf(R.id.menuItemSort, R.id.menuItemFilters, R.id.profileFragment, R.id.allStepsFragment, R.id.menuItemLogout)
        // The expected list fixes both which items the goals screen adds and their order in the
        // menu.
        assertEquals(items, (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it).itemId })

        // The goals menu opens the profile as a destination; up comes back.
        menu(R.id.profileFragment)
        assertEquals(R.id.profileFragment, destination)
        assertEquals(string(R.string.home_title_profile), toolbar.title)
        // The profile screen adds no items of its own, and the goals items are gone once it opens.
        assertEquals(0, toolbar.menu.size())
        menu(android.R.id.home)
        assertEquals(R.id.goalsFragment, destination)

        // A form's save item follows the form's state.
        click(R.id.lGoalsFab)
        assertEquals(string(R.string.form_goal_name_label), toolbar.title)
        assertFalse(toolbar.menu.findItem(R.id.menuFormItemSave).isEnabled)
        activity.findViewById<EditText>(R.id.lFormTextEditText).setText("Run")
        // Lets the text change reach the form's state before the Save item is checked.
        idle()
        assertTrue(toolbar.menu.findItem(R.id.menuFormItemSave).isEnabled)
        menu(android.R.id.home)

        // The goals screen handles its logout item.
        menu(R.id.menuItemLogout)
        assertNull(auth.currentUser)
        assertEquals(StartActivity::class.java.name, started())
        assertTrue(activity.isFinishing)
    }
}
