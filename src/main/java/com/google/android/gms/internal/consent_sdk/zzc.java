/*
 * Delivers a named event with a JSON payload to a chain of zzd listeners in array order, and stops
 * at the first listener that reports the event handled. Each listener's zzb runs on the executor
 * returned by its zza, and run waits for that answer before it moves to the next listener.
 */
package com.google.android.gms.internal.consent_sdk;

import android.text.TextUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzc implements Runnable {
    public final String final_;
    public final String default_;
    public final zzd[] extends_;

    public zzc(String eventName, String payloadJson, zzd[] listeners) {
        this.final_ = eventName;
        this.default_ = payloadJson;
        this.extends_ = listeners;
    }

    @Override
    public final void run() {
        String rawName = final_;
        if (TextUtils.isEmpty(rawName)) return;

        String payload = default_;
        // Listeners always see the lower-cased name, and every listener gets the same JSONObject
        // instance.
        String name = rawName.toLowerCase();

        JSONObject json;
        if (TextUtils.isEmpty(payload)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(payload);
            } catch (JSONException e) {
                // Malformed JSON ends the run silently, so no listener is called.
                return;
            }
        }

        zzd[] listeners = this.extends_;
        json.toString();
        // Offer the event to each listener in turn until one reports it as handled
        for (int i = 0; i < listeners.length; i++) {
            zzd listener = listeners[i];
            FutureTask<Object> futureTask = new FutureTask<>(() -> listener.zzb(name, json));
            listener.zza().execute(futureTask);
            try {
                // A true result stops the chain. A false result or an exception from the listener
                // moves on to the next one.
                if ((Boolean) futureTask.get()) break;
            } catch (ExecutionException e) {
                e.getCause();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and skips the remaining listeners.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
