package app.goals.sort;

import app.goals.home.GoalsSorting;

/**
 * Maps each GoalsSorting ordinal to a fixed case number, so switches survive a reordering of the
 * enum constants.
 */
public final class SortOrderMap {

    // Case numbers for switches over GoalsSorting, indexed by ordinal.
    public static final int[] $SwitchMap$app$goals$home$GoalsSorting = new int[GoalsSorting.values().length];

    static {
        // Case numbers start at 1. A constant left unlisted keeps the array default 0, which
        // matches no case.
        $SwitchMap$app$goals$home$GoalsSorting[GoalsSorting.LAST_UPDATE.ordinal()] = 1;
        $SwitchMap$app$goals$home$GoalsSorting[GoalsSorting.FINISH_DATE.ordinal()] = 2;
        $SwitchMap$app$goals$home$GoalsSorting[GoalsSorting.CREATE_DATE.ordinal()] = 3;
        $SwitchMap$app$goals$home$GoalsSorting[GoalsSorting.ALPHABETICAL.ordinal()] = 4;
        $SwitchMap$app$goals$home$GoalsSorting[GoalsSorting.PROGRESS.ordinal()] = 5;
        $SwitchMap$app$goals$home$GoalsSorting[GoalsSorting.STATUS.ordinal()] = 6;
    }
}
