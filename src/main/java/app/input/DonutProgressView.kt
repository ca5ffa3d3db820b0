/*
 * Shows a single-value donut chart with title, value and range labels. Construction inflates the
 * layout, colours the chart with the primary colour and sets a one-second animation. showProgress
 * then updates the labels and draws the value. The last shown progress is kept in oldProgress, so
 * the first meaningful draw animates while later updates jump straight to the new value.
 */
package app.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.db.williamchart.view.DonutChartView

import eu.lordarix.goalsmvi.R

class DonutProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until the first showProgress call, and setting it to null or 0 makes the next draw
     * animate.
     */
    var oldProgress: Float? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_donut_progress, this, true)
        findViewById<DonutChartView>(R.id.lSmallDonutProgressChart)
                .donutColors = intArrayOf(ContextCompat.getColor(context, R.color.colorPrimary))
        findViewById<DonutChartView>(R.id.lSmallDonutProgressChart).animation.duration = 1000
    }

    fun showProgress(
            title: String,
            progress: Float,
            valueText: String,
            fromLabel: String,
            toLabel: String
    ) {
        findViewById<TextView>(R.id.lSmallDonutProgressTitleLabel).text = title
        findViewById<TextView>(R.id.lSmallDonutProgressValueText).text = valueText
        findViewById<TextView>(R.id.lSmallDonutProgressFromLabel).text = fromLabel
        findViewById<TextView>(R.id.lSmallDonutProgressToLabel).text = toLabel

        // Animate only when there is no usable previous progress (null, zero or NaN)
        if (oldProgress == null || oldProgress == 0F || oldProgress?.isNaN() == true) {
            findViewById<DonutChartView>(R.id.lSmallDonutProgressChart).animation.duration = 1000
        } else {
            findViewById<DonutChartView>(R.id.lSmallDonutProgressChart).animation.duration = 0
        }
        findViewById<DonutChartView>(R.id.lSmallDonutProgressChart).animate(listOf(progress))
        // Stored after drawing so the next call can read it; for example, drawing 0 leaves the
        // next call animated.
        oldProgress = progress
    }
}
