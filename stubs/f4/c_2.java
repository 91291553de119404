// Stand-in for the ads SDK's RewardedVideoAdListener (R8 name f4.c_2). Y(int) = failed to load.
package f4;

public interface c_2 {
    void A();

    void Y(int errorCode);

    void c0();

    void e0();

    void f0();

    void n0();

    void o0(app.ads.model.rc reward);

    void x();
}
