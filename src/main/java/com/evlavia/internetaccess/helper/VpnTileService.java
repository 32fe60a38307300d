/*
 * Provides a Quick Settings tile that opens MainActivity when tapped and whose state can be set
 * from elsewhere in the app. The service keeps the most recent Tile in a static field, refreshed
 * in onStartListening and onTileAdded. This lets the static updateTile change the state without
 * holding a service instance.
 */
package com.evlavia.internetaccess.helper;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.evlavia.internetaccess.MainActivity;

public class VpnTileService extends TileService
{
    /**
     * Null until the system has supplied a tile at least once; it is shared by every caller of
     * updateTile.
     */
    private static Tile tile;

    private void openApp()
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int flags;

        // From Android 12 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else
        {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);

        try
        {
            // From Android 14, the activity is launched through the PendingIntent and the panel
            // collapses. Earlier versions start it directly, after asking the user to unlock if
            // the device is locked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            {
                startActivityAndCollapse(pendingIntent);
            } else
            {
                unlockAndRun(() -> {
                    try
                    {
                        startActivity(intent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void updateTile(int state)
    {
        // Calls made before any tile has been obtained do nothing.
        if (tile != null)
        {
            tile.setState(state);
            tile.updateTile();
        }
    }

    @Override
    public void onClick()
    {
        super.onClick();
        openApp();
    }

    @Override
    public void onStartListening()
    {
        super.onStartListening();
        tile = getQsTile();
    }

    @Override
    public void onTileAdded()
    {
        super.onTileAdded();
        tile = getQsTile();
        // A newly added tile starts in the inactive state.
        updateTile(Tile.STATE_INACTIVE);
    }
}
