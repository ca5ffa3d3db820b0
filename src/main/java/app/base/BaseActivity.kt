/*
 * Base activity for a state-rendering screen. The layout comes from the subclass's annotation, and
 * each view state from the view model's LiveData is logged and then passed to render.
 * createInputIntents lets the subclass wire user input into the view model's intents. Every
 * binding made with bindToSubject goes into one CompositeDisposable, which is cleared when the
 * activity is destroyed.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.analytics.AnalyticsLogger
import app.data.ResourceId
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.Subject
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseActivity<VS : ViewState, II : InputIntents, VM : BaseViewModel<VS, II>>(
    clazz: KClass<VM>
) : AppCompatActivity() {

    protected val disposables = CompositeDisposable()
    protected val logger: AnalyticsLogger by lazy {
        getKoin().get<AnalyticsLogger>()
    }

    protected val viewModel by viewModel(clazz)

    abstract fun createInputIntents(intents: II)
    abstract fun render(viewState: VS)

    /**
     * Forwards each item to the subject and keeps the subscription in disposables so that
     * onDestroy ends it.
     */
    fun <T> Observable<T>.bindToSubject(subject: Subject<T>) {
        subscribe(subject::onNext).addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from the @ResourceId annotation on the concrete activity
        val resourceId = this::class.annotations.filterIsInstance<ResourceId>().firstOrNull()
        // A concrete activity without the annotation throws here, before any observer or input
        // binding is set up.
        setContentView(resourceId?.resId ?: throw NullPointerException())
        // Drops observers this activity already registered on the state, so a repeated onCreate
        // does not render each state twice.
        viewModel.viewState.removeObservers(this)
        viewModel.viewState.observe(this, Observer {
            logger.logViewState(this::class.java.simpleName, it)
            render(it)
        })
        // Called once per onCreate, after the state observer is attached.
        createInputIntents(viewModel.intents)
    }

    override fun onDestroy() {
        // The bindings hold this activity's views, so they end with it.
        disposables.clear()
        super.onDestroy()
    }

}
