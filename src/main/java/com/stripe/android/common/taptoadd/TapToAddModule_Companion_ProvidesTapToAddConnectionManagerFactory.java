/*
 * Dagger factory that assembles a TapToAddConnectionManager from an IsStripeTerminalSdkAvailable
 * value, the TerminalWrapper, an ErrorReporter, a Context and a work CoroutineContext. get() reads
 * all five providers in parameter order and hands the values to the module companion's
 * providesTapToAddConnectionManager. It returns that result after Preconditions.try__2. The
 * connection manager is in turn one of the inputs to the collection handler factory, whose get()
 * asks its provider for one.
 */
package com.stripe.android.common.taptoadd;

import android.content.Context;

import com.stripe.android.payments.core.analytics.ErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory implements Factory<TapToAddConnectionManager> {
  private final Provider<IsStripeTerminalSdkAvailable> isStripeTerminalSdkAvailableProvider;

  private final Provider<TerminalWrapper> terminalWrapperProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  // The companion method names this parameter applicationContext, but this factory passes on
  // whatever Context the provider returns.
  private final Provider<Context> applicationContextProvider;

  // Handed on unchanged; this factory starts no work on this context itself.
  private final Provider<CoroutineContext> workContextProvider;

  public TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory(
      Provider<IsStripeTerminalSdkAvailable> isStripeTerminalSdkAvailableProvider,
      Provider<TerminalWrapper> terminalWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> applicationContextProvider, Provider<CoroutineContext> workContextProvider) {
    this.isStripeTerminalSdkAvailableProvider = isStripeTerminalSdkAvailableProvider;
    this.terminalWrapperProvider = terminalWrapperProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.workContextProvider = workContextProvider;
  }

  @Override
  public TapToAddConnectionManager get() {
    // Nothing is cached here, so each call asks every provider again. Whether callers share one
    // manager depends on how the providers and this factory are wired.
    return providesTapToAddConnectionManager(isStripeTerminalSdkAvailableProvider.get(), terminalWrapperProvider.get(), errorReporterProvider.get(), applicationContextProvider.get(), workContextProvider.get());
  }

  public static TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory create(
      javax.inject.Provider<IsStripeTerminalSdkAvailable> isStripeTerminalSdkAvailableProvider,
      javax.inject.Provider<TerminalWrapper> terminalWrapperProvider,
      javax.inject.Provider<ErrorReporter> errorReporterProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<CoroutineContext> workContextProvider) {
    // Wraps each javax.inject provider with Providers.for_, in the same order as the constructor
    // parameters.
    return new TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory(Providers.for_(isStripeTerminalSdkAvailableProvider), Providers.for_(terminalWrapperProvider), Providers.for_(errorReporterProvider), Providers.for_(applicationContextProvider), Providers.for_(workContextProvider));
  }

  public static TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory create(
      Provider<IsStripeTerminalSdkAvailable> isStripeTerminalSdkAvailableProvider,
      Provider<TerminalWrapper> terminalWrapperProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<Context> applicationContextProvider, Provider<CoroutineContext> workContextProvider) {
    return new TapToAddModule_Companion_ProvidesTapToAddConnectionManagerFactory(isStripeTerminalSdkAvailableProvider, terminalWrapperProvider, errorReporterProvider, applicationContextProvider, workContextProvider);
  }

  public static TapToAddConnectionManager providesTapToAddConnectionManager(
      IsStripeTerminalSdkAvailable isStripeTerminalSdkAvailable, TerminalWrapper terminalWrapper,
      ErrorReporter errorReporter, Context applicationContext, CoroutineContext workContext) {
    // Static entry point for callers that already hold the five values; it builds the same result
    // as get().
    return Preconditions.try__2(TapToAddModule.Companion.providesTapToAddConnectionManager(isStripeTerminalSdkAvailable, terminalWrapper, errorReporter, applicationContext, workContext));
  }
}
