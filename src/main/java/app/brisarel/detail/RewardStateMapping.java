package app.brisarel.detail;

import app.brisarel.status.TaskStatus;

/**
 * 奖励计划的状态映射
 */
public final class RewardStateMapping {
    /**
     * Maps each TaskStatus ordinal to a switch case number from 1 to 3; any other state keeps 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$app$b2b$core$reward$state$RewardState = new int[TaskStatus.values().length];

    static {
        $SwitchMap$app$b2b$core$reward$state$RewardState[TaskStatus.TASKING.ordinal()] = 1;
        $SwitchMap$app$b2b$core$reward$state$RewardState[TaskStatus.FINISH.ordinal()] = 2;
        $SwitchMap$app$b2b$core$reward$state$RewardState[TaskStatus.OUTTIME.ordinal()] = 3;
    }
}
