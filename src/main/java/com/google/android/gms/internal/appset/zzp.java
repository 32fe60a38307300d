/*
 * GoogleApi client that asks Play services for the app set ID: getAppSetIdInfo first checks the
 * installed Play services version, then queues a zzm remote call through doRead, whose callback
 * completes the returned Task.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzp extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    public static final Api.ClientKey new_;
    public static final Api.AbstractClientBuilder try__2;
    public static final Api case_;
    private final Context zzd;
    public final GoogleApiAvailabilityLight for_;

    static {
        // The key and builder are bundled into one static Api named AppSet.API, which every
        // instance passes to GoogleApi.
        Api.ClientKey clientKey = new Api.ClientKey();
        new_ = clientKey;
        zzn clientBuilder = new zzn();
        try__2 = clientBuilder;
        case_ = new Api("AppSet.API", try__2, new_);
    }

    public zzp(Context context, GoogleApiAvailabilityLight googleApiAvailability) {
        super(context, case_, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.zzd = context;
        this.for_ = googleApiAvailability;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Requires Play services 212800000 or newer
        if (for_.isGooglePlayServicesAvailable(zzd, 212800000) != 0) {
            // Any result other than 0 fails the Task at once with status 17, which zzr answers by
            // trying its second client.
            return Tasks.forException(new ApiException(new Status(17)));
        }
        TaskApiCall.Builder builder = TaskApiCall.builder();
        zzm appSetIdRemoteCall = new zzm(this);
        // The call requires the feature set in zze.for_, does not try to install missing features,
        // and is tagged with method key 27601.
        return doRead(builder.setFeatures(com.google.android.gms.appset.zze.for_).run(appSetIdRemoteCall).setAutoResolveMissingFeatures(false).setMethodKey(27601).build());
    }
}
