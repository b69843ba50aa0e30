package com.vallelio.moamaochistan.Utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors for work that must stay off the main thread.
 */
public class AppExecutors {
    private static final Object LOCK = new Object();
    private static AppExecutors sInstance;

    private final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor());
                }
            }
        }
        return sInstance;
    }

    /**
     * One background thread, so database writes run one after another in the order queued.
     */
    public Executor getDiskIO() {
        return diskIO;
    }
}
