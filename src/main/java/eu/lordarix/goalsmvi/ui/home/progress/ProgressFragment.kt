/*
 * Shows progress details for the ProgressArguments read from the navigation arguments. Koin builds
 * the view model with those arguments. render fills a two-column grid of sections, a list of
 * updates and a line chart. No input intents are registered. The chart is styled once in
 * onViewCreated, and render only feeds it data and toggles its visibility.
 */
package eu.lordarix.goalsmvi.ui.home.progress

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.db.williamchart.data.AxisType
import eu.lordarix.goalsmvi.R
import app.base.BaseFragment
import app.data.ResourceId
import app.goals.progress.FloatFormatter
import app.goals.progress.ProgressDetailsAdapter
import app.goals.progress.ProgressInputIntents
import app.goals.progress.ProgressFragmentArgs
import app.goals.progress.ProgressUpdatesAdapter
import app.goals.progress.ProgressViewModel
import app.goals.progress.ProgressViewState
import eu.lordarix.goalsmvi.model.progress.ProgressArguments
import kotlinx.android.synthetic.main.fragment_progress_details.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@ResourceId(resId = R.layout.fragment_progress_details)
class ProgressFragment : BaseFragment<ProgressViewState, ProgressInputIntents, ProgressViewModel>(ProgressViewModel::class) {

    /**
     * Lazy because the arguments bundle is only read on first use, when the view model is
     * resolved. requireArguments throws IllegalStateException if the fragment has no arguments.
     */
    private val args: ProgressArguments by lazy {
        ProgressFragmentArgs.fromBundle(requireArguments()).args
    }

    private val gridAdapter: ProgressDetailsAdapter by lazy(::ProgressDetailsAdapter)

    private val updatesAdapter: ProgressUpdatesAdapter by lazy(::ProgressUpdatesAdapter)

    override fun registerToInputIntents(intents: ProgressInputIntents) {
    }

    override fun render(viewState: ProgressViewState) {
        gridAdapter.setDataset(viewState.sections)
        // The updates card is hidden when updatesList is empty, so an empty list leaves no blank
        // card.
        lProgressUpdatesCardView.visibility =
            if (viewState.updatesList.isNotEmpty()) View.VISIBLE
            else View.GONE
        updatesAdapter.setDataset(viewState.updatesList)
        lProgressUpdatesChart.let {
            // The chart needs at least two points. A map of size 1 hides it, and size 2 animates
            // and shows it.
            if (viewState.updatesMap.size > 1) {
                it.animate(viewState.updatesMap)
                it.visibility = View.VISIBLE
            } else it.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lProgressGridRecyclerView.let {
            // Two columns, so for example 5 sections take 3 rows.
            it.layoutManager = GridLayoutManager(context, 2)
            it.adapter = gridAdapter
        }
        lProgressUpdatesRecyclerView.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = updatesAdapter
        }
        lProgressUpdatesChart.let {
            it.gradientFillColors = intArrayOf(
                ContextCompat.getColor(it.context, R.color.chart_gradient_start),
                ContextCompat.getColor(it.context, R.color.chart_gradient_end)
            )
            // Each chart animation runs for 1000 ms.
            it.animation.duration = 1000
            it.lineColor = ContextCompat.getColor(it.context, R.color.colorAccent)
            it.lineThickness = it.resources.getDimension(R.dimen.linechart_line_thickness)
            it.axis = AxisType.Y
            it.smooth = true
            // Axis labels are formatted by FloatFormatter.
            it.labelsFormatter = FloatFormatter
        }
    }

    /**
     * The first access to viewModel reads args, so the arguments must be present by then.
     */
    override val viewModel: ProgressViewModel by viewModel {
        parametersOf(args)
    }

}
