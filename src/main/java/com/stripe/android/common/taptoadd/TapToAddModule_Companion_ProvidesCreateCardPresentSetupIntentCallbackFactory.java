/*
 * Dagger factory for a CreateCardPresentSetupIntentCallback, chosen by a payment element callback
 * identifier string. Each get() reads the current identifier and passes it to the module
 * companion's providesCreateCardPresentSetupIntentCallback. The result is returned as it comes,
 * without passing through Preconditions.try__2.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.CreateCardPresentSetupIntentCallback;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory implements Factory<CreateCardPresentSetupIntentCallback> {
  // Read again on every get(), so each callback is built from the identifier the provider gives at
  // that moment.
  private final Provider<String> paymentElementCallbackIdentifierProvider;

  public TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory(
      Provider<String> paymentElementCallbackIdentifierProvider) {
    this.paymentElementCallbackIdentifierProvider = paymentElementCallbackIdentifierProvider;
  }

  @Override
  public CreateCardPresentSetupIntentCallback get() {
    return providesCreateCardPresentSetupIntentCallback(paymentElementCallbackIdentifierProvider.get());
  }

  public static TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory create(
      javax.inject.Provider<String> paymentElementCallbackIdentifierProvider) {
    // Adapts a javax.inject provider with Providers.for_ before it reaches the constructor.
    return new TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory(Providers.for_(paymentElementCallbackIdentifierProvider));
  }

  public static TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory create(
      Provider<String> paymentElementCallbackIdentifierProvider) {
    return new TapToAddModule_Companion_ProvidesCreateCardPresentSetupIntentCallbackFactory(paymentElementCallbackIdentifierProvider);
  }

  public static CreateCardPresentSetupIntentCallback providesCreateCardPresentSetupIntentCallback(
      String paymentElementCallbackIdentifier) {
    // Can be called without a factory instance; it does the same work as get() but takes the
    // identifier directly.
    return TapToAddModule.Companion.providesCreateCardPresentSetupIntentCallback(paymentElementCallbackIdentifier);
  }
}
