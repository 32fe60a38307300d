/*
 * Supplies Dagger with a Function0<Boolean> built by LinkControllerModule.Companion.isLiveMode
 * from a PaymentConfiguration provider. The factory keeps the provider and hands it over
 * unresolved on each get(). The create overloads accept either Dagger's or javax's provider type.
 */
package com.stripe.android.link.injection;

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
public final class LinkControllerModule_Companion_IsLiveModeFactory implements Factory<Function0<Boolean>> {
  private final Provider<PaymentConfiguration> paymentConfigurationProvider;

  public LinkControllerModule_Companion_IsLiveModeFactory(
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  @Override
  public Function0<Boolean> get() {
    // Passes the provider itself, not a resolved PaymentConfiguration, so reading the
    // configuration is left to the module's function.
    return isLiveMode(paymentConfigurationProvider);
  }

  public static LinkControllerModule_Companion_IsLiveModeFactory create(
      Provider<PaymentConfiguration> paymentConfigurationProvider) {
    return new LinkControllerModule_Companion_IsLiveModeFactory(paymentConfigurationProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider so both provider types build the
   * same factory.
   */
  public static LinkControllerModule_Companion_IsLiveModeFactory create(
      javax.inject.Provider<PaymentConfiguration> paymentConfigurationProvider) {
    return new LinkControllerModule_Companion_IsLiveModeFactory(Providers.asDaggerProvider(paymentConfigurationProvider));
  }

  public static Function0<Boolean> isLiveMode(
      javax.inject.Provider<PaymentConfiguration> paymentConfigurationProvider) {
    // checkNotNullFromComponent throws a NullPointerException if the module method returns null,
    // so get() never yields null.
    return Preconditions.checkNotNullFromComponent(LinkControllerModule.Companion.isLiveMode(paymentConfigurationProvider));
  }
}
