/*
 * Shows the user's goals in a list with a loading bar and an empty state. It turns the add button
 * and the host's sort, filter and logout menu items into goal intents. The view model answers some
 * intents with events that open a sorting or filter dialog here. The dialog listeners then send
 * the user's choice back through the stored intents.
 */
package eu.lordarix.goalsmvi.ui.home.goals

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.data.EmittedEvent
import app.data.ResourceId
import app.goals.home.FiltersSelectionListener
import app.goals.home.GoalsAdapter
import app.goals.home.GoalsIntents
import app.goals.home.GoalsSorting
import app.goals.home.GoalsViewModel
import app.goals.home.GoalsViewState
import app.goals.home.SortingSelectionListener
import app.home.activity.HomeSharedViewModel
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import kotlinx.android.synthetic.main.fragment_goals.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@ResourceId(R.layout.fragment_goals)
class GoalsFragment : BaseFragment<GoalsViewState, GoalsIntents, GoalsViewModel>(GoalsViewModel::class) {

    public override val viewModel: GoalsViewModel by viewModel()

    /**
     * Set in registerToInputIntents; the dialog listeners push the user's choices into it.
     */
    lateinit var intents: GoalsIntents

    /**
     * Created once with the fragment and attached to each new RecyclerView in onViewCreated.
     */
    private val adapter = GoalsAdapter()

    /**
     * Shared with the host activity, which owns the menu the clicks come from.
     */
    private val sharedViewModel: HomeSharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lGoalsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        lGoalsRecyclerView.adapter = adapter
    }

    override fun registerToInputIntents(intents: GoalsIntents) {
        this.intents = intents
        // The adapter receives the same intents object that the dialog listeners use.
        adapter.intents = intents
        lGoalsFab.clicks().bindToSubject(intents.addGoal)
        // Each menu item id becomes its own click stream from the shared view model.
        sharedViewModel.observeMenuItem(R.id.menuItemSort).bindToSubject(intents.menuSort)
        sharedViewModel.observeMenuItem(R.id.menuItemFilters).bindToSubject(intents.menuFilters)
        sharedViewModel.observeMenuItem(R.id.menuItemLogout).bindToSubject(intents.menuLogout)
    }

    override fun render(viewState: GoalsViewState) {
        adapter.setDataset(viewState.items)
        lGoalsProgressBar.isVisible = viewState.isLoading
        // The empty state shows only once loading has ended with no items, so it never appears
        // beside the progress bar.
        lGoalsEmptyStateContainer.isVisible = viewState.items.isEmpty() && !viewState.isLoading
    }

    override fun handleEvent(emittedEvent: EmittedEvent<*>) {
        // indexOf gives -1 for a payload missing from sortingTypes, which leaves no choice
        // checked. The boolean payload needs one flag per goals_filters entry.
        when (emittedEvent.type) {
            // Event type 1 offers the sortings, the current one (the payload) checked
            1 -> AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(
                    viewModel.sortingTypes.map { getString(it.stringResId) }.toTypedArray(),
                    viewModel.sortingTypes.indexOf(emittedEvent.payload as GoalsSorting),
                    SortingSelectionListener(this)
                )
                .show()
            // Event type 2 offers the status filters, checked as in the payload
            2 -> AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(R.array.goals_filters, emittedEvent.payload as BooleanArray, FiltersSelectionListener(this))
                .setPositiveButton(android.R.string.ok, null)
                .show()
            else -> super.handleEvent(emittedEvent)
        }
    }
}
