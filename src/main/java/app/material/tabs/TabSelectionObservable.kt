/*
 * Turns tab selections of a TabLayout into an Observable of Tab. Each subscriber gets its own
 * listener, which is registered on the layout. If a tab is already selected, that tab is emitted
 * at once, and each later selection is forwarded until disposal removes the listener.
 */
package app.material.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TabSelectionObservable(private val tabLayout: TabLayout) : Observable<TabLayout.Tab>() {

    override fun subscribeActual(observer: Observer<in Tab>) {
        if (!checkMainThread(observer)) return
        val listener = TabSelectionListener(tabLayout, observer)
        // onSubscribe runs before the listener is registered, so the observer holds the disposable
        // before any tab can be delivered.
        observer.onSubscribe(listener)
        tabLayout.addOnTabSelectedListener(listener)

        // emit initial value of tabLayout.selectedTabPosition
        // unless it's -1 which represents no selected tab
        val currentPosition = tabLayout.selectedTabPosition
        // When a position is selected, getTabAt returns its tab, so the non-null assertion holds.
        if (currentPosition != -1) {
            val currentTab = tabLayout.getTabAt(currentPosition)!!
            observer.onNext(currentTab)
        }
    }

    internal class TabSelectionListener(private val tabLayout: TabLayout,
                                        private val observer: Observer<in Tab>
    ) : MainThreadDisposable(), BaseOnTabSelectedListener<Tab> {

        override fun onTabReselected(tab: Tab) {}

        override fun onTabUnselected(tab: Tab) {}

        override fun onDispose() {
            tabLayout.removeOnTabSelectedListener(this)
        }

        /**
         * The isDisposed check drops selections that arrive after disposal. Reselecting the
         * current tab goes to onTabReselected, so it emits nothing.
         */
        override fun onTabSelected(tab: Tab) {
            if (!isDisposed) {
                observer.onNext(tab)
            }
        }
    }
}
