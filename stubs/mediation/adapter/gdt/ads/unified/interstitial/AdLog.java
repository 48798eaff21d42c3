// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package mediation.adapter.gdt.ads.unified.interstitial;

final class AdLog {
    private AdLog() {
    }

    static void log(String msg) {
        android.util.Log.d("GdtInterstitial", String.valueOf(msg));
    }
}
