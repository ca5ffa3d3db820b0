/*
 * Binds step list items to rows and sends each row's events out through three adapter-wide
 * streams. Every view holder created here has its checks, deletes and edits streams piped into the
 * adapter's subjects. Outside code therefore subscribes once to the exposed Observables instead of
 * once per row. When a row is bound, it reads the item at that position from dataset and shows or
 * hides the date, weight and delete button according to the item's delete mode.
 */
package app.nav.steps

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.extensions.format
import app.extensions.formatDate
import app.extensions.inflate
import app.steps.items.StepsListItem
import app.steps.viewholders.StepsViewHolder
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.StepData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StepsAdapter :
    ListDiffAdapter<StepsListItem>() {

    internal val checkToggles = PublishSubject.create<Pair<StepData, Boolean>>()
    internal val stepDeletions = PublishSubject.create<String>()
    internal val stepSelections = PublishSubject.create<StepData>()

    /**
     * These are typed as Observable so subscribers can listen but cannot push values into the
     * subjects.
     */
    internal val checkToggleStream: Observable<Pair<StepData, Boolean>> = checkToggles
    internal val deletionStream: Observable<String> = stepDeletions
    internal val selectionStream: Observable<StepData> = stepSelections

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StepsViewHolder(parent.inflate(R.layout.viewholder_step)).apply {
            // This subscription is made only when a holder is created, not when it is bound, so a
            // recycled holder is not subscribed again.
            checks.subscribe(checkToggles)
            deletes.subscribe(stepDeletions)
            edits.subscribe(stepSelections)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as StepsViewHolder) {
            val item = dataset[position]
            step = item.step
            nameTv.text = item.step.name
            // If there is no finish date, the text is set to null and the next statement hides the
            // view.
            dateTv.text = item.step.finishDate?.formatDate()
            dateTv.visibility =
                if (item.step.finishDate != null && !item.deleteMode) View.VISIBLE else View.GONE
            weightTv.text =
                weightTv.context.getString(R.string.step_item_weight, item.step.weight.format(0, 1))
            weightTv.visibility = if (!item.deleteMode) View.VISIBLE else View.GONE
            // INVISIBLE, unlike GONE, keeps the button's space in the layout outside delete mode.
            deleteButton.visibility = if (!item.deleteMode) View.INVISIBLE else View.VISIBLE
            checkbox.isChecked = item.step.completed
        }
    }

}
