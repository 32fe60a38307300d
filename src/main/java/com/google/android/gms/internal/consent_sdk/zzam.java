/*
 * Passes consent choices to FirebaseAnalytics through reflection and reads the application's
 * meta-data, caching each looked-up object in its own AtomicReference. case_ must succeed before
 * try__2, because try__2 converts names with the valueOf methods and calls the setConsent method
 * that case_ stores. new_ must run before for_, which only reads the Bundle that new_ loads.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class zzam {
    /**
     * Holds the FirebaseAnalytics instance on which setConsent is invoked.
     */
    public final AtomicReference for_;
    public final AtomicReference new_;
    public final AtomicReference try__2;
    public final AtomicReference case_;
    public final AtomicReference else_;
    public final AtomicReference goto_;
    private final Context zza;

    public zzam(final Application application) {
        super();
        this.for_ = new AtomicReference();
        this.new_ = new AtomicReference();
        this.try__2 = new AtomicReference();
        this.case_ = new AtomicReference();
        this.else_ = new AtomicReference();
        this.goto_ = new AtomicReference();
        this.zza = application.getApplicationContext();

    }

    /**
     * Looks up FirebaseAnalytics through reflection once and caches whether it is available.
     */
    public final boolean case_() {
        // After the first completed lookup, the cached result is returned without retrying,
        // whether it was true or false.
        if (this.goto_.get() != null) {
            return ((Boolean) this.goto_.get()).booleanValue();
        } else {
            Context context = this.zza;
            if (context == null) {
                this.goto_.set(Boolean.valueOf(false));
                return false;
            } else {
                try {
                    Method getInstance = FirebaseAnalytics.class.getDeclaredMethod("getInstance", new Class[]{Context.class});
                    this.for_.set(getInstance.invoke((Object) null, new Object[]{context}));
                    Method setConsent = FirebaseAnalytics.class.getDeclaredMethod("setConsent", new Class[]{Map.class});
                    this.new_.set(setConsent);
                    FirebaseAnalytics.ConsentStatus status = FirebaseAnalytics.ConsentStatus.GRANTED;
                    FirebaseAnalytics.ConsentType type = FirebaseAnalytics.ConsentType.AD_STORAGE;
                    Method statusValueOf = FirebaseAnalytics.ConsentStatus.class.getDeclaredMethod("valueOf", new Class[]{String.class});
                    Method typeValueOf = FirebaseAnalytics.ConsentType.class.getDeclaredMethod("valueOf", new Class[]{String.class});
                    this.try__2.set(statusValueOf);
                    this.case_.set(typeValueOf);
                } catch (Exception e) {
                    // A reflection failure, such as a method that is not found or an exception
                    // thrown by getInstance, caches false.
                    this.goto_.set(Boolean.valueOf(false));
                    return false;
                }

                this.goto_.set(Boolean.valueOf(true));
                return true;
            }
        }
    }

    /**
     * Returns the Boolean or String value of the given application meta-data key, else null.
     */
    public final Object for_(String key) {
        if (this.else_.get() != null) {
            // Returns null when new_ has not loaded a Bundle, when the key is absent, or when the
            // value has another type; for example, an integer meta-data value yields null.
            Object value = ((Bundle) this.else_.get()).get(key);
            if (value != null) {
                if (value instanceof Boolean) {
                    return (Boolean) value;
                }

                if (value instanceof String) {
                    return (String) value;
                }
            }
        }

        return null;
    }

    /**
     * Loads the application's meta-data once.
     */
    public final void new_(final Context context) {
        // If the app declares no meta-data the Bundle is null, so else_ stays null and the next
        // call tries again. A swallowed NameNotFoundException or NullPointerException has the same
        // effect.
        if (this.else_.get() == null) {
            try {
                else_.set(Wrappers.packageManager(context)
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData);
            } catch (NullPointerException e) {
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

    }

    /**
     * Passes the given consent type and status names to FirebaseAnalytics; unknown names are skipped.
     */
    public final void try__2(Map conSet) {
        "Update Firebase: ".concat(conSet.toString());
        Map consents = new HashMap();
        Iterator iterator = conSet.keySet().iterator();

        while(iterator.hasNext()) {
            Object[] statusArgs = new Object[1];
            Object[] typeArgs = new Object[1];
            // Keys are ConsentType constant names and values are ConsentStatus names; for example,
            // the key AD_STORAGE with the value GRANTED becomes ConsentType.AD_STORAGE mapped to
            // ConsentStatus.GRANTED.
            String key = (String) (typeArgs[0] = (String) iterator.next());

            try {
                // An unknown name, a value that is not a String, or a valueOf method that case_
                // has not yet stored throws here, and only that entry is skipped.
                Enum type = (Enum) ((Method) this.case_.get()).invoke((Object) null, typeArgs);
                Method statusValueOf = (Method) this.try__2.get();
                statusArgs[0] = conSet.get(key);
                consents.put(type, (Enum) statusValueOf.invoke((Object) null, statusArgs));
            } catch (Exception e) {
            }
        }

        // setConsent is invoked only if case_ stored it and at least one entry was converted, so
        // an empty or wholly unknown map sends nothing; a failure of the call itself is swallowed.
        if (this.new_.get() != null && !consents.isEmpty()) {
            try {
                ((Method)this.new_.get()).invoke(this.for_.get(), consents);
            } catch (Exception e) {
            }
        }

    }
}
