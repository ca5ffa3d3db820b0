/*
 * Binds photo items to photo view holders and forwards each holder's clicks to the intents'
 * photoData subject.
 */
package app.home.photos

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.home.photos.holder.PhotoViewHolder
import photos.model.PhotosItemModel
import app.extensions.describe
import app.extensions.inflate
import app.extensions.loadImage
import eu.lordarix.goalsmvi.R

class PhotosAdapter : ListDiffAdapter<PhotosItemModel>() {

    /**
     * Must be set before the first view holder is created, or onCreateViewHolder throws.
     */
    lateinit var intents: PhotosIntents

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) = with(holder as PhotoViewHolder) {
        val item = dataset[position]
        // Only Photo items can be bound; any other item model throws, with both the holder and the
        // item described.
        if (item !is PhotosItemModel.Photo) {
            throw IllegalStateException("${holder.describe()} cannot bind ${item.describe()}")
        }
        photo = item
        imageView.loadImage(item.photo.photoSrc)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder = PhotoViewHolder(parent.inflate(R.layout.viewholder_photo)).apply {
        // Each new holder subscribes once, so a recycled holder keeps feeding the same subject.
        photoClicks.subscribe(intents.photoData)
    }
}
