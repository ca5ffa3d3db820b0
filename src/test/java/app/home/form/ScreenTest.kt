package app.home.form

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.ui.home.activity.HomeActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the home screen of a signed-in user with a goal "g1" in the Firestore stand-in; helpers
 * open screens, read lists and documents.
 */
abstract class ScreenTest {

    protected val db get() = FirebaseFirestore.getInstance()
    protected val uid get() = FirebaseAuth.getInstance().currentUser!!.uid
    protected lateinit var activity: HomeActivity
    protected val nav get() = activity.findNavController(R.id.lHomeNavHost)

    @Before
    fun signIn() {
        // Work subscribed on the io scheduler runs at once, so idling the main looper delivers it
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        FirebaseFirestore.clearForTests()
        FirebaseAuth.clearInstanceForTest()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "secret12")
        db.collection("users").document(uid).set(mapOf("name" to "Ann", "email" to "ann@example.com", "anonymous" to false))
        seed()
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
    }

    /** Documents written before the home screen starts. */
    abstract fun seed()

    @After
    fun stop() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun open(destination: Int, vararg args: Pair<String, Any?>) {
        nav.navigate(destination, bundleOf(*args))
        idle()
    }

    protected fun menu(id: Int) {
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    protected fun menuItem(id: Int) = activity.findViewById<Toolbar>(R.id.lHomeToolbar).menu.findItem(id)

    protected fun click(view: View) {
        view.performClick()
        idle()
    }

    protected fun list(id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20000)
    }

    protected fun row(listId: Int, position: Int): View = list(listId).findViewHolderForAdapterPosition(position)!!.itemView

    protected fun doc(path: String) =
        db.collection(path.substringBeforeLast('/')).document(path.substringAfterLast('/')).get().result!!.data

    protected fun docs(path: String) = db.collection(path).get().result!!.documents.map { it.data!! }

    protected fun number(value: Any?) = (value as Number).toDouble()

    protected val destination get() = nav.currentDestination!!.id
}
