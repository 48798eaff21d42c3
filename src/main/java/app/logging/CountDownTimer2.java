package app.logging;

/**
 * A countdown run by TaskScheduler: every interval ms the remaining time goes down and onTick is called,
 * at 0 onFinish.
 */
public abstract class CountDownTimer2 {
    private final int taskId;
    private long remaining;
    private long interval;

    public CountDownTimer2(int taskId, long totalMillis, long interval) {
        this.taskId = taskId;
        this.remaining = totalMillis;
        this.interval = interval;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getRemaining() {
        return remaining;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void finish() {
        TaskScheduler.getInstance().cancel(taskId);
        onFinish();
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
