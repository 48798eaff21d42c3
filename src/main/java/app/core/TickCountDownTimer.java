package app.core;

import android.os.CountDownTimer;

/** The platform {@link CountDownTimer} under the name the payment dialogs use. */
public abstract class TickCountDownTimer extends CountDownTimer {

    public TickCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
