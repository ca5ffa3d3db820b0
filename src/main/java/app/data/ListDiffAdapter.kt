/*
 * Base RecyclerView adapter whose list is replaced by assignment. Each assignment compares the old
 * list with the new one and sends only the resulting insert, remove, move and change notifications
 * to the adapter.
 */
package app.data

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import eu.lordarix.goalsmvi.model.ObjectWithId

abstract class ListDiffAdapter<T: ObjectWithId> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	var dataset: List<T> = emptyList()
		set(value) {
			// The diff runs before field is overwritten, so the old list is still available. Items
			// match by id and count as unchanged when equals holds.
			DiffUtil.calculateDiff(ListDiffCallback(field, value)).dispatchUpdatesTo(AdapterListUpdateCallback(this))
			field = value
		}

	/**
	 * The JVM name keeps this function from clashing with the property's generated setDataset
	 * setter.
	 */
	@JvmName("updateDataset")
	fun setDataset(value: List<T>) {
		dataset = value
	}

	class ListDiffCallback<T: ObjectWithId>(
		val oldList: List<T>,
		val newList: List<T>
	) : DiffUtil.Callback() {

		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldList[oldItemPosition].id == newList[newItemPosition].id
		}

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return oldList[oldItemPosition] == newList[newItemPosition]
		}

		override fun getOldListSize() = oldList.size

		override fun getNewListSize() = newList.size
	}

	override fun getItemCount() = dataset.size
}
