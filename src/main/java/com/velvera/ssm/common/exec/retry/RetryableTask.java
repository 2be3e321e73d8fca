package com.velvera.ssm.common.exec.retry;

import com.velvera.ssm.common.ThreadUtil;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Calls a task up to retryAttempt times while it fails with a retryable exception, sleeping
 * sleepTimes[i] (the last one once they run out) before the next attempt.
 */
public class RetryableTask<T> implements Callable<T> {
    private final Callable<T> task;
    private final List<Class<? extends Throwable>> retryableExceptions;
    private final int retryAttempt;
    private final long[] sleepTimes;

    RetryableTask(Callable<T> task, List<Class<? extends Throwable>> retryableExceptions, int retryAttempt,
            long[] sleepTimes) {
        this.task = task;
        this.retryableExceptions = retryableExceptions;
        this.retryAttempt = retryAttempt;
        this.sleepTimes = sleepTimes;
    }

    @Override
    public T call() throws Exception {
        // attempt counts calls from 1, so a retryAttempt of 1 or less means one call and no retry.
        for (int attempt = 1; ; attempt++) {
            try {
                return task.call();
            } catch (Exception e) {
                // A non-retryable exception is rethrown at once, even when attempts are left.
                if (attempt >= retryAttempt || retryableExceptions.stream().noneMatch(c -> c.isInstance(e))) {
                    throw e;
                }
                // After attempt n it sleeps sleepTimes[n-1] and then reuses the last entry. With
                // {100, 500} and 4 attempts, the sleeps are 100, 500, 500. sleepTimes must not be
                // empty.
                ThreadUtil.sleep(sleepTimes[Math.min(attempt, sleepTimes.length) - 1]);
            }
        }
    }
}
