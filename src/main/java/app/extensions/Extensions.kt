/*
 * Shared helpers: layout inflation, Glide image loading that accepts Firebase Storage paths,
 * locale-aware date and number formatting, single-event LiveData emission, form navigation and
 * keyboard dismissal.
 */
package app.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.data.SingleEvent
import app.goaldetails.GoalDetailsToFormAction
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime
import java.text.DateFormat
import java.text.NumberFormat

/** Class name used as a log tag and in error messages. */
fun Any.describe(): String = javaClass.simpleName

/**
 * Passing this as the root keeps the layout's params, while the default false leaves adding the
 * view to the caller.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToParent)

/** A Storage path ("/folder/file", as uploads report it) loads from its download URL. */
fun ImageView.loadImage(url: String?, fullHeight: Boolean = false, circle: Boolean = false) {
    // A Storage path is resolved asynchronously and this function recurses with the download URL,
    // which takes the Glide branch. If resolving fails, nothing is loaded.
    if (url?.startsWith("/") == true) {
        FirebaseStorage.getInstance().getReference(url).downloadUrl
            .addOnSuccessListener { loadImage(it.toString(), fullHeight, circle) }
        return
    }
    // circle takes precedence over fullHeight; with neither set, the image is fitted inside the
    // view.
    val request = Glide.with(this).load(url)
    (if (circle) request.circleCrop() else if (fullHeight) request.centerCrop() else request.fitCenter()).into(this)
}

fun DateTime.formatDate(): String = DateFormat.getDateInstance().format(toDate())

fun DateTime.toNearestRelativeTimeSpan(context: Context): CharSequence =
    DateUtils.getRelativeTimeSpanString(context, this)

/** A fraction where 1 is 100%. */
fun Float.formatPercent(): String = NumberFormat.getPercentInstance().format(this)

/**
 * Example: with the defaults, 2.5f gives "2.5" and 1f gives "1" in an English locale.
 */
fun Float.format(minFractionDigits: Int = 0, maxFractionDigits: Int = 2): String =
    NumberFormat.getInstance().apply {
        minimumFractionDigits = minFractionDigits
        maximumFractionDigits = maxFractionDigits
    }.format(this)

/**
 * Assigning value must happen on the main thread, and SingleEvent lets observers handle the event
 * once.
 */
fun <T> MutableLiveData<SingleEvent<T>>.emit(event: T) {
    value = SingleEvent(event)
}

fun FormFieldsArguments.toDirections(): NavDirections = GoalDetailsToFormAction(this, null)

/** Hides the soft keyboard before the screen changes. */
fun FragmentActivity.prepareForNavigation() {
    // With nothing focused there is no window token to use, so the function returns without
    // touching the keyboard.
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}
