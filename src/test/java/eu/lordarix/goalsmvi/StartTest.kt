/*
 * Renders the launcher screen with nobody signed in, prints the text of every visible view, writes
 * the drawn window to a PNG, then checks that the login button is shown.
 */
package eu.lordarix.goalsmvi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app as its users start it: the manifest's Application, then the launcher activity. Prints what the screen
 * shows and saves it as target/start-screen.png (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun `with nobody signed in the start shows the login screen`() {
        start()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // A view that is not VISIBLE is skipped together with all its children.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += "${view.javaClass.simpleName}: ${view.text}"
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        println(texts.joinToString("\n", "The start screen shows:\n"))
        // The NATIVE graphics mode set on the class is what makes draw() produce real pixels here.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must exist or the
        // write throws.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(shown(R.id.lLoginLoginButton))
    }
}
