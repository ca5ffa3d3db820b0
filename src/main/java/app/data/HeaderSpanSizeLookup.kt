package app.data

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup() : GridLayoutManager.SpanSizeLookup() {
	/**
	 * The item at position 0 spans two columns, and every other item spans one.
	 */
	override fun getSpanSize(position: Int) = if (position == 0) 2 else 1
}
