/*
 * Gives Dagger the Function0<Boolean> that PaymentSheetLauncherModule.Companion.isLiveMode derives
 * from a PaymentConfiguration provider. get() calls the static isLiveMode helper with the stored
 * provider, which callers can also use directly without a factory instance. The two create
 * overloads converge on one constructor by adapting javax providers first.
 */
package com.stripe.android.paymentsheet.injection;

import com.stripe.android.PaymentConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSheetLauncherModule_Companion_IsLiveModeFactory implements Factory<Function0<Boolean>> {
  private final Provider<PaymentConfiguration> paymentConfigurationProvider;

  public PaymentSheetLauncherModule_Companion_IsLiveModeFactory(
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  @Override
  public Function0<Boolean> get() {
    // Every call to get() asks the module again; this factory keeps no cached function between
    // calls.
    return isLiveMode(paymentConfigurationProvider);
  }

  public static PaymentSheetLauncherModule_Companion_IsLiveModeFactory create(
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    return new PaymentSheetLauncherModule_Companion_IsLiveModeFactory(paymentConfigurationProvider);
  }

  public static PaymentSheetLauncherModule_Companion_IsLiveModeFactory create(
      javax.inject.Provider<PaymentConfiguration> paymentConfigurationProvider) {
    // Providers.asDaggerProvider adapts the javax provider so the constructor only ever stores
    // Dagger's Provider type.
    return new PaymentSheetLauncherModule_Companion_IsLiveModeFactory(Providers.asDaggerProvider(paymentConfigurationProvider));
  }

  public static Function0<Boolean> isLiveMode(
      javax.inject.Provider<PaymentConfiguration> paymentConfigurationProvider) {
    // A null result from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromComponent(PaymentSheetLauncherModule.Companion.isLiveMode(paymentConfigurationProvider));
  }
}
