/*
 * Shows a seek bar whose positions index a fixed list of nine weights, plus a label with the
 * chosen weight and its difficulty name. Both user drags and the weight setter push the chosen
 * value into a BehaviorSubject, which weightChanges exposes. The seek bar's string transformer
 * turns each position into its formatted weight, so seek bar position, weight list and label list
 * must stay in step.
 */
package eu.lordarix.goalsmvi.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.extensions.format
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class WeightSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {

        /**
         * Position i of the seek bar maps to weights[i] and weightLabelIds[i], so both lists need
         * the same length and order; for example, position 4 gives weight 1 with the normal label.
         */
        val weights = listOf(1f / 10, 1f / 4, 1f / 2, 3f / 4, 1f, 3f / 2, 2f, 5f, 10f)

        private val weightLabelIds = listOf(R.string.weight_piece_of_cake,
                R.string.weight_very_easy,
                R.string.weight_easy,
                R.string.weight_quite_easy,
                R.string.weight_normal,
                R.string.weight_a_bit_difficult,
                R.string.weight_hard,
                R.string.weight_very_hard,
                R.string.weight_hard_and_consuming)

        val weightLabels
            get() = weightLabelIds
    }

    /**
     * Replays the latest weight to each new subscriber; until the first set or drag it holds
     * nothing.
     */
    private val weightSubject = BehaviorSubject.create<Float>()

    private val weightObservable: Observable<Float> = weightSubject

    val weightChanges
        get() = weightObservable

    init {
        LayoutInflater.from(context).inflate(R.layout.view_weight_selector, this)
        findViewById<DiscreteSeekBar>(R.id.lWeightSelectorSeekbar)
                .numericTransformer = object : DiscreteSeekBar.NumericTransformer() {
            override fun transform(value: Int): Int = value
            override fun useStringTransform(): Boolean = true
            override fun transformToString(value: Int) = "${weights[value].format()}"
        }

        findViewById<DiscreteSeekBar>(R.id.lWeightSelectorSeekbar)
                .setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {

                    }

                    // Only user drags emit here, because the weight setter has already emitted
                    // when it moves the seek bar itself.
                    override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
                        if (fromUser) {
                            val w = weights[value]
                            weightSubject.onNext(w)
                            findViewById<TextView>(R.id.lWeightSelectorValueLabel).text = "${w.format()} - ${context.getString(weightLabels[value])}"
                        }
                    }
                })
    }

    var weight: Float = 1f
        set(value) {
            field = value
            weightSubject.onNext(value)

            // Membership is exact float equality, so 0.3 is not found and falls back to index 1
            // (0.25), with the label showing only the number.
            if (value !in weights) {
                // Position the seekbar on the nearest predefined weight below the value
                val i = weights.indexOfLast { it < value }
                findViewById<TextView>(R.id.lWeightSelectorValueLabel).text = "${value.format()}"
                findViewById<DiscreteSeekBar>(R.id.lWeightSelectorSeekbar).progress = i

            } else {
                val i = weights.indexOf(value)
                findViewById<TextView>(R.id.lWeightSelectorValueLabel).text = "${value.format()} - ${context.getString(weightLabels[i])}"
                findViewById<DiscreteSeekBar>(R.id.lWeightSelectorSeekbar).progress = i
            }
        }

}
