/*
 * Single activity behind the home screens. It sends every navigation change to its view model as
 * the current screen, then renders the returned title, up arrow and menu resource and rebuilds the
 * options menu. Item enabled and hidden states arrive from fragments through the shared view model
 * and are kept across rebuilds. Clicks on items it doesn't handle itself go back to the fragments
 * as single events.
 */
package eu.lordarix.goalsmvi.ui.home.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import androidx.navigation.findNavController
import app.base.BaseActivity
import app.data.EventObserver
import app.data.ResourceId
import app.data.SingleEvent
import app.home.activity.HomeInputIntents
import app.home.activity.HomeSharedViewModel
import app.home.activity.HomeViewModel
import app.home.activity.HomeViewState
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.CurrentFragmentData
import kotlinx.android.synthetic.main.activity_home.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the home screens; its toolbar shows the current screen's title and options menu.
 */
@ResourceId(R.layout.activity_home)
class HomeActivity : BaseActivity<HomeViewState, HomeInputIntents, HomeViewModel>(HomeViewModel::class) {

    /**
     * Activity-scoped, so fragments looking it up as a shared view model on this activity get the
     * same instance for menu events.
     */
    private val sharedViewModel: HomeSharedViewModel by viewModel()
    /**
     * Lazy because the nav host view only exists after the layout is set.
     */
    private val navController by lazy { findNavController(R.id.lHomeNavHost) }
    /**
     * Menu resource of the current view state; null inflates nothing and leaves the menu empty.
     */
    private var menuRes: Int? = null

    // Kept, as the screens set them once, while the menu is made again on every screen change.
    private val enabledItems = HashMap<Int, Boolean>()
    private val hiddenItems = HashMap<Int, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The toolbar in the layout is the action bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Comes after the feature request, because window features must be requested before the
        // content view is set.
        super.onCreate(savedInstanceState)
    }

    override fun createInputIntents(intents: HomeInputIntents) {
        setSupportActionBar(lHomeToolbar)
        // Each destination change becomes a currentFragment intent carrying the destination id and
        // its arguments.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            intents.currentFragment.onNext(CurrentFragmentData(destination.id, arguments))
        }
        sharedViewModel.isMenuItemEnabled.observe(this, EventObserver {
            // A later state for the same item id replaces the earlier one, and invalidating
            // rebuilds the menu so the new state shows.
            enabledItems += it
            invalidateOptionsMenu()
        })
        sharedViewModel.isMenuItemHidden.observe(this, EventObserver {
            hiddenItems += it
            invalidateOptionsMenu()
        })
    }

    override fun render(viewState: HomeViewState) {
        setTitle(viewState.title)
        // Only the Goals state hides the up arrow.
        supportActionBar?.setDisplayHomeAsUpEnabled(viewState != HomeViewState.Goals)
        menuRes = viewState.menu
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuRes?.let { menuInflater.inflate(it, menu) }
        // A freshly inflated menu has default states, so the kept ones are applied after every
        // inflate. Ids missing from this menu give null and are skipped.
        enabledItems.forEach { (id, enabled) -> menu.findItem(id)?.isEnabled = enabled }
        hiddenItems.forEach { (id, hidden) -> menu.findItem(id)?.isVisible = !hidden }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navController.navigateUp()
            // The goals menu opens these screens directly: no action leads to them.
            R.id.profileFragment, R.id.allStepsFragment -> navController.navigate(item.itemId)
            else -> sharedViewModel.menuItemClicked.value = SingleEvent(item.itemId)
        }
        // Every item is reported as handled, including forwarded ones.
        return true
    }
}
