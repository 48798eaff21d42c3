package paysdk.core.pay.vip.util;

import app.logging.CountDownTimer2;

/** The TaskScheduler countdown (CountDownTimer2) under the name the retention dialog uses. */
public abstract class PeriodicTask extends CountDownTimer2 {
    public PeriodicTask(int taskId, long totalMillis, long interval) {
        super(taskId, totalMillis, interval);
    }
}
