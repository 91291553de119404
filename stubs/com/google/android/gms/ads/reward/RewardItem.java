// Stand-in for the ads SDK's RewardItem (com.google.android.gms.ads.reward.RewardItem): the reward
// handed to a rewarded-video listener (no ad is ever shown here).
package com.google.android.gms.ads.reward;

/**
 * No getType() or getAmount(), which the SDK's RewardItem has.
 */
public interface RewardItem {
}
