package app.goals.sort;

import app.goals.home.GoalsSorting;

/**
 * Maps each SortType ordinal to a fixed case number, so switches survive a reordering of the enum
 * constants.
 */
public final class SortOrderMap {

    // Case numbers for switches over SortType, indexed by ordinal.
    public static final int[] $SwitchMap$app$model$SortType = new int[GoalsSorting.values().length];

    static {
        // Case numbers start at 1. A constant left unlisted keeps the array default 0, which
        // matches no case.
        $SwitchMap$app$model$SortType[GoalsSorting.LAST_UPDATE.ordinal()] = 1;
        $SwitchMap$app$model$SortType[GoalsSorting.FINISH_DATE.ordinal()] = 2;
        $SwitchMap$app$model$SortType[GoalsSorting.CREATE_DATE.ordinal()] = 3;
        $SwitchMap$app$model$SortType[GoalsSorting.ALPHABETICAL.ordinal()] = 4;
        $SwitchMap$app$model$SortType[GoalsSorting.PROGRESS.ordinal()] = 5;
        $SwitchMap$app$model$SortType[GoalsSorting.STATUS.ordinal()] = 6;
    }
}
