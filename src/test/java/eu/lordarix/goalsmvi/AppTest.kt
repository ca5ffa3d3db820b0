/*
 * Base for Robolectric tests that run the app's screens against Firebase Auth and Firestore. A
 * test seeds data (signIn, set), starts the app (start or home, which set the shared activity),
 * moves through the home graph (open, back, menu, click) and then checks views or stored
 * documents. Helpers that cause work end with idle(), so checks made right after them see its
 * effects.
 */
package eu.lordarix.goalsmvi

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.ui.home.activity.HomeActivity
import eu.lordarix.goalsmvi.ui.start.activity.StartActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app as its users start it, with the Firestore and Auth stand-ins cleared before each test: the launcher
 * activity, and the home screen it opens for a signed-in user; helpers click, read screens, lists and documents.
 * Work subscribed on the io scheduler runs at once, so idling the main looper delivers it.
 */
abstract class AppTest {

    /**
     * Looked up on every use, not stored: clear() resets the shared instances before each test,
     * and a stored one would keep the previous test's data.
     */
    protected val db get() = FirebaseFirestore.getInstance()
    protected val auth get() = FirebaseAuth.getInstance()
    protected val uid get() = auth.currentUser!!.uid
    /**
     * Set by start() and replaced by home(); the view, menu and navigation helpers read it, so one
     * of those must run first.
     */
    protected lateinit var activity: AppCompatActivity
    protected val nav get() = activity.findNavController(R.id.lHomeNavHost)
    protected val destination get() = nav.currentDestination!!.id
    protected val toolbar get() = activity.findViewById<Toolbar>(R.id.lHomeToolbar)

    @Before
    fun clear() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        FirebaseFirestore.clearForTests()
        FirebaseAuth.clearInstanceForTest()
    }

    @After
    fun stop() {
        // Koin refuses a second start while one is running, so each test stops it; reset() also
        // removes the io handler again.
        stopKoin()
        RxJavaPlugins.reset()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs Ann up, which signs her in. */
    protected fun signUp() = auth.createUserWithEmailAndPassword("ann@example.com", "secret12")

    /** Ann signed in, with her users document. */
    protected fun signIn() {
        // Auth finishes the sign-up at once and makes the new user current, so uid is ready on the
        // next line.
        signUp()
        set("users/$uid", "name" to "Ann", "email" to "ann@example.com", "anonymous" to false)
    }

    /** The launcher activity. */
    protected fun start() {
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idle()
    }

    /** The home screen, started by the login screen of the start for a signed-in user. */
    protected fun home() {
        start()
        // Builds the home activity from the intent the start activity fired, so it gets the same
        // extras; the !! fails when start() started nothing.
        activity = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity!!).setup().get()
        idle()
    }

    /** The class name of the next activity started. */
    protected fun started() = shadowOf(activity).nextStartedActivity?.component?.className

    protected fun open(destination: Int, vararg args: Pair<String, Any?>) {
        nav.navigate(destination, bundleOf(*args))
        idle()
    }

    protected fun back() {
        nav.navigateUp()
        idle()
    }

    protected fun screen() = activity.supportFragmentManager.findFragmentById(R.id.lHomeNavHost)!!
        .childFragmentManager.primaryNavigationFragment!!

    protected fun args() = screen().requireArguments()

    protected fun fields() = args().getParcelable<FormFieldsArguments>("fields")

    protected fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    protected fun click(view: View) {
        view.performClick()
        idle()
    }

    protected fun click(id: Int) = click(activity.findViewById<View>(id))

    protected fun shown(id: Int) = activity.findViewById<View>(id).isShown

    protected fun shown(view: View, id: Int) = view.findViewById<View>(id).isShown

    protected fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    protected fun string(id: Int, vararg args: Any) = activity.getString(id, *args)

    protected fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Rows exist only after measure and layout; at 1080 by at most 20000 px, rows below that
     * height get no view holder and row() throws.
     */
    protected fun list(id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20000)
    }

    protected fun count(id: Int) = list(id).adapter!!.itemCount

    protected fun row(listId: Int, position: Int): View = list(listId).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Splits at the last slash: goals/g1/steps/s1 gives collection goals/g1/steps and document s1.
     */
    private fun ref(path: String) = db.collection(path.substringBeforeLast('/')).document(path.substringAfterLast('/'))

    protected fun set(path: String, vararg fields: Pair<String, Any?>) {
        ref(path).set(mapOf(*fields))
        idle()
    }

    /** The document's fields, null when it does not exist. */
    protected fun doc(path: String) = ref(path).get().result!!.data

    protected fun docs(path: String) = db.collection(path).get().result!!.documents.map { it.data!! }

    /**
     * Firestore returns whole numbers as Long and others as Double; both become Double, so 5L and
     * 5.0 both compare as 5.0.
     */
    protected fun number(value: Any?) = (value as Number).toDouble()

    protected fun ts(day: Int, month: Int = 1, year: Int = 2024) = Timestamp(DateTime(year, month, day, 12, 0).toDate())
}
