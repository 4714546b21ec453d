/*
 * A thread factory with three naming schemes, chosen by the constructor that built it: numbered
 * disk-io threads, one fixed name with the runnable wrapped in TaskRunnable, or a prefix plus a
 * counter with the runnable wrapped in WorkerRunnable. kind records the choice, and newThread
 * casts delegate and name according to it.
 */
package app.threading;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import tasks.TaskRunnable;

import workers.WorkerRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object delegate;
    /**
     * Typed Serializable so it can hold either an AtomicInteger counter (kind 0) or a String
     * (kinds 1 and 2).
     */
    public final Serializable name;

    public NamedThreadFactory(MainHandlerProvider mainHandlerProvider) {
        kind = 0;
        delegate = mainHandlerProvider;
        name = new AtomicInteger(0);
    }

    public NamedThreadFactory(String name) {
        kind = 1;
        delegate = Executors.defaultThreadFactory();
        this.name = name;
    }

    public NamedThreadFactory(String name, AtomicLong nextThreadNumberSeed) {
        kind = 2;
        this.name = name;
        delegate = nextThreadNumberSeed;
    }

    @Override
    public final Thread newThread(Runnable r) {

        int kind = this.kind;
        Object delegate = this.delegate;
        Serializable name = this.name;
        switch (kind) {
            case 0:
                Thread thread = new Thread(r);
                // The counter starts at 0, so the first thread is arch_disk_io_0 and the next is
                // arch_disk_io_1.
                thread.setName("arch_disk_io_" + ((AtomicInteger) name).getAndIncrement());
                return thread;
            case 1:
                Thread thread2 = ((ThreadFactory) delegate).newThread(new TaskRunnable(r, 0));
                thread2.setName((String) name);
                return thread2;
            // Any kind other than 0 or 1 lands here. The AtomicLong is the same object the caller
            // passed in, so with a seed of 5 the first thread gets the name followed by 5, then 6.
            default:
                Thread thread3 = Executors.defaultThreadFactory().newThread(new WorkerRunnable(r));
                thread3.setName(((String) name) + ((AtomicLong) delegate).getAndIncrement());
                return thread3;
        }
    }
}
