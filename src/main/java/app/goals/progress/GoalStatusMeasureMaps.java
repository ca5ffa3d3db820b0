/*
 * Holds two lookup tables that turn the ordinal of a GoalStatus or MeasureType constant into a
 * small case number, so switches over these enums can branch on fixed ints.
 */
package app.goals.progress;

import eu.lordarix.goalsmvi.model.enums.GoalStatus;
import eu.lordarix.goalsmvi.model.enums.MeasureType;

/** Ordinal lookup tables used by switches over GoalStatus and MeasureType. */
public final class GoalStatusMeasureMaps {
    public static final int[] $SwitchMap$eu$lordarix$goalsmvi$model$enums$GoalStatus = new int[GoalStatus.values().length];
    public static final int[] $SwitchMap$eu$lordarix$goalsmvi$model$enums$MeasureType;

    static {
        // Only these three constants get case numbers 1 to 3, and any other constant's slot keeps
        // the array default of 0.
        $SwitchMap$eu$lordarix$goalsmvi$model$enums$GoalStatus[GoalStatus.IN_PROGRESS.ordinal()] = 1;
        $SwitchMap$eu$lordarix$goalsmvi$model$enums$GoalStatus[GoalStatus.COMPLETED.ordinal()] = 2;
        $SwitchMap$eu$lordarix$goalsmvi$model$enums$GoalStatus[GoalStatus.CANCELLED.ordinal()] = 3;
        // The table is sized by values().length, so every index from ordinal() is in range; for
        // example, MeasureType.STEPS maps to 3.
        $SwitchMap$eu$lordarix$goalsmvi$model$enums$MeasureType = new int[MeasureType.values().length];
        $SwitchMap$eu$lordarix$goalsmvi$model$enums$MeasureType[MeasureType.VALUE.ordinal()] = 1;
        $SwitchMap$eu$lordarix$goalsmvi$model$enums$MeasureType[MeasureType.MANUAL.ordinal()] = 2;
        $SwitchMap$eu$lordarix$goalsmvi$model$enums$MeasureType[MeasureType.STEPS.ordinal()] = 3;
    }
}
