/*
 * Callback interface that receives one delay value, passed as a long.
 */
package com.velmeza.v2ray.interfaces;

public interface LatencyDelayListener {

    void onLatencyDelay(long delay);
}
