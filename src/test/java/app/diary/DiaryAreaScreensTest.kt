/*
 * Drives the diary, motivational answers, photos and profile screens through real navigation, and
 * checks both what they show and what they write to the stored documents. Each test starts from a
 * signed-up user with a profile document and one goal, g1. The private helpers seed diary entries
 * and answers, open a screen for g1, read a screen's view state from its ViewModel, and poll for
 * background work such as uploads and question loads. Tests that move the Joda clock rely on the
 * @After method to set it back.
 */
package app.diary

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.QuestionCache
import app.home.photos.PhotosViewModel
import app.nav.profile.ProfileViewModel
import app.upload.rx.UploadStatus
import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.AppTest
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.AnswerData
import eu.lordarix.goalsmvi.model.data.DiaryData
import eu.lordarix.goalsmvi.model.data.QuestionData
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.select.SelectItem
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import eu.lordarix.goalsmvi.ui.start.activity.StartActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The diary, motivational answers, photos and profile screens of a signed-in user, from the home
 * screen, with their data in the Firestore and Storage stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class DiaryAreaScreensTest : AppTest() {

    @Before
    fun seed() {
        // QuestionCache is a shared object that the question-loading test expects to be filled, so
        // it is cleared before every test to keep one test's questions out of the next.
        QuestionCache.questions = null
        // The writes below use uid, so the user is signed up first.
        signUp()
        set("users/$uid", "name" to "Ann", "mission" to "Be fit", "values" to "Health", "anonymous" to false)
        set("goals/g1", "userId" to uid, "name" to "Run", "startingDate" to ts(1))
    }

    /**
     * timePasses shifts Joda's clock by an offset, and resetting it here keeps later tests on
     * system time.
     */
    @After
    fun clock() = DateTimeUtils.setCurrentMillisSystem()

    /**
     * Returns null when either the document or the field is missing, which the deletion and image
     * checks rely on.
     */
    private fun field(path: String, name: String) = doc(path)?.get(name)

    /**
     * This one-argument overload goes through the home screen to a goal screen for g1, the goal
     * seeded for every test. It then drains the main looper so the screen has loaded.
     */
    private fun open(destination: Int) {
        home()
        open(destination, "goalId" to "g1")
        idle()
    }

    /**
     * The fragment's ViewModelProvider returns the instance scoped to that fragment, and its
     * current view state is read from there. The !! fails the test if no state has been emitted
     * yet, and callers cast the result to the screen's own state type.
     */
    private inline fun <reified VM : ViewModel> state(fragment: Fragment = screen()) =
        (ViewModelProvider(fragment).get(VM::class.java) as app.base.BaseViewModel<*, *>).viewState.value!!

    /**
     * Tries up to 300 times, sleeping 10 ms and idling the main looper between tries, which gives
     * background work about three seconds before the last assertion fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            Thread.sleep(10)
            idle()
        }
        assertTrue("timed out", condition())
    }

    /** Lets the screen's timer tick and the finished upload status age past its two seconds. */
    private fun timePasses() {
        // The 3000 ms offset moves Joda's current time, and idleFor runs the main-looper tasks
        // posted up to twelve seconds ahead, so both clock checks and delayed callbacks see the
        // time as passed.
        DateTimeUtils.setCurrentMillisOffset(3000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
    }

    /** What the camera app returns: a small bitmap in the "data" extra. */
    private fun picked() = Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))

    /**
     * Entries carry their goalId, so entries for other goals can be seeded to show that the screen
     * filters by goal.
     */
    private fun diary(id: String, day: Int, note: String, positive: String, negative: String, goalId: String = "g1") =
        set("users/$uid/diary/$id", "goalId" to goalId, "date" to ts(day), "note" to note, "positive" to positive, "negative" to negative)

    /**
     * answerTimestamp is day days before Joda's now, so day 2 renders as "2 days ago" and a
     * smaller day sorts as newer.
     */
    private fun answer(id: String, questionId: String, day: Int) =
        set("goals/g1/answers/$id", "questionId" to questionId, "questionName" to "Why $questionId?", "answer" to "Because $id",
            "answerTimestamp" to Timestamp(DateTime.now().minusDays(day).toDate()))

    @Test
    fun `the diary lists the goal's entries newest first, else the empty state`() {
        // The screen opens before any entry exists, so the entries written afterwards also show
        // that the list updates live.
        open(R.id.diaryFragment)
        assertTrue(shown(R.id.lDiaryEmptyStateContainer))
        diary("d1", 1, "First day", "Ran 2 km", "")
        diary("d2", 5, "", "", "Too tired")
        // d3 belongs to g2, so only d1 and d2 should be listed.
        diary("d3", 9, "Other goal", "", "", goalId = "g2")

        assertFalse(shown(R.id.lDiaryEmptyStateContainer))
        assertFalse(shown(R.id.lDiaryProgressBar))
        assertEquals(2, count(R.id.lDiaryRecyclerView))
        // d2, at day 5, comes before d1; its empty note and empty positive text hide those groups,
        // while its negative text shows.
        val newest = row(R.id.lDiaryRecyclerView, 0)
        // The expected text uses the default locale's date format, so the check works on any
        // machine locale.
        assertEquals(java.text.DateFormat.getDateInstance().format(ts(5).toDate()), text(newest, R.id.lDiaryEntryDateText))
        assertFalse(shown(newest, R.id.lDiaryEntryNote))
        assertFalse(shown(newest, R.id.lDiaryEntryPositiveGroup))
        assertEquals("Too tired", text(newest, R.id.lDiaryEntryNegativeNote))
        val oldest = row(R.id.lDiaryRecyclerView, 1)
        assertEquals("First day", text(oldest, R.id.lDiaryEntryNote))
        assertEquals("Ran 2 km", text(oldest, R.id.lDiaryEntryPositiveNote))
        assertFalse(shown(oldest, R.id.lDiaryEntryNegativeGroup))
        // Delete buttons stay hidden until delete mode is switched on.
        assertFalse(shown(oldest, R.id.lDiaryEntryDeleteButton))
    }

    @Test
    fun `the diary's button adds an entry and an entry opens its edit form`() {
        diary("d1", 1, "First day", "", "")
        open(R.id.diaryFragment)
        // The add form gets only the goal id, while the edit form below gets the whole entry as
        // read from its document.
        click(R.id.lDiaryFab)
        assertEquals(R.id.formFragment, destination)
        assertEquals(FormFieldsArguments.AddDiaryEntry("g1"), fields())
        back()
        click(row(R.id.lDiaryRecyclerView, 0))
        assertEquals(FormFieldsArguments.EditDiaryEntry(DiaryData("d1", DateTime(ts(1).toDate()), "First day", "", "")), fields())
    }

    @Test
    fun `delete mode shows the diary's delete buttons, which delete the entry`() {
        diary("d1", 1, "First day", "", "")
        diary("d2", 2, "Second day", "", "")
        set("goals/g1", "userId" to uid, "name" to "Run", "startingDate" to ts(1), "diaryNotesNumber" to 2)
        // With diaryNotesNumber seeded as 2 above, deleting one entry should leave the goal's
        // counter at 1.
        open(R.id.diaryFragment)
        menu(R.id.menuItemDeleteMode)
        assertTrue(shown(row(R.id.lDiaryRecyclerView, 1), R.id.lDiaryEntryDeleteButton))
        // Row 0 is the newer d2, so its button deletes d2 and leaves d1 as the only row.
        click(row(R.id.lDiaryRecyclerView, 0).findViewById(R.id.lDiaryEntryDeleteButton))
        assertNull(doc("users/$uid/diary/d2"))
        assertEquals(1, count(R.id.lDiaryRecyclerView))
        assertEquals("First day", text(row(R.id.lDiaryRecyclerView, 0), R.id.lDiaryEntryNote))
        // The details screen then shows the same lowered count in the value cell of its row 1.
        assertEquals(1.0, number(field("goals/g1", "diaryNotesNumber")), 0.0)
        open(R.id.goalDetailsFragment, "goalId" to "g1")
        assertEquals("1", text(row(R.id.lGoalDetailsRecyclerView, 1), R.id.lGridValueValue))
    }

    @Test
    fun `the answers list shows question, answer and relative date, newest first, else the empty state`() {
        open(R.id.rensaRoFragment)
        assertTrue(shown(R.id.lRensaRoEmptyStateContainer))
        // Both answers are written after the screen opens; a2, two days old, sorts above a1, five
        // days old.
        answer("a1", "q1", 5)
        answer("a2", "q2", 2)
        assertFalse(shown(R.id.lRensaRoEmptyStateContainer))
        val newest = row(R.id.lRensaRoRecyclerView, 0)
        assertEquals("Why q2?", text(newest, R.id.lAnswerQuestion))
        assertEquals("Because a2", text(newest, R.id.lAnswerAnswer))
        assertEquals("2 days ago", text(newest, R.id.lAnswerDate))
        assertFalse(shown(newest, R.id.lAnswerDeleteButton))
    }

    @Test
    fun `the button loads custom and locale questions with their answer counts into the select screen`() {
        set("config/locales/available/us", "locale" to "US", "language" to "en")
        set("questions/en/motivational/q1", "name" to "Why?", "idx" to 1)
        set("questions/en/motivational/q0", "name" to "What for?", "idx" to 0)
        set("questions/de/motivational/x", "name" to "Warum?", "idx" to 0)
        set("users/$uid/customQuestions/c1", "name" to "Mine", "timestamp" to ts(1))
        // The locale config maps US to en, so only the en questions should load and the de one is
        // ignored. q1 gets two answers, which become its count in the select items.
        answer("a1", "q1", 2)
        answer("a2", "q1", 1)
        open(R.id.rensaRoFragment)
        click(R.id.lRensaRoFab)
        // Questions load in the background, so the test waits for navigation to the select screen.
        waitFor { destination == R.id.selectFragment }
        // The custom question comes first, then the locale questions by idx, so q0 precedes q1
        // although q1 was written first.
        val items = listOf(QuestionData("c1", "Mine", isCustom = true) to 0, QuestionData("q0", "What for?") to 0, QuestionData("q1", "Why?") to 2)
            .map { (question, answers) -> SelectItem.Question(question.id, question, answers) }
        assertEquals(SelectItemArguments.Question(items, "g1"), args().getParcelable<SelectItemArguments>("items"))
        // The loaded questions are also kept in QuestionCache, in the same order as the select
        // items.
        assertEquals(items.map { it.question }, QuestionCache.questions)
    }

    @Test
    fun `a load while signed out loads nothing, and the answers still update`() {
        open(R.id.rensaRoFragment)
        // After sign-out the button's load does nothing and no navigation happens, yet the answers
        // listener keeps updating the list.
        auth.signOut()
        click(R.id.lRensaRoFab)
        answer("a1", "q1", 1)
        assertEquals(R.id.rensaRoFragment, destination)
        assertEquals(1, count(R.id.lRensaRoRecyclerView))
    }

    @Test
    fun `an answer opens its edit form, and delete mode deletes it`() {
        // motivationAnswersNumber is seeded as 1, so the deletion below should bring it to 0.
        answer("a1", "q1", 1)
        set("goals/g1", "userId" to uid, "name" to "Run", "startingDate" to ts(1), "motivationAnswersNumber" to 1)
        open(R.id.rensaRoFragment)
        click(row(R.id.lRensaRoRecyclerView, 0))
        // The answer time comes from the actual value because it derives from the current clock;
        // every other field is compared with the seeded document.
        val answer = (fields() as FormFieldsArguments.EditAnswer).answer
        assertEquals(AnswerData("a1", "q1", "Why q1?", "Because a1", answer.answerTime), answer)
        back()
        menu(R.id.menuItemDeleteMode)
        click(row(R.id.lRensaRoRecyclerView, 0).findViewById(R.id.lAnswerDeleteButton))
        assertNull(doc("goals/g1/answers/a1"))
        assertTrue(shown(R.id.lRensaRoEmptyStateContainer))
        assertEquals(0.0, number(field("goals/g1", "motivationAnswersNumber")), 0.0)
        // With no answers left, the motivational cell at row 5 shows the improve-motivation title.
        open(R.id.goalDetailsFragment, "goalId" to "g1")
        // Header, NoMeasureType, NoSteps, NoFinishDate, NoDiary, NoMotivationalAnswers, AddPhoto
        assertEquals(string(R.string.details_improve_motivation_title),
            text(row(R.id.lGoalDetailsRecyclerView, 5), R.id.lGridImproveTitleLabel))
    }

    @Test
    fun `a stock photo becomes the goal's image`() {
        set("photos/p1", "photoSrc" to "https://example.com/p1.jpg")
        set("photos/p2", "photoSrc" to "https://example.com/p2.jpg")
        open(R.id.photosFragment)
        assertEquals(2, count(R.id.lPhotosRecyclerView))
        // Clicking the second photo copies its photoSrc into the goal's imageUrl, stamps
        // lastUpdate and returns to the goals list.
        click(row(R.id.lPhotosRecyclerView, 1))
        assertEquals("https://example.com/p2.jpg", field("goals/g1", "imageUrl") as String?)
        assertTrue(field("goals/g1", "lastUpdate") is Timestamp)
        assertEquals(R.id.goalsFragment, destination)
    }

    @Test
    fun `an own photo is picked, uploaded with progress and becomes the goal's image`() {
        open(R.id.photosFragment)
        click(R.id.lPhotosFab)
        // Requests started from a fragment reach the activity with extra bits above the lower 16,
        // so the mask recovers the screen's own request code.
        assertEquals(PhotosViewModel.REQUEST_CODE_CHOOSE_PHOTO, shadowOf(activity).nextStartedActivityForResult.requestCode and 0xffff)
        val photos = screen()
        // No camera app runs under Robolectric, so the result is handed straight to the fragment
        // with a small bitmap.
        photos.onActivityResult(PhotosViewModel.REQUEST_CODE_CHOOSE_PHOTO, Activity.RESULT_OK, picked())
        assertTrue(shown(R.id.lPhotosProgressBarContainer))
        // The upload finishes in the background, and the move to the goals list marks its end.
        waitFor { destination == R.id.goalsFragment }
        val path = field("goals/g1", "imageUrl") as String
        // imageUrl holds a storage path under usersGoalImages, and the uploaded bytes are found at
        // that same path under firebase-storage in the app's files directory.
        assertTrue(path, path.startsWith("/usersGoalImages/"))
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "firebase-storage$path").length() > 0)
        open(R.id.goalDetailsFragment, "goalId" to "g1")
        // The details header then loads the uploaded image from that path.
        waitFor { row(R.id.lGoalDetailsRecyclerView, 0).findViewById<ImageView>(R.id.lDetailsHeaderImage).drawable != null }
    }

    @Test
    fun `a cancelled pick uploads nothing, and an upload error shows until its time is over`() {
        open(R.id.photosFragment)
        val photos = screen()
        // A cancelled result is ignored even though it carries a bitmap, so no upload status is
        // set.
        photos.onActivityResult(PhotosViewModel.REQUEST_CODE_CHOOSE_PHOTO, Activity.RESULT_CANCELED, picked())
        idle()
        assertNull((state<PhotosViewModel>(photos) as app.home.photos.PhotosViewState).uploadStatus)

        // A file where the uploads' folder should be makes every upload fail.
        File(RuntimeEnvironment.getApplication().filesDir, "firebase-storage").mkdirs()
        // mkdirs creates the parent folder first, so that writeText can create the file.
        File(RuntimeEnvironment.getApplication().filesDir, "firebase-storage/usersGoalImages").writeText("")
        photos.onActivityResult(PhotosViewModel.REQUEST_CODE_CHOOSE_PHOTO, Activity.RESULT_OK, picked())
        // The failure shows as a toast with the generic error text and an Error status, with no
        // navigation and no imageUrl.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(string(R.string.unknown_error), ShadowToast.getTextOfLatestToast())
        assertTrue((state<PhotosViewModel>(photos) as app.home.photos.PhotosViewState).uploadStatus is UploadStatus.Error)
        assertEquals(R.id.photosFragment, destination)
        assertNull(field("goals/g1", "imageUrl") as String?)
        timePasses()
        assertNull((state<PhotosViewModel>(photos) as app.home.photos.PhotosViewState).uploadStatus)
    }

    private fun openProfile() {
        home()
        // The profile is reached through the activity's menu item, not the navigation helper.
        shadowOf(activity).clickMenuItem(R.id.profileFragment)
        idle()
        assertEquals(R.id.profileFragment, destination)
    }

    private fun profileRows() = (0 until count(R.id.lProfileValuesRecyclerView)).map { row(R.id.lProfileValuesRecyclerView, it) }

    /**
     * Rows without lProfileButton give null and never match, and first() throws if no button has
     * the text.
     */
    private fun button(text: String) = profileRows().map { it.findViewById<TextView>(R.id.lProfileButton) }
        .first { it?.text == text }

    @Test
    fun `the profile shows the user's name, mission and values, each opening its form`() {
        openProfile()
        assertEquals(listOf("Name" to "Ann", "Mission" to "Be fit", "Values" to "Health"),
            profileRows().take(3).map { text(it, R.id.lProfileValueName) to text(it, R.id.lProfileValueValue) })
        val forms = listOf(FormFieldsArguments.EditProfileName("Ann"), FormFieldsArguments.EditProfileMission("Be fit"),
            FormFieldsArguments.EditProfileValues("Health"))
        // Each row opens the form for its own field, filled with the current value; back returns
        // to the profile before the next click.
        forms.forEachIndexed { i, form ->
            click(profileRows()[i])
            assertEquals(form, fields())
            back()
        }
        assertEquals(string(R.string.profile_delete_account), button(string(R.string.profile_delete_account)).text)
    }

    @Test
    fun `a new avatar is picked, uploaded and set as the user's image`() {
        openProfile()
        val profile = screen()
        click(R.id.lProfileEditImageButton)
        // The picker is a child fragment tagged ImagePicker; the result goes to it with the masked
        // code of the activity it started.
        val picker = profile.childFragmentManager.findFragmentByTag("ImagePicker")!!
        picker.onActivityResult(shadowOf(activity).nextStartedActivityForResult.requestCode and 0xffff, Activity.RESULT_OK, picked())
        // The upload runs in the background, so the test waits until the users document holds an
        // image path.
        waitFor { field("users/$uid", "image") != null }
        assertTrue((field("users/$uid", "image") as String).startsWith("/avatarGoalImages/"))
        // The view state's photoUrl matches the stored path, and the status stays Success until
        // timePasses clears it.
        assertEquals(field("users/$uid", "image") as String?, (state<ProfileViewModel>(profile) as app.nav.profile.ProfileViewState).photoUrl)
        assertTrue((state<ProfileViewModel>(profile) as app.nav.profile.ProfileViewState).uploadStatus is UploadStatus.Success)
        waitFor { activity.findViewById<ImageView>(R.id.lProfileImage).drawable != null }
        timePasses()
        assertNull((state<ProfileViewModel>(profile) as app.nav.profile.ProfileViewState).uploadStatus)
    }

    @Test
    fun `log out signs out and goes back to the start screen`() {
        openProfile()
        click(button(string(R.string.profile_log_out)))
        assertNull(auth.currentUser)
        // Logging out also finishes the current activity after starting StartActivity.
        assertEquals(StartActivity::class.java.name, started())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `delete account asks first, then deletes the user and goes back to the start screen`() {
        // The id is kept before the account is deleted, so the later check can target this user's
        // document.
        val id = uid
        openProfile()
        click(button(string(R.string.profile_delete_account)))
        // Deleting asks for confirmation first, and only the positive button goes on.
        val dialog = dialog()
        assertEquals(string(R.string.delete_user_inform_dialog_title), dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor { activity.isFinishing }
        assertNull(doc("users/$id"))
        assertNull(auth.currentUser)
        assertEquals(StartActivity::class.java.name, started())
    }

    @Test
    fun `an anonymous user sees the warning and can create an account`() {
        auth.signOut()
        // The user document is marked anonymous, which turns the first profile row into a warning.
        auth.signInAnonymously()
        set("users/$uid", "anonymous" to true)
        openProfile()
        assertEquals(string(R.string.profile_message_anonymous), text(profileRows()[0], R.id.lProfileMessage))
        // After the warning come only the create-account and delete-account buttons, with no name,
        // mission or values rows.
        assertEquals(listOf(R.string.profile_create_an_account, R.string.profile_delete_account).map { string(it) },
            profileRows().drop(1).map { text(it, R.id.lProfileButton) })
        click(button(string(R.string.profile_create_an_account)))
        assertEquals(R.id.registerAnonymousFragment, destination)
    }
}
