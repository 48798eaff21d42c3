/*
 * Runs a linked list of processing steps in order, each step passing its result to the next, and
 * moves each step onto the thread its type asks for. Steps are linked with then, and start walks
 * back to the head before running, so start can be called on any link.
 */
package downloader.util;

import java.lang.ref.SoftReference;

import sdk.ad.download.core.AppPaths;
import sdk.ad.download.core.HandlerProvider;

public class ChainedTask<P, R> implements Runnable {

    /**
     * Held softly, so a collected processor ends the chain at that step and the later steps never
     * run.
     */
    public SoftReference<Processor<P, R>> processor;


    public int type; // 0：交给 Handler 执行；1、2：交给线程池执行

    public ChainedTask<?, P> prev;

    public ChainedTask<R, ?> next;

    public P input;

    public R result;


    public ChainedTask(int type, Processor<P, R> process, P input) {
        this.type = type;
        this.processor = new SoftReference(process);
        this.input = input;
    }

    /**
     * 构建任务
     */
    public static <I, O> ChainedTask<I, O> create(Processor<I, O> process, I input) {
        // Type 2, so a head started on the main thread moves to the download pool.
        return new ChainedTask<>(2, process, input);
    }

    @Override
    public void run() {
        // 当前线程与类型不符时重新派发
        if ((type == 0 && !ThreadUtils.isMainThread())) {
            HandlerProvider.getInstance().getHandler().post(this);
            return;
        } else if ((type == 1 && ThreadUtils.isMainThread())
                || (type == 2 && ThreadUtils.isMainThread())) {
            if (type == 1) {
                AppPaths.getInstance().executeIo(this);
            }else {
                AppPaths.getInstance().executeDownload(this);
            }

            return;
        }

        // An explicit input wins; only a null input takes the previous step's result.
        if (input == null && prev != null) {
            input = prev.getResult();
        }

        Processor<P, R> m = processor.get();
        if (m == null)
            return;

        result = m.process(input);

        if (next != null) {
            // Called directly on this thread; the next step's own run re-dispatches it if its type
            // needs another thread.
            next.run();
        }
    }

    public final R getResult() {
        return result;
    }

    public <NR> ChainedTask<R, NR> then(int type, Processor<R, NR> next) {
        ChainedTask<R, NR> t = new ChainedTask<>(type, next, null);

        // Replaces any earlier successor, so each step keeps one next.
        this.next = t;

        t.prev = this;

        return t;
    }


    /**
     * 默认使用类型 0
     */
    public <NR> ChainedTask<R, NR> then(Processor<R, NR> next) {
        return then(0, next);
    }

    public void start() {
        if (prev != null) {
            prev.start();
        } else {
            run();
        }
    }


    public interface Processor<INPUT, RESULT> {
        RESULT process(INPUT input);
    }


}
