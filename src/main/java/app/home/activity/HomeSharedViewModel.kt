/*
 * Shares menu state between the home activity and its fragments through LiveData that carries
 * Event wrappers. observeMenuItem gives each menu id its own mediator, which listens to
 * menuItemClicked through a GatedObserver built with that id's matcher.
 */
package app.home.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.Event
import app.upload.rx.GatedObserver

class HomeSharedViewModel : ViewModel() {

    val menuItemClicked = MutableLiveData<Event<Int>>()
    val isMenuItemEnabled = MutableLiveData<Event<Pair<Int, Boolean>>>()
    val isMenuItemHidden = MutableLiveData<Event<Pair<Int, Boolean>>>()

    // Emits a Unit event whenever the menu item with the given id is clicked
    fun observeMenuItem(menuId: Int): LiveData<Event<Unit>> =
        MediatorLiveData<Event<Unit>>().apply {
            addSource(menuItemClicked, GatedObserver(this, menuItemClicked, ItemMatcher(menuId)))
        }

    /**
     * Predicate that is true only for its own id: ItemMatcher(5) accepts 5 and rejects 6.
     */
    private class ItemMatcher(private val id: Int) : (Int) -> Boolean {
        override fun invoke(idArg: Int) = idArg == id
    }
}
