package app.brisarel.detail;

import app.b2b.core.reward.state.RewardState;

/**
 * 奖励计划的状态映射
 */
public final class RewardStateMapping {
    /**
     * Maps each RewardState ordinal to a switch case number from 1 to 3; any other state keeps 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$app$b2b$core$reward$state$RewardState = new int[RewardState.values().length];

    static {
        $SwitchMap$app$b2b$core$reward$state$RewardState[RewardState.TASKING.ordinal()] = 1;
        $SwitchMap$app$b2b$core$reward$state$RewardState[RewardState.FINISH.ordinal()] = 2;
        $SwitchMap$app$b2b$core$reward$state$RewardState[RewardState.OUTTIME.ordinal()] = 3;
    }
}
