/*
 * Shows a two-column grid of selectable items with a title, plus an optional add button, all built
 * from the navigation arguments. The arguments are read once and shared by the adapter, the view
 * model and the button setup. Add-button clicks and the activity's delete-mode menu item are fed
 * into the intents. Each new view state replaces the whole adapter dataset.
 */
package eu.lordarix.goalsmvi.ui.home.select

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import app.base.BaseFragment
import app.data.HeaderSpanSizeLookup
import app.data.ResourceId
import app.navigation.select.SelectAdapter
import app.navigation.select.SelectIntents
import app.navigation.select.SelectViewModel
import app.navigation.select.SelectViewState
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import app.home.activity.HomeSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

@ResourceId(resId = R.layout.fragment_select_item)
class SelectFragment : BaseFragment<SelectViewState, SelectIntents, SelectViewModel>(SelectViewModel::class) {

    private val args: SelectItemArguments by lazy {
        // Read lazily on first use; requireArguments throws if the fragment was created without
        // arguments.
        SelectFragmentArgs.fromBundle(requireArguments()).items
    }

    private val adapter: SelectAdapter by lazy {
        // A literal title wins; when it is null, titleRes must be set or the non-null assertion
        // throws.
        val title = args.title ?: requireContext().getString(args.titleRes!!)

        SelectAdapter(title)
    }

    override val viewModel: SelectViewModel by lazy {
        // Koin receives the same args as a parameter, so the view model works from the items this
        // fragment displays.
        getViewModel<SelectViewModel> { parametersOf(args) }
    }

    // Shared with the hosting activity
    private val sharedViewModel by lazy {
        // Scoped to the hosting activity, so both sides see the same instance.
        getSharedViewModel<HomeSharedViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.lSelectItemRecyclerView)
        val manager = GridLayoutManager(requireContext(), 2)
        // Span sizes per position come from HeaderSpanSizeLookup rather than a fixed one span
        // each.
        manager.spanSizeLookup = HeaderSpanSizeLookup()

        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        val addButton = requireView().findViewById<Button>(R.id.lSelectItemAddButton)
        // No button text means the button is hidden.
        addButton.visibility = if (args.buttonText == null) View.GONE else View.VISIBLE

        addButton.text = args.buttonText?.let { getString(it) }
        // A resource id of 0 leaves the start drawable empty.
        addButton.setCompoundDrawablesWithIntrinsicBounds(args.buttonDrawable ?: 0, 0, 0, 0)
    }

    override fun registerToInputIntents(intents: SelectIntents) {
        // The adapter gets the same intents object that the button and menu streams below are
        // bound to.
        adapter.intents = intents

        // requireView throws if this runs before the fragment has a view.
        val addButton = requireView().findViewById<Button>(R.id.lSelectItemAddButton)
        bindToSubject(
            addButton.clicks(),
            intents.addClicks
        )

        // Delete-mode toggles come from the activity's delete-mode menu item, not from any view in
        // this fragment.
        bindToSubject(
            sharedViewModel.observeMenuItem(R.id.menuItemDeleteMode),
            intents.deleteModeToggles
        )
    }

    override fun render(viewState: SelectViewState) {
        adapter.setDataset(viewState.items)
        // The diff's positions leave out the header row, so every row is bound again
        adapter.notifyDataSetChanged()
    }

}
