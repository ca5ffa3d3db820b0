/*
 * Base class for profile rows, so the adapter can bind any model without knowing the concrete
 * holder.
 */
package app.profile.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ProfileListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(model: ProfileListItemModel)
}
