/*
 * Shows a goal's steps as a list with an empty state, a progress bar and two donut charts, all
 * redrawn from each StepsViewState in render. User input from the add button, the list adapter's
 * streams and a shared menu item is fed into the StepsIntents subjects when registerToInputIntents
 * runs. That intents object is kept so that every later onResume can push a resume intent. The
 * view model is built by Koin with the goal id and measure type taken from the fragment arguments.
 */
package eu.lordarix.goalsmvi.ui.home.steps

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import app.data.ResourceId
import app.extensions.format
import app.base.BaseFragment
import app.input.DonutProgressView
import app.nav.steps.StepsViewModel
import app.nav.steps.StepsAdapter
import app.nav.steps.StepsFragmentArgs
import app.nav.steps.StepsIntents
import app.nav.steps.StepsViewState
import app.home.activity.HomeSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@ResourceId(R.layout.fragment_steps)
class StepsFragment : BaseFragment<StepsViewState, StepsIntents, StepsViewModel>(StepsViewModel::class) {

    /**
     * Read lazily with requireArguments, so it throws if the fragment was created without
     * arguments.
     */
    private val args: StepsFragmentArgs by lazy { StepsFragmentArgs.fromBundle(requireArguments()) }

    /**
     * A single adapter lives as long as the fragment; each render only swaps its dataset, and
     * onViewCreated attaches it to the list.
     */
    private val adapter by lazy { StepsAdapter() }
    private val sharedViewModel: HomeSharedViewModel by sharedViewModel()

    var stepsChart: DonutProgressView? = null
    var weightChart: DonutProgressView? = null

    override fun render(viewState: StepsViewState) {
        adapter.setDataset(viewState.items)
        // The list card shows only when there are items, and the empty state only when there are
        // none and nothing is loading; with zero items while loading, only the progress bar is
        // visible.
        requireView().findViewById<CardView>(R.id.lStepsRecyclerViewContainer).isVisible = viewState.items.isNotEmpty()
        requireView().findViewById<FrameLayout>(R.id.lStepsEmptyStateContainer).isVisible =
            viewState.items.isEmpty() && !viewState.isLoading

        requireView().findViewById<ProgressBar>(R.id.lStepsProgressBar).isVisible = viewState.isLoading

        val header = viewState.header

        // The charts are created once, on the first render
        if (requireView().findViewById<LinearLayout>(R.id.lStepsChartsContainer).childCount == 0) {
            // The steps chart is added before the weight chart, so it is always the first child of
            // the container.
            stepsChart = DonutProgressView(requireContext())
            requireView().findViewById<LinearLayout>(R.id.lStepsChartsContainer).addView(stepsChart)
            weightChart = DonutProgressView(requireContext())
            requireView().findViewById<LinearLayout>(R.id.lStepsChartsContainer).addView(weightChart)

        }



        // The fraction is completed over total as floats, so 3 of 4 tasks gives 0.75.
        stepsChart?.showProgress(
            getString(R.string.steps_chart_title_steps),
            header.tasksCompleted.toFloat() / header.tasksSize,
            header.tasksCompleted.toString(),
            0.toString(),
            header.tasksSize.toString()
        )

        // Follows the steps chart: the title, then completed over total as the fraction, then the
        // completed value, a literal 0 and the total, each formatted as text.
        weightChart?.showProgress(
            getString(R.string.steps_chart_title_weight),
            header.weightCompleted / header.weightAll,
            header.weightCompleted.format(0, 1),
            0.toString(),
            header.weightAll.format(0, 1)
        )
    }

    /**
     * This is kept so that onResume can emit into resumeIntents after registration.
     */
    private var intents: StepsIntents? = null

    override fun registerToInputIntents(intents: StepsIntents) {

        this.intents = intents

        // Needs the view already created, since every binding here looks up views or streams of
        // the current fragment.
        requireView().findViewById<Button>(R.id.lStepsFab).clicks().bindToSubject(intents.addStepIntents)

        // The adapter's toggle, delete and selection streams go to the check, delete and step
        // intents respectively.
        adapter.checkToggleStream.bindToSubject(intents.checkIntents)
        adapter.deletionStream.bindToSubject(intents.deleteStepIntents)
        adapter.selectionStream.bindToSubject(intents.stepIntents)

        // The menu item comes through the activity-scoped shared view model, so delete mode
        // toggled in the host's menu reaches this fragment.
        sharedViewModel.observeMenuItem(R.id.menuItemDeleteMode)
            .bindToSubject(intents.deleteModeIntents)
    }

    override val viewModel: StepsViewModel by viewModel {
        // Koin passes the goal id and measure type to the view model when it is first accessed.
        parametersOf(args.goalId, args.measureType)
    }

    override fun onResume() {
        super.onResume()
        // Every resume sends a resume intent. Before registerToInputIntents has run, intents is null
        // and nothing is sent.
        intents?.resumeIntents?.onNext(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.lStepsRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.lStepsRecyclerView).adapter = adapter
    }


}
