/*
 * Provides one app-wide ThreadPoolExecutor through a lazily created singleton. Callers submit work
 * with execute, which silently skips null tasks.
 */
package app.device.util;

import android.annotation.SuppressLint;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public ThreadPoolExecutor executor;
    //Hold形式的单例模式。实现延迟加载和保证线程安全
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

        public static ThreadPoolManager getInstance() {
            return INSTANCE;
        }
    }

    public ThreadPoolManager() {
        if (executor == null) {
            executor = createExecutor();
        }
    }

    public static ThreadPoolManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public final ThreadPoolExecutor createExecutor() {
        // CPU 请求2-4个核心线程之间
        int corePoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        // Because the queue is unbounded, extra tasks wait in it instead of starting threads
        // beyond corePoolSize. AbortPolicy throws RejectedExecutionException once the executor is
        // shut down, and the 5-minute idle limit applies only to threads above the core count.
        return new ThreadPoolExecutor(
                corePoolSize,  // 核心线程数
                Math.max(3, corePoolSize),     // 非核心最大线程数
                5,  // 线程没有任务时的最大空闲时间
                TimeUnit.MINUTES,   // 线程没有任务时的最大空闲时单位
                new LinkedBlockingDeque<>(),    // 任务的缓存队列
                Executors.defaultThreadFactory(),   // 给线程设置名称
                new ThreadPoolExecutor.AbortPolicy());     // 当任务无法执行时的处理策略
    }

    public void execute(Runnable runnable) {
        if (null != runnable) {
            executor.execute(runnable);
        }
    }
}
