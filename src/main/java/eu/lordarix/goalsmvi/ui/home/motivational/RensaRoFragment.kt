/*
 * Shows a goal's answers in a list using an MVI pattern: render draws each view state, and
 * registerToInputIntents feeds UI events into the intents object's subjects. The goal id from the
 * fragment arguments is passed to the view model as a Koin parameter. One lazily created adapter
 * is shared by all three overrides and also receives the intents, so its rows can emit them.
 */
package eu.lordarix.goalsmvi.ui.home.motivational

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.ResourceId
import app.base.BaseFragment
import app.home.activity.HomeSharedViewModel
import app.motivation.nav.AnswersAdapter
import app.motivation.nav.RensaRoFragmentArgs
import app.motivation.nav.RensaRoInputIntents
import app.motivation.nav.RensaRoViewModel
import app.motivation.nav.RensaRoViewState
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@ResourceId(resId = R.layout.fragment_motivational_questions)
class RensaRoFragment: BaseFragment<RensaRoViewState, RensaRoInputIntents, RensaRoViewModel>(
    RensaRoViewModel::class) {

    /**
     * requireArguments throws if the fragment has no arguments; the id is read on first access.
     */
    private val goalId by lazy { RensaRoFragmentArgs.fromBundle(requireArguments()).goalId }
    private val adapter by lazy { AnswersAdapter() }

    /**
     * The view model is resolved lazily, so goalId is read when the view model is first used.
     */
    override val viewModel: RensaRoViewModel by viewModel { parametersOf(goalId) }
    /**
     * Koin scopes this to the host activity, so menu events from the activity reach this fragment.
     */
    private val sharedViewModel: HomeSharedViewModel by sharedViewModel()

    override fun render(viewState: RensaRoViewState) {
        viewState.answers.let {
            adapter.setDataset(it)
            // With 0 answers the empty-state container shows; with 3 it is hidden.
            requireView().findViewById<FrameLayout>(R.id.lRensaRoEmptyStateContainer).visibility = if(it.isEmpty()) View.VISIBLE else View.GONE
        }
        // The reload button stays disabled while questions are loading, so it cannot emit reloads
        // then.
        requireView().findViewById<Button>(R.id.lRensaRoFab).isEnabled = !viewState.isLoadingQuestions
    }

    override fun registerToInputIntents(inputIntents: RensaRoInputIntents) {
        adapter.intents = inputIntents

        requireView().findViewById<Button>(R.id.lRensaRoFab)
            .clicks()
            .bindToSubject(inputIntents.reloadTriggers)

        // Delete-mode toggles come from the activity's menu item, not from a view in this
        // fragment.
        sharedViewModel.observeMenuItem(R.id.menuItemDeleteMode)
            .bindToSubject(inputIntents.deleteModeToggles)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the same adapter instance that render fills.
        requireView().findViewById<RecyclerView>(R.id.lRensaRoRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.lRensaRoRecyclerView).adapter = adapter
    }
}
