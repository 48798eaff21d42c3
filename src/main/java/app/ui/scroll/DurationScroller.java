/*
 * Scroller whose scrolls always last scrollDuration milliseconds, which is 1000 unless changed
 * with setScrollDuration.
 */
package app.ui.scroll;

import android.content.Context;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    public int scrollDuration = 1000; //滚动speed scroll duration

    public void setScrollDuration(int scrollDuration){
        this.scrollDuration = scrollDuration;
    }


    public DurationScroller(Context context) {
        super(context);
    }

    /**
     * Both overloads discard any requested duration, so a caller asking for 250 ms still gets
     * scrollDuration. Set it before startScroll runs.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
