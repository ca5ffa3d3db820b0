/*
 * Shows a form whose fields come from the navigation arguments, and drives the activity's save
 * menu item. The adapter renders the field list, while the view model receives the whole
 * FormFieldsArguments, so both work from the same fields. Save clicks from the shared menu become
 * submitClicks. Each rendered state pushes the save item's enabled flag back to the shared view
 * model and shows or hides the error message.
 */
package eu.lordarix.goalsmvi.ui.home.form

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import eu.lordarix.goalsmvi.R
import app.data.ResourceId
import app.base.BaseFragment
import app.extensions.emit
import app.home.form.FormViewModel
import app.home.form.FormInputIntents
import app.home.form.FormViewState
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import app.home.activity.HomeSharedViewModel
import kotlinx.android.synthetic.main.fragment_form.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@ResourceId(resId = R.layout.fragment_form)
class FormFragment: BaseFragment<FormViewState, FormInputIntents, FormViewModel>(FormViewModel::class) {

  /**
   * Lazy because requireArguments throws until the arguments bundle is set; the view model
   * parameter and the adapter both read this on first use.
   */
  private val formFieldsArguments: FormFieldsArguments by lazy {
    FormFragmentArgs.fromBundle(requireArguments()).fields
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    lFormRecyclerView.let {
      it.layoutManager = LinearLayoutManager(requireContext())
      it.adapter = adapter
    }
  }

  override fun registerToInputIntents(intents: FormInputIntents) {
    adapter.intents = intents
    // Only clicks on the save item's id reach submitClicks.
    bindToSubject(sharedViewModel.observeMenuItem(saveMenuResId), intents.submitClicks)
  }

  override fun render(viewState: FormViewState) {
    // Pairs the menu item id with its flag, for example (menuFormItemSave, false) while
    // isSaveEnabled is false.
    sharedViewModel.isMenuItemEnabled.emit(Pair(saveMenuResId, viewState.isSaveEnabled))

    lFormErrorMessage.let {
      it.text = viewState.errorMsg
    }

    lFormErrorMessage.let {
      // A null errorMsg hides the view, even though the text above was still set to null.
      it.visibility = if (viewState.errorMsg != null) View.VISIBLE else View.GONE
    }
  }

  override val viewModel: FormViewModel by viewModel { parametersOf(formFieldsArguments) }

  private val saveMenuResId = R.id.menuFormItemSave

  /**
   * Lazy for the same reason as formFieldsArguments: an eager initializer would run during
   * construction, before any arguments exist.
   */
  private val adapter by lazy { FormAdapter(formFieldsArguments.fields) }

  private val sharedViewModel: HomeSharedViewModel by sharedViewModel()

}
