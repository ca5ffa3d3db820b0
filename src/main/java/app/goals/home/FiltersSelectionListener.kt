package app.goals.home

import android.content.DialogInterface
import eu.lordarix.goalsmvi.ui.home.goals.GoalsFragment

class FiltersSelectionListener(private val fragment: GoalsFragment) : DialogInterface.OnMultiChoiceClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
    // "which" is the dialog item index, so the dialog must list filters in the order of
    // filtersTypes.
    val filterType = fragment.viewModel.filtersTypes[which]
    fragment.intents.statusFilterChanges.onNext(Pair(filterType, isChecked))
  }
}
