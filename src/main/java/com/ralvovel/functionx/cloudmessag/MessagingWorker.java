/*
 * WorkManager worker whose doWork returns success at once, without reading input data or doing any
 * work.
 */
package com.ralvovel.functionx.cloudmessag;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MessagingWorker extends Worker {

    public MessagingWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // Returning success tells WorkManager the work is finished, so it is not retried.
        return Result.success();
    }
}
