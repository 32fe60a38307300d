/*
 * App set ID client that tries zzp first and falls back to the client from zzl.case_ for certain
 * failures. getAppSetIdInfo chains on the first Task, maps some error codes to plain exceptions
 * with readable messages, and passes every other outcome through unchanged.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzr implements AppSetIdClient {
    public final AppSetIdClient for_;
    public final AppSetIdClient new_;

    public zzr(Context context) {
        GoogleApiAvailabilityLight light = GoogleApiAvailabilityLight.getInstance();
        this.for_ = new zzp(context, light);
        this.new_ = zzl.case_(context);
    }

    @Override
    public final Task getAppSetIdInfo() {
        AppSetIdClient appSetIdClient = this.for_;
        // The check runs only when neither native_ nor while_ holds for the finished task;
        // exceptions that are not ApiException pass through as they are.
        return appSetIdClient.getAppSetIdInfo().continueWithTask((task) -> {
            if (!task.native_() && !task.while_()) {
                Exception e = task.getException();
                if (e instanceof ApiException) {
                    int statusCode = ((ApiException) e).getStatusCode();
                    // These status codes are served by the second client instead
                    if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                        return this.new_.getAppSetIdInfo();
                    }
                    // Codes 43000 and 15 are replaced by a plain Exception, so callers get the
                    // message but lose the status code; for example, a code-15 failure ends as the
                    // timeout message.
                    if (statusCode == 43000) {
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                    if (statusCode == 15) {
                        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                }
            }
            return task;
        });
    }
}
