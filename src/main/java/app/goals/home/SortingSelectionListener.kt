package app.goals.home

import android.content.DialogInterface
import eu.lordarix.goalsmvi.ui.home.goals.GoalsFragment

class SortingSelectionListener(private val fragment: GoalsFragment) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    // "which" indexes sortingTypes directly, so the dialog items must keep that order.
    val sortingType = fragment.viewModel.sortingTypes[which]
    fragment.intents.sortingChanges.onNext(sortingType)
    // A null dialog throws here, after the choice has already been emitted.
    dialog!!.dismiss()
  }
}
