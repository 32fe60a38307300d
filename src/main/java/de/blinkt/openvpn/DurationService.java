/*
 * Started service that measures how long the VPN has been connected and sends the elapsed time as
 * a system-wide broadcast once per second. onCreate builds a main-looper Handler. onStartCommand
 * starts the timer only when it is not already running. The posted runnable reads startTime,
 * broadcasts the time since then, and posts itself again after 1000 ms. When VPNState reports it
 * is no longer connected, the service stops itself, and onDestroy clears the pending callback and
 * resets the fields.
 */
package de.blinkt.openvpn;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.brilelin.ovpn.core.VPNState;

/**
 * handler is created in onCreate, so startTimer must not run before onCreate.
 */
public class DurationService extends Service {
    public Runnable tickRunnable;
    public Handler handler;
    public long startTime = 0;
    public boolean running = false;

    public final void broadcastDuration(long durationMillis) {
        Intent intent = new Intent("de.blinkt.openvpn.DURATION_UPDATE");
        intent.putExtra("duration", durationMillis);
        intent.putExtra("formatted_duration", formatDuration(durationMillis));
        sendBroadcast(intent);
    }

    public static String formatDuration(long durationMillis) {
        // Hours are not wrapped at 24, and %02d is only a minimum width. For example, 3,725,000 ms
        // gives 1 h, 62 % 60 = 2 min, 3725 % 60 = 5 s, which formats as "01:02:05".
        return String.format("%02d:%02d:%02d", Long.valueOf(durationMillis / 3600000), Long.valueOf((durationMillis / 60000) % 60), Long.valueOf((durationMillis / 1000) % 60));
    }

    public final void startTimer() {
        this.running = true;
        this.startTime = System.currentTimeMillis();
        // Broadcasts the elapsed time every second while the VPN stays connected
        this.tickRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // stopTimer clears running, so a tick already queued does nothing once the timer
                // is stopped.
                if (DurationService.this.running) {
                    if (!VPNState.INSTANCE.isConnected()) {
                        // Returning without reposting ends the loop. stopSelf then leads to
                        // onDestroy, which calls stopTimer.
                        DurationService.this.stopSelf();
                        return;
                    }
                    DurationService.notifyDuration(DurationService.this, System.currentTimeMillis() - DurationService.getStartTime(DurationService.this));
                    DurationService.getHandler(DurationService.this).postDelayed(this, 1000L);
                }
            }
        };
        this.handler.post(this.tickRunnable);
    }

    public final void stopTimer() {
        this.running = false;
        Handler handler = this.handler;
        if (handler != null && this.tickRunnable != null) {
            handler.removeCallbacks(this.tickRunnable);
        }
        this.startTime = 0;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start command while the timer runs leaves startTime unchanged, so the elapsed
        // time keeps counting from the first start.
        if (!this.running) {
            startTimer();
            return START_STICKY;
        }
        return START_STICKY;
    }

    public static void notifyDuration(DurationService durationService, long durationMillis) {
        durationService.broadcastDuration(durationMillis);
    }

    public static Handler getHandler(DurationService durationService) {
        return durationService.handler;
    }

    public static boolean isRunning(DurationService durationService) {
        return durationService.running;
    }

    public static long getStartTime(DurationService durationService) {
        return durationService.startTime;
    }
}
