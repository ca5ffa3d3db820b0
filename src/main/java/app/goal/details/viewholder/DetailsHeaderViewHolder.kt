/*
 * Binds the Header section to the goal details header: image, name, and a status-dependent
 * background, icon and label. Views are looked up once when the holder is created and reused on
 * every bind. Callers subscribe to the exposed name and edit-image click streams. Passing bind any
 * section other than Header throws.
 */
package app.goal.details.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.clicks
import app.extensions.describe
import app.extensions.loadImage
import app.goal.details.section.GoalDetailsSection
import app.goal.details.section.GoalDetailsSection.Header
import app.ids.ResourceIds
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.enums.GoalStatus.CANCELLED
import eu.lordarix.goalsmvi.model.enums.GoalStatus.COMPLETED
import eu.lordarix.goalsmvi.model.enums.GoalStatus.IN_PROGRESS

internal class DetailsHeaderViewHolder(view: View) : GoalDetailsViewHolder(view) {
    private val headerImage = view.findViewById<ImageView>(ResourceIds.lDetailsHeaderImage)
    private val editImageButton = view.findViewById<FrameLayout>(ResourceIds.lDetailsHeaderEditImageButton)
    private val nameText = view.findViewById<TextView>(ResourceIds.lDetailsHeaderName)
    private val statusIcon = view.findViewById<ImageView>(ResourceIds.lDetailsHeaderStatusIcon)
    private val statusLabel = view.findViewById<TextView>(ResourceIds.lDetailsHeaderStatusLabel)
    private val titleContainer = view.findViewById<CardView>(ResourceIds.lDetailsHeaderTitleContainer)
    /**
     * Both streams are created once per holder and survive rebinding, so a click refers to
     * whichever goal is bound at that moment.
     */
    val nameClicks = nameText.clicks()
    val editClicks = editImageButton.clicks()

    override fun bind(section: GoalDetailsSection) {
        when (section) {
            is Header -> {
                headerImage.loadImage(section.imgSrc, fullHeight = true)
                // The edit button shows only when an image exists; a goal without a photo gets an
                // AddPhoto section from the mapper instead.
                editImageButton.isVisible = section.imgSrc != null
                nameText.text = section.goalName
                // The icon and label are hidden only for IN_PROGRESS; every other status shows
                // them.
                statusIcon.isVisible = section.goalStatus != IN_PROGRESS
                statusLabel.isVisible = section.goalStatus != IN_PROGRESS
                // This when has no else branch. A status outside these three keeps the background,
                // icon and label left by an earlier bind of this recycled holder.
                when (section.goalStatus) {
                    IN_PROGRESS -> {
                        // The colour is reset on every in-progress bind because a reused holder
                        // may still show a completed or cancelled colour.
                        titleContainer.setBackgroundColor(
                                ContextCompat.getColor(titleContainer.context, R.color.background_second))
                    }
                    COMPLETED -> {
                        titleContainer.setBackgroundColor(
                                ContextCompat.getColor(titleContainer.context, R.color.background_completed))
                        statusIcon.setImageResource(R.drawable.ic_logo_icon)
                        statusLabel.text = statusLabel.context.getString(R.string.common_completed)
                    }
                    CANCELLED -> {
                        titleContainer.setBackgroundColor(
                                ContextCompat.getColor(titleContainer.context, R.color.background_cancelled))
                        statusIcon.setImageResource(R.drawable.ic_cancel)
                        statusLabel.text = statusLabel.context.getString(R.string.common_cancelled)
                    }
                }
            }
            else -> throw IllegalStateException("DetailsHeaderViewHolder can't bind ${section.describe()}")
        }
    }
}
