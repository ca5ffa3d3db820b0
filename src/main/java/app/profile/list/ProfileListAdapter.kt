/*
 * Turns profile item models into RecyclerView rows. getItemViewType maps each model subtype to a
 * number, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes
 * the model at that position to the holder's bind. Every created holder's click stream is
 * subscribed to intents.listItemClicks, so row taps flow out as the clicked model.
 */
package app.profile.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.nav.profile.ProfileIntents
import app.extensions.inflate
import eu.lordarix.goalsmvi.R

class ProfileListAdapter : ListDiffAdapter<ProfileListItemModel>() {

    /**
     * Must be assigned before the first row is created, because every onCreateViewHolder branch
     * reads it.
     */
    lateinit var intents: ProfileIntents

    /**
     * These numbers must match getItemViewType. For example, a Message item yields 2 and gets the
     * message layout, while any unlisted number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileListItemViewHolder =
        when (viewType) {
            1 ->
                parent.inflate(R.layout.viewholder_profile_value, attachToParent = false)
                    .let(::ProfileValueViewHolder)
                    .apply {
                        clicks.subscribe(intents.listItemClicks)
                    }
            2 ->
                parent.inflate(R.layout.viewholder_profile_message, attachToParent = false)
                    .let(::ProfileMessageViewHolder)
                    .apply {
                        clicks.subscribe(intents.listItemClicks)
                    }
            3 ->
                parent.inflate(R.layout.viewholder_primary_button, false)
                    .let(::ProfileButtonViewHolder)
                    .apply {
                        clicks().subscribe(intents.listItemClicks)
                    }
            4 ->
                parent.inflate(R.layout.viewholder_secondary_button, false)
                    .let(::ProfileButtonViewHolder)
                    .apply {
                        clicks().subscribe(intents.listItemClicks)
                    }
            else ->
                throw IllegalStateException("Wrong type od data: $viewType")
        }

    /**
     * The cast holds because onCreateViewHolder only returns ProfileListItemViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ProfileListItemViewHolder).bind(dataset[position])

    // View types handled in onCreateViewHolder
    override fun getItemViewType(position: Int): Int = when (dataset[position]) {
        is ProfileListItemModel.Value -> 1
        is ProfileListItemModel.PrimaryButton -> 3
        is ProfileListItemModel.SecondaryButton -> 4
        is ProfileListItemModel.Message -> 2
    }
}
