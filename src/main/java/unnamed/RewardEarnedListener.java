/*
 * Reward listener of a rewarded ad (kind 1): records that the reward was earned.
 */
package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final boolean[] rewardEarned;
    public final int kind;

    public RewardEarnedListener(boolean[] rewardEarned, int kind) {
        this.rewardEarned = rewardEarned;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        this.rewardEarned[0] = true;
    }
}
