/*
 * Shows one goal's diary entries in a vertical list, with a progress bar while loading and an
 * empty-state container otherwise. FAB clicks feed addDiaryEntry and the activity menu's
 * delete-mode item feeds toggleDeleteMode. The same intents object is handed to the adapter. Each
 * view state is drawn by render, which replaces the adapter's dataset and sets both indicators.
 */
package eu.lordarix.goalsmvi.ui.home.diary

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.clicks
import eu.lordarix.goalsmvi.R
import app.data.ResourceId
import app.base.BaseFragment
import app.diary.*
import app.home.activity.HomeSharedViewModel
import kotlinx.android.synthetic.main.fragment_diary.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@ResourceId(resId = R.layout.fragment_diary)
class DiaryFragment: BaseFragment<DiaryViewState, DiaryInputIntents, DiaryViewModel>(DiaryViewModel::class) {

  /**
   * Lazy because requireArguments throws until the fragment has an arguments bundle; the first
   * read happens when the view model is created.
   */
  private val args by lazy { DiaryFragmentArgs.fromBundle(requireArguments()) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    lDiaryRecyclerView.let {
      it.layoutManager = LinearLayoutManager(requireContext())
      it.adapter = adapter
    }
  }

  override fun registerToInputIntents(intents: DiaryInputIntents) {
    adapter.intents = intents
    bindToSubject(lDiaryFab.clicks(),
                  intents.addDiaryEntry)

    bindToSubject(sharedViewModel.observeMenuItem(R.id.menuItemDeleteMode),
                  intents.toggleDeleteMode)
  }

  override fun render(viewState: DiaryViewState) {
    // The whole list is replaced on every render rather than patched.
    adapter.setDataset(viewState.diaryList)

    lDiaryEmptyStateContainer.let {
      // The empty state appears only when nothing is loading, so an empty list with isLoading true
      // shows just the progress bar.
      it.visibility = if (viewState.diaryList.isEmpty() && !viewState.isLoading)
        View.VISIBLE else View.GONE
    }

    lDiaryProgressBar.let {
      it.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
    }
  }

  /**
   * The parameter lambda runs on first access to viewModel, so args.goalId is read then and not at
   * construction.
   */
  override val viewModel: DiaryViewModel by viewModel { parametersOf(args.goalId) }

  /**
   * Activity-scoped, so the delete-mode menu item observed here comes from the instance the host
   * activity holds.
   */
  private val sharedViewModel: HomeSharedViewModel by sharedViewModel()

  private val adapter = DiaryAdapter()
}
