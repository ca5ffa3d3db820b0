/*
 * Holds one photo tile's image view and turns its clicks into the bound photo's data.
 */
package app.home.photos.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.PhotoData
import io.reactivex.Observable
import photos.model.PhotosItemModel

/**
 * A click emits the photo bound at click time.
 */
class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Must be set before the first click, or the map throws. Rebinding swaps it.
     */
    lateinit var photo: PhotosItemModel.Photo

    val imageView: ImageView = view.findViewById(R.id.lPhotoImageView)

    val photoClicks: Observable<PhotoData> = view.clicks().map { photo.photo }
}
