/*
 * Supplies Dagger with a Function0<String> for the publishable key, built from
 * IntentConfirmationChallengeArgs. Each get() pulls the args from the stored provider and hands
 * them to the module companion's providePublishableKey. That result passes through
 * Preconditions.try__2 before it is returned.
 */
package com.stripe.android.challenge.confirmation.di;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory implements Factory<Function0<String>> {
  // Read again on every get(); the factory keeps no args of its own, so each call builds from
  // whatever the provider gives at that moment.
  private final Provider<IntentConfirmationChallengeArgs> argsProvider;

  public IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory(
      Provider<IntentConfirmationChallengeArgs> argsProvider) {
    this.argsProvider = argsProvider;
  }

  @Override
  public Function0<String> get() {
    return providePublishableKey(argsProvider.get());
  }

  public static IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory create(
      javax.inject.Provider<IntentConfirmationChallengeArgs> argsProvider) {
    // Accepts a javax.inject provider and adapts it with Providers.for_, so the constructor and
    // field only ever hold a dagger.internal.Provider.
    return new IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory(Providers.for_(argsProvider));
  }

  public static IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory create(
      Provider<IntentConfirmationChallengeArgs> argsProvider) {
    return new IntentConfirmationChallengeModule_Companion_ProvidePublishableKeyFactory(argsProvider);
  }

  public static Function0<String> providePublishableKey(IntentConfirmationChallengeArgs args) {
    return Preconditions.try__2(IntentConfirmationChallengeModule.Companion.providePublishableKey(args));
  }
}
