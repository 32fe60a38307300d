/*
 * Checks under Robolectric that clicking VpnTileService leaves an activity PendingIntent for
 * MainActivity, whose saved intent must carry both NEW_TASK and CLEAR_TOP.
 */
package com.evlavia.internetaccess.helper

import android.app.PendingIntent
import android.content.Intent
import com.evlavia.internetaccess.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VpnTileServiceTest {
    @Test
    fun tappingTheTileOpensTheApp() {
        Robolectric.setupService(VpnTileService::class.java).onClick()

        // On this Android version the tile hands the system an activity PendingIntent to open.
        val app = RuntimeEnvironment.getApplication()
        // With FLAG_NO_CREATE, getActivity returns only a PendingIntent that the tile already made
        // for this intent and never creates a new one.
        val opened = PendingIntent.getActivity(app, 0, Intent(app, MainActivity::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        val intent = shadowOf(opened).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
    }
}
