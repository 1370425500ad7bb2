/*
 * Told after a rewarded ad closes: the ad-free minutes granted and whether the reward was earned.
 */
package unnamed;

public interface RewardListener {
    void onResult(int grantedMinutes, boolean rewarded);
}
