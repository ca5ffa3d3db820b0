/*
 * Checks the goals list and the goal details screen against goal documents written for the
 * signed-in user. It covers how goals render, sort and filter, where taps lead, and what the
 * details menu writes back. goal() stamps each document with the user's id and a starting day, and
 * user() writes the profile with its anonymous flag. Sort and filter choices are read back from
 * the default shared preferences file, and openDetails needs the goal under test to be the list's
 * first row.
 */
package app.goals

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.AppTest
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The goals list and goal details screens, from the home screen of a signed-in user whose goals are
 * in the Firestore stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GoalsScreensTest : AppTest() {

    @Before
    fun seed() {
        // Only sign-up runs here, because one test needs the users document to be absent at first.
        signUp()
    }

    /**
     * The extra pairs come after userId and startingDate, so each test adds its own status and
     * date fields.
     */
    private fun goal(id: String, name: String, vararg fields: Pair<String, Any?>) =
        set("goals/$id", "userId" to uid, "name" to name, "startingDate" to ts(1), *fields)

    /**
     * The !! fails when the goal document is gone, so this is read only while the goal exists.
     */
    private fun field(id: String, name: String) = doc("goals/$id")!![name]

    private fun user(anonymous: Boolean) = set("users/$uid", "name" to "Ann", "anonymous" to anonymous)

    /**
     * This is the file name that default shared preferences use, and it holds the sort and filter
     * choices.
     */
    private fun prefs() = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)

    private fun goalNames() = (0 until count(R.id.lGoalsRecyclerView)).map { text(row(R.id.lGoalsRecyclerView, it), R.id.lGoalItemTitle) }

    @Test
    fun `the list shows the user's goals as cards, else the empty state`() {
        user(false)
        home()
        assertTrue(shown(R.id.lGoalsEmptyStateContainer))
        assertFalse(shown(R.id.lGoalsProgressBar))

        goal("g1", "Run", "goalStatus" to "IN_PROGRESS", "progress" to 0.5, "finishDate" to ts(1, 6, 2030),
            "lastUpdate" to ts(1, 3))
        goal("g2", "Read", "goalStatus" to "COMPLETED", "progress" to 1, "completedDate" to ts(11),
            "lastUpdate" to ts(1, 2))
        goal("g3", "Swim", "goalStatus" to "CANCELLED", "lastUpdate" to ts(2), "cancelledDate" to ts(3))
        goal("g4", "Sing", "lastUpdate" to ts(1))
        set("goals/x", "userId" to "someone", "name" to "Not mine", "startingDate" to ts(1))

        // goals/x belongs to another user and is left out, so four goals are listed in their
        // lastUpdate order.
        assertFalse(shown(R.id.lGoalsEmptyStateContainer))
        assertEquals(listOf("Run", "Read", "Swim", "Sing"), goalNames())
        val run = row(R.id.lGoalsRecyclerView, 0)
        // The in-progress text embeds the finish date in the default locale's date format, so the
        // check works on any locale.
        assertEquals(string(R.string.goal_in_progress_status, DateTime(2030, 6, 1, 12, 0).toDate().let {
            java.text.DateFormat.getDateInstance().format(it) }), text(run, R.id.lGoalItemStatus))
        // A progress of 0.5 shows as 50%.
        assertEquals("50%", text(run, R.id.lGoalItemValue))
        // The completed text gets 10, the gap between ts(1) at the start and ts(11) at completion.
        // The cancelled row gets 2 from ts(1) and ts(3), not from its lastUpdate.
        assertEquals(string(R.string.goal_completed_status, 10), text(row(R.id.lGoalsRecyclerView, 1), R.id.lGoalItemStatus))
        assertEquals(string(R.string.goal_cancelled_status, 2), text(row(R.id.lGoalsRecyclerView, 2), R.id.lGoalItemStatus))
        // A goal with no goalStatus and no finishDate shows the in-progress text without a date.
        assertEquals(string(R.string.goal_in_progress_no_date_status), text(row(R.id.lGoalsRecyclerView, 3), R.id.lGoalItemStatus))
        // Rows 0 to 2 are in progress, completed and cancelled, and each card takes that status's
        // background colour.
        listOf(R.color.background_second, R.color.background_completed, R.color.background_cancelled).forEachIndexed { i, color ->
            assertEquals(ContextCompat.getColor(activity, color),
                row(R.id.lGoalsRecyclerView, i).findViewById<CardView>(R.id.lGoalItemCardView).cardBackgroundColor.defaultColor)
        }
    }

    @Test
    fun `an anonymous user sees the alert first, whose button opens the register screen`() {
        user(true)
        goal("g1", "Run")
        home()
        // The anonymous alert takes row 0, so one goal gives two rows.
        assertEquals(2, count(R.id.lGoalsRecyclerView))
        click(row(R.id.lGoalsRecyclerView, 0).findViewById(R.id.lAnonymousAlertButton))
        assertEquals(R.id.registerAnonymousFragment, destination)
    }

    @Test
    fun `a goal opens its details and the button the form for a new goal's name`() {
        user(false)
        goal("g1", "Run")
        home()
        click(row(R.id.lGoalsRecyclerView, 0))
        assertEquals(R.id.goalDetailsFragment, destination)
        assertEquals("g1", args().getString("goalId"))
        back()
        click(R.id.lGoalsFab)
        assertEquals(R.id.formFragment, destination)
        assertEquals(FormFieldsArguments.EnterName, fields())
    }

    @Test
    fun `sorting is chosen in a dialog, stored and applied`() {
        user(false)
        // Under the default last-update order Bike comes first, and alphabetical order reverses
        // the two.
        goal("g1", "Bike", "progress" to 0.2, "lastUpdate" to ts(1, 3))
        goal("g2", "Abseil", "progress" to 0.9, "lastUpdate" to ts(1, 2))
        home()
        assertEquals(listOf("Bike", "Abseil"), goalNames())

        menu(R.id.menuItemSort)
        val items = dialog().listView.adapter
        assertEquals(6, items.count)
        assertEquals(string(R.string.goals_sorting_last_update), items.getItem(0).toString())
        assertEquals(0, dialog().listView.checkedItemPosition)
        // Item 5 is alphabetical sorting; picking it re-sorts the list, saves ALPHABETICAL and
        // closes the dialog.
        dialog().listView.performItemClick(null, 5, 5)
        idle()
        assertEquals(listOf("Abseil", "Bike"), goalNames())
        assertEquals("ALPHABETICAL", prefs().getString("prefs.key.sortingSelected", null))
        assertFalse(dialog().isShowing)
    }

    @Test
    fun `statuses are filtered in a dialog, stored and applied`() {
        user(false)
        goal("g1", "Run")
        goal("g2", "Read", "goalStatus" to "COMPLETED", "completedDate" to ts(5))
        home()
        assertEquals(2, goalNames().size)

        menu(R.id.menuItemFilters)
        val listView = dialog().listView
        assertEquals(3, listView.adapter.count)
        assertTrue((0..2).all { listView.isItemChecked(it) })
        // Clicking item 1, the completed status, unchecks it and hides Read. The stored value is
        // false even though getBoolean defaults to true, so the choice was really written.
        listView.performItemClick(listView.adapter.getView(1, null, listView), 1, 1)
        idle()
        assertEquals(listOf("Run"), goalNames())
        assertFalse(prefs().getBoolean("prefs.selected.filter.type.COMPLETED", true))
    }

    @Test
    fun `a signed-in user without a users document gets one`() {
        // With no user() call, the users document found afterwards was created by the app on
        // reaching home.
        home()
        assertNotNull(doc("users/$uid"))
        assertTrue(count(R.id.lGoalsRecyclerView) == 0)
    }

    private fun openDetails(id: String) {
        home()
        click(row(R.id.lGoalsRecyclerView, 0))
        assertEquals(id, args().getString("goalId"))
    }

    /**
     * Skips the header at position 0 and takes each cell's title from whichever of the three title
     * labels its layout has.
     */
    private fun cellTitles() = (1 until count(R.id.lGoalDetailsRecyclerView)).map { position ->
        val cell = row(R.id.lGoalDetailsRecyclerView, position)
        listOf(R.id.lGridProgressTitleLabel, R.id.lGridValueTitleLabel, R.id.lGridImproveTitleLabel)
            .mapNotNull { cell.findViewById<TextView>(it) }.first().text.toString()
    }

    @Test
    fun `details show the sections in a two-column grid, header first`() {
        user(false)
        // With measure type, values, steps, finish date, counts and an image all set, every
        // section appears and no AddPhoto cell follows.
        goal("g1", "Run", "measureType" to "VALUE", "progress" to 0.5, "finishDate" to ts(1, 1, 2030),
            "goalValues" to mapOf("starting" to 0, "target" to 10, "current" to 5, "unit" to "km"),
            "stepsMetadata" to mapOf("allSteps" to 4, "stepsDone" to 3, "allWeightSum" to 4, "completedWeightSum" to 3),
            "diaryNotesNumber" to 2, "motivationAnswersNumber" to 1, "imageUrl" to "https://example.com/a.png")
        openDetails("g1")
        val rv = list(R.id.lGoalDetailsRecyclerView)
        // The header at position 0 spans both grid columns.
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(0))
        assertEquals("Run", text(row(R.id.lGoalDetailsRecyclerView, 0), R.id.lDetailsHeaderName))
        assertEquals(listOf(R.string.details_improve_progress_title, R.string.details_progress_title,
            R.string.details_value_title, R.string.details_steps_title, R.string.details_time_title,
            R.string.details_diary_title, R.string.details_motivation_title).map { string(it) }, cellTitles())
        // Row 6 is the diary cell with diaryNotesNumber 2, row 3 joins current value 5 with unit
        // km, and row 4 shows stepsDone 3.
        assertEquals("2", text(row(R.id.lGoalDetailsRecyclerView, 6), R.id.lGridValueValue))
        assertEquals("5 km", text(row(R.id.lGoalDetailsRecyclerView, 3), R.id.lGridProgressValueText))
        assertEquals("3", text(row(R.id.lGoalDetailsRecyclerView, 4), R.id.lGridProgressValueText))
    }

    @Test
    fun `each cell leads to its screen with its arguments`() {
        user(false)
        goal("g1", "Run", "measureType" to "MANUAL", "progress" to 0.3)
        openDetails("g1")
        // Position 0 is clicked on the header's name, not the whole row. After checking the
        // destination, the helper goes back, so each tap starts from the details screen.
        fun tap(position: Int, id: Int): android.os.Bundle? {
            click(row(R.id.lGoalDetailsRecyclerView, position).let {
                if (position == 0) it.findViewById(R.id.lDetailsHeaderName) else it })
            assertEquals(id, destination)
            return args().also { back() }
        }
        // Header, ProgressDetails, Progress, NoSteps, NoFinishDate, NoDiary, NoMotivationalAnswers, AddPhoto
        assertEquals(FormFieldsArguments.EditName("Run", "g1"), tap(0, R.id.formFragment)!!.getParcelable("fields"))
        tap(1, R.id.progressFragment)
        // A stored progress of 0.3 reaches the form as 0.3f.
        assertEquals(FormFieldsArguments.UpdateProgress(0.3f, "g1"), tap(2, R.id.formFragment)!!.getParcelable("fields"))
        assertEquals("g1", tap(3, R.id.stepsFragment)!!.getString("goalId"))
        // No finishDate was seeded, so the finish-date form starts with null.
        assertEquals(FormFieldsArguments.EnterFinishDate(null, "g1"), tap(4, R.id.formFragment)!!.getParcelable("fields"))
        assertEquals("g1", tap(5, R.id.diaryFragment)!!.getString("goalId"))
        assertEquals("g1", tap(6, R.id.rensaRoFragment)!!.getString("goalId"))
        assertEquals("g1", tap(7, R.id.photosFragment)!!.getString("goalId"))
    }

    @Test
    fun `the menu cancels, resumes and deletes the goal, with status toasts`() {
        user(false)
        goal("g1", "Run", "goalStatus" to "COMPLETED", "completedDate" to ts(1, 2))
        openDetails("g1")
        // Opening the details shows no toast; each status change below does.
        assertNull(ShadowToast.getLatestToast())

        // Resuming a completed goal sets IN_PROGRESS and clears completedDate, while other fields
        // such as the name stay.
        menu(R.id.menuItemResumeGoal)
        assertEquals("IN_PROGRESS", field("g1", "goalStatus"))
        assertNull(field("g1", "completedDate"))
        assertEquals("Run", field("g1", "name"))
        assertEquals(string(R.string.status_changes_in_progress), ShadowToast.getTextOfLatestToast())

        menu(R.id.menuItemCancelGoal)
        assertEquals("CANCELLED", field("g1", "goalStatus"))
        assertTrue(field("g1", "cancelledDate") is Timestamp)
        assertEquals(string(R.string.status_changes_cancelled), ShadowToast.getTextOfLatestToast())

        menu(R.id.menuItemDeleteGoal)
        // The negative button keeps the goal, and only the positive one deletes it and returns to
        // the goals list.
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE))
        assertNotNull(doc("goals/g1"))
        menu(R.id.menuItemDeleteGoal)
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertNull(doc("goals/g1"))
        assertEquals(R.id.goalsFragment, destination)
    }

    @Test
    fun `the menu shows the items that fit the goal and changes its measure type and target value`() {
        user(false)
        goal("g1", "Run", "measureType" to "VALUE", "goalValues" to mapOf("starting" to 0, "target" to 10, "current" to 5, "unit" to "km"))
        openDetails("g1")
        val menu = toolbar.menu
        // A goal without goalStatus counts as in progress, so resume is hidden and cancel shown,
        // and the VALUE measure type shows both measure items.
        assertFalse(menu.findItem(R.id.menuItemResumeGoal).isVisible)
        assertTrue(menu.findItem(R.id.menuItemCancelGoal).isVisible)
        assertTrue(menu.findItem(R.id.menuItemChangeTargetValue).isVisible)
        assertTrue(menu.findItem(R.id.menuItemChangeMeasureType).isVisible)

        menu(R.id.menuItemChangeTargetValue)
        // The target-value form's message carries the goal's unit, km.
        assertEquals(string(R.string.form_edit_target_value_label, "km"), (fields() as FormFieldsArguments.EditTargetValue).message)
        back()
        menu(R.id.menuItemChangeMeasureType)
        assertEquals(R.id.selectFragment, destination)
    }
}
