package app.goals.sort;

import app.model.SortType;

/**
 * Maps each SortType ordinal to a fixed case number, so switches survive a reordering of the enum
 * constants.
 */
public final class SortOrderMap {

    // Case numbers for switches over SortType, indexed by ordinal.
    public static final int[] $SwitchMap$app$model$SortType = new int[SortType.values().length];

    static {
        // Case numbers start at 1. A constant left unlisted keeps the array default 0, which
        // matches no case.
        $SwitchMap$app$model$SortType[SortType.LAST_UPDATE.ordinal()] = 1;
        $SwitchMap$app$model$SortType[SortType.FINISH_DATE.ordinal()] = 2;
        $SwitchMap$app$model$SortType[SortType.CREATE_DATE.ordinal()] = 3;
        $SwitchMap$app$model$SortType[SortType.ALPHABETICAL.ordinal()] = 4;
        $SwitchMap$app$model$SortType[SortType.PROGRESS.ordinal()] = 5;
        $SwitchMap$app$model$SortType[SortType.STATUS.ordinal()] = 6;
    }
}
