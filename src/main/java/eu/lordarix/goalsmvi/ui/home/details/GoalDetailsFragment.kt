/*
 * Shows one goal's details in a two-column grid and feeds user input into GoalDetailsViewModel.
 * The goal id from the fragment arguments selects which goal the view model is built for. Input
 * comes from two places: the list adapter's intents and clicks on menu items observed through the
 * activity-shared HomeSharedViewModel. Each render does two things: it sends hide flags for those
 * menu items back through the shared view model, and it refills the adapter. A
 * DIALOG_CONFIRM_DELETION event from the view model opens a confirmation dialog before a goal is
 * deleted.
 */
package eu.lordarix.goalsmvi.ui.home.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import eu.lordarix.goalsmvi.R
import app.base.BaseFragment
import app.data.EmittedEvent
import app.data.HeaderSpanSizeLookup
import app.data.ResourceId
import app.extensions.emit
import app.goaldetails.GoalDetailsAdapter
import app.goaldetails.GoalDetailsClickListener
import app.goaldetails.GoalDetailsFragmentArgs
import app.goaldetails.GoalDetailsIntent
import app.goaldetails.GoalDetailsIntents
import app.goaldetails.GoalDetailsViewModel
import app.goaldetails.GoalDetailsViewState
import app.home.activity.HomeSharedViewModel
import kotlinx.android.synthetic.main.fragment_goal_details.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@ResourceId(R.layout.fragment_goal_details)
class GoalDetailsFragment :
    BaseFragment<GoalDetailsViewState, GoalDetailsIntents, GoalDetailsViewModel>(
        GoalDetailsViewModel::class
    ) {

    /**
     * Only the deletion-confirmation type is handled here; any other event type falls through to
     * the base fragment's handling.
     */
    override fun handleEvent(emittedEvent: EmittedEvent<*>) {
        when (emittedEvent.type) {
            // Asks the user to confirm deleting the goal
            GoalDetailsViewModel.DIALOG_CONFIRM_DELETION -> {
                // Configuring inside apply lets show() run on the same builder. The positive
                // button passes this fragment to GoalDetailsClickListener, while the negative
                // button has a null listener, so it only dismisses the dialog.
                AlertDialog.Builder(requireContext())
                    .apply {
                        setTitle(R.string.delete_goal_inform_dialog_title)
                        setMessage(R.string.delete_goal_inform_dialog_message)
                        setPositiveButton(
                            R.string.delete_dialog_positive,
                            GoalDetailsClickListener(this@GoalDetailsFragment)
                        )
                        setNegativeButton(R.string.delete_dialog_negative, null)
                        show()
                    }
            }
            else -> super.handleEvent(emittedEvent)
        }
    }

    /**
     * Lazy, so the bundle is read on first use; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val args by lazy { GoalDetailsFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The goal id is passed as a Koin parameter, so this view model is created for the goal named
     * in the arguments.
     */
    override val viewModel: GoalDetailsViewModel by viewModel { parametersOf(args.goalId) }

    private val adapter by lazy { GoalDetailsAdapter() }

    /**
     * Obtained at activity scope, so the same instance is shared with the activity and other
     * fragments.
     */
    private val sharedViewModel: HomeSharedViewModel by sharedViewModel()

    /**
     * Set in registerToInputIntents; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intents: GoalDetailsIntents
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lGoalDetailsRecyclerView.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = HeaderSpanSizeLookup()
                }
            // The qualified this is required because a bare adapter inside apply would mean the
            // RecyclerView's own property.
            adapter = this@GoalDetailsFragment.adapter
        }
    }

    override fun registerToInputIntents(intents: GoalDetailsIntents) {
        this.intents = intents
        adapter.intents.bindToSubject(intents.intentSubject)
        // The measure-type and target-value clicks are mapped to fixed intent objects in the
        // general subject. The delete, cancel and resume clicks go to their own dedicated
        // subjects.
        sharedViewModel.observeMenuItem(R.id.menuItemChangeMeasureType).bindToSubject(
            intents.intentSubject
        ) { GoalDetailsIntent.SelectMeasureType }
        sharedViewModel.observeMenuItem(R.id.menuItemChangeTargetValue).bindToSubject(
            intents.intentSubject
        ) { GoalDetailsIntent.ChangeTargetValue }
        sharedViewModel.observeMenuItem(R.id.menuItemDeleteGoal).bindToSubject(intents.deleteClicked)
        sharedViewModel.observeMenuItem(R.id.menuItemCancelGoal).bindToSubject(intents.cancelClicked)
        sharedViewModel.observeMenuItem(R.id.menuItemResumeGoal).bindToSubject(intents.resumeClicked)
    }

    override fun render(viewState: GoalDetailsViewState) {
        // Four items get (menu item id, hidden) pairs on every render; the delete item gets no
        // flag here.
        sharedViewModel.isMenuItemHidden.emit(
            Pair(R.id.menuItemCancelGoal, viewState.isCancelGoalHidden))
        sharedViewModel.isMenuItemHidden.emit(
            Pair(R.id.menuItemResumeGoal, viewState.isResumeGoalHidden))
        sharedViewModel.isMenuItemHidden.emit(
            Pair(R.id.menuItemChangeTargetValue, viewState.isEditTargetValueHidden))
        sharedViewModel.isMenuItemHidden.emit(
            Pair(R.id.menuItemChangeMeasureType, viewState.isEditMeasureTypeHidden))
        adapter.setDataset(viewState.sections)
    }
}
