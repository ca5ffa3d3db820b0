package app.home.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.ui.home.activity.HomeActivity
import eu.lordarix.goalsmvi.ui.start.activity.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Before
    fun signIn() {
        FirebaseFirestore.clearForTests()
        FirebaseAuth.clearInstanceForTest()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret12")
    }

    @After
    fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the toolbar shows the screen's title and menu, and a menu click reaches that screen`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val toolbar = activity.findViewById<Toolbar>(R.id.lHomeToolbar)
        assertEquals(activity.getString(R.string.app_name), toolbar.title)
        val items = listOf(R.id.menuItemSort, R.id.menuItemFilters, R.id.profileFragment, R.id.allStepsFragment, R.id.menuItemLogout)
        assertEquals(items, (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it).itemId })

        // The goals menu opens the profile as a destination; up comes back.
        shadowOf(activity).clickMenuItem(R.id.profileFragment)
        idle()
        val nav = activity.findNavController(R.id.lHomeNavHost)
        assertEquals(R.id.profileFragment, nav.currentDestination!!.id)
        assertEquals(activity.getString(R.string.home_title_profile), toolbar.title)
        assertEquals(0, toolbar.menu.size())
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertEquals(R.id.goalsFragment, nav.currentDestination!!.id)

        // A form's save item follows the form's state.
        activity.findViewById<View>(R.id.lGoalsFab).performClick()
        idle()
        assertEquals(activity.getString(R.string.form_goal_name_label), toolbar.title)
        assertFalse(toolbar.menu.findItem(R.id.menuFormItemSave).isEnabled)
        activity.findViewById<EditText>(R.id.lFormTextEditText).setText("Run")
        idle()
        assertTrue(toolbar.menu.findItem(R.id.menuFormItemSave).isEnabled)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()

        // The goals screen handles its logout item.
        shadowOf(activity).clickMenuItem(R.id.menuItemLogout)
        idle()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
