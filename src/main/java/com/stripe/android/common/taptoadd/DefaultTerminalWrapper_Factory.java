/*
 * Dagger factory that builds a new DefaultTerminalWrapper, with no arguments, on every get().
 * create() hands out one shared factory instance.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultTerminalWrapper_Factory implements Factory<DefaultTerminalWrapper> {
  @Override
  public DefaultTerminalWrapper get() {
    return newInstance();
  }

  public static DefaultTerminalWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultTerminalWrapper newInstance() {
    return new DefaultTerminalWrapper();
  }

  public static final class InstanceHolder {
    /**
     * Kept in a nested holder class, so the single factory instance is made when the holder is
     * first used.
     */
    static final DefaultTerminalWrapper_Factory INSTANCE = new DefaultTerminalWrapper_Factory();

    private InstanceHolder() {}
  }
}
