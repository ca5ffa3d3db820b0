/*
 * Orders steps with incomplete before completed, then by earlier finish date with missing dates
 * last, then by earlier creation date.
 */
package app.goals.sort

import eu.lordarix.goalsmvi.model.data.StepData
import org.joda.time.DateTime

object StepComparator: Comparator<StepData>{
	override fun compare(data1: StepData, data2: StepData): Int {
		// Returning 1 puts a completed data1 after an incomplete data2, and steps with equal
		// completion fall through to the date checks.
		if(data1.completed && !data2.completed){
			return 1
		} else if (!data1.completed && data2.completed){
			return -1
		}
		val finishDatesComparision = (data1.finishDate ?: DateTime(Long.MAX_VALUE)).compareTo(data2.finishDate ?: DateTime(Long.MAX_VALUE))
		return if(finishDatesComparision != 0){
			finishDatesComparision
		} else {
			compareByCreatedDate(data1, data2)
		}
	}

	fun compareByCreatedDate(data1: StepData, data2: StepData): Int{
		return data1.createdDate.compareTo(data2.createdDate)
	}
}
