/*
 * Turns an activity and ConsentRequestParameters into a zzcl. It packs them, this object and
 * resolved debug settings into a zzp, then returns what zzp.for_ gives for it; a zzg from that
 * step propagates.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

final class zzn {
   public final Application for_;
   public final zzaq new_;

   public zzn(Application application, zzaq consentConfig) {
      this.for_ = application;
      this.new_ = consentConfig;
   }

   public static Application for_(zzn target) {
      return target.for_;
   }

   public static zzaq new_(zzn target) {
      return target.new_;
   }

   public final zzcl try__2(Activity activity, ConsentRequestParameters parameters) throws zzg {
      ConsentDebugSettings debugSettings = parameters.getConsentDebugSettings();
      // Requests without debug settings get a default one built from the stored Application, so
      // zzp never receives null here.
      if (debugSettings == null) {
         debugSettings = (new ConsentDebugSettings.Builder(this.for_)).build();
      }

      return zzp.for_(
         new zzp(this, activity, debugSettings, parameters, null)
      );
   }
}
