// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package mediation.adapter.gdt.ads.unified.interstitial;

import com.qq.e.comm.util.AdError;

/** A GDT error in the form the mediation reads. */
public class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError error) {
        this.code = error == null ? 0 : error.getErrorCode();
        this.message = error == null ? null : error.getErrorMsg();
    }
}
