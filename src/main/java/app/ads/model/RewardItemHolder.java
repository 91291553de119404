/*
 * rewardItem starts null and stays so until assigned, so readers check it before use.
 */
package app.ads.model;

/** The outcome handed to onRewarded: the reward item, if any. */
public class RewardItemHolder {
    public RewardItemRemote rewardItem;
}
