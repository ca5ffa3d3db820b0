/*
 * Orders goals by the chosen GoalsSorting mode, replacing null dates with extreme instants so
 * goals without the date sort last.
 */
package app.goals.sort

import app.goals.home.GoalsSorting
import eu.lordarix.goalsmvi.model.data.GoalData
import org.joda.time.DateTime

class GoalSortComparator(private val sortType: GoalsSorting) :  Comparator<GoalData> {
	override fun compare(data1: GoalData, data2: GoalData): Int {
		return when(sortType){
			// Arguments are swapped for newest first, and a missing lastUpdate becomes the
			// earliest instant, so it ends up last.
			GoalsSorting.LAST_UPDATE -> (data2.lastUpdate ?: DateTime(Long.MIN_VALUE)).compareTo(data1.lastUpdate ?: DateTime(Long.MIN_VALUE))
			GoalsSorting.FINISH_DATE ->  (data1.finishDate ?: DateTime(Long.MAX_VALUE)).compareTo(data2.finishDate ?: DateTime(Long.MAX_VALUE))
			GoalsSorting.CREATE_DATE -> (data2.startingDate ?: DateTime(Long.MIN_VALUE)).compareTo(data1.startingDate ?: DateTime(Long.MIN_VALUE))
			GoalsSorting.ALPHABETICAL -> data1.name.compareTo(data2.name)
			GoalsSorting.PROGRESS -> data2.progress.compareTo(data1.progress)
			// Lower status order comes first, and equal orders fall back to higher progress first.
			GoalsSorting.STATUS -> {
				val ordersDiff = data1.goalStatus.order.compareTo(data2.goalStatus.order)
				if(ordersDiff == 0){
					data2.progress.compareTo(data1.progress)
				} else ordersDiff
			}
		}
	}
}
