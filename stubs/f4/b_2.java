// Stand-in for the ads SDK's RewardedVideoAd (R8 name f4.b_2); app.ads.model.zc implements it.
package f4;

public interface b_2 {
}
