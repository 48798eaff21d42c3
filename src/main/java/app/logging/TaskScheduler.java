package app.logging;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

/**
 * 轻量级任务调度器，用于管理循环计时器任务。
 * <p>职责：统一接收计时任务并按固定间隔调度，支持取消。</p>
 *
 * <p>Lightweight task scheduler for managing timer tasks.
 * Responsibility: Receive timer tasks and schedule them at fixed intervals, supporting cancellation.</p>
 */
public class TaskScheduler {
    /**
     * 调度器单例。
     * 懒加载实现，确保线程安全。
     * <p>
     * Scheduler singleton. Implements lazy loading for thread safety.
     */
    public static TaskScheduler getInstance() {
        return SchedulerHolder.getInstance();
    }

    /**
     * 懒加载调度器
     */
    public static class SchedulerHolder {
        public static final TaskScheduler instance = new TaskScheduler();
        public static TaskScheduler getInstance() {
            return instance;
        }
    }

    /**
     * 存储任务ID和对应的Timer的映射。
     * <p>
     * Maps task IDs to their corresponding Timer instances.
     */
    public final SparseArray<CountDownTimer2> tasks = new SparseArray<>();

    /**
     * 用于周期性执行任务的处理器，运行在主线程的 Looper 上。
     * <p>
     * Handler for executing tasks periodically, running on the main thread's Looper.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CountDownTimer2 task = tasks.get(msg.what);
            if (task != null) {
                long remaining = task.getRemaining() - task.getInterval();
                task.setRemaining(remaining);
                if (remaining <= 0) {
                    task.finish();
                } else {
                    handler.sendEmptyMessageDelayed(task.getTaskId(), task.getInterval());
                    task.onTick(remaining);
                }
            }
        }
    };

    /**
     * 调度一个新任务。
     * 任务将按指定间隔重复执行。
     * <p>
     * Schedules a new task. The task will be executed repeatedly at the specified interval.
     *
     * @param task 要调度的任务。
     *             Task to schedule.
     */
    public void schedule(CountDownTimer2 task) {
        tasks.put(task.getTaskId(), task);
        handler.sendEmptyMessageDelayed(task.getTaskId(), task.getInterval());
    }

    /**
     * 通过任务ID取消一个正在运行的任务。
     * <p>
     * Cancels a running task by its ID.
     *
     * @param taskId 要取消的任务ID。
     *               ID of the task to cancel.
     */
    public void cancel(int taskId) {
        tasks.remove(taskId);
        handler.removeMessages(taskId);
    }
}
