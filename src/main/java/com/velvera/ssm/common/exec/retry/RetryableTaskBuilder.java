/*
 * Fluent builder that gathers retry settings and hands them to a RetryableTask, which reruns a
 * task on the listed exceptions.
 */
package com.velvera.ssm.common.exec.retry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RetryableTaskBuilder {
    private final List<Class<? extends Throwable>> retryableExceptions = new ArrayList<>();
    /**
     * With the default of one attempt, the task runs once and never retries, whatever exceptions
     * are listed.
     */
    private int retryAttempt = 1;
    /**
     * RetryableTask indexes this by attempt and reuses the last entry once attempts outnumber
     * entries.
     */
    private long[] sleepTimes = {0};

    public RetryableTaskBuilder addRetryableException(Class<? extends Throwable> exceptionClass) {
        retryableExceptions.add(exceptionClass);
        return this;
    }

    /**
     * Total calls, including the first, e.g. 3 allows up to two retries.
     */
    public RetryableTaskBuilder setRetryAttempt(int retryAttempt) {
        this.retryAttempt = retryAttempt;
        return this;
    }

    public RetryableTaskBuilder setSleepTimes(long[] sleepTimes) {
        this.sleepTimes = sleepTimes;
        return this;
    }

    public <T> RetryableTask<T> build(Callable<T> task) {
        // Passes the builder's own list and array, so builder calls made after build change tasks
        // already built.
        return new RetryableTask<>(task, retryableExceptions, retryAttempt, sleepTimes);
    }
}
