/*
 * Builds a CupertinoSwitch from an attribute set and checks that it takes its checked state,
 * width, both colours and animation duration from it. Given only a 100px width, its height comes
 * out as 45, and the track starts in the on colour. It then checks that a click flips the state
 * and reports it to the listener, and that setChecked still takes effect after a drag the parent
 * cancels.
 */
package com.evlavia.internetaccess.views

import android.graphics.Color
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CupertinoSwitchTest {
    @Test
    fun readsItsAttributesAndFlipsOnTap() {
        // Sizes are given in px, so they do not depend on the screen density.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.checked, "true")
            .addAttribute(com.evlavia.internetaccess.R.attr.switchWidth, "100px")
            .addAttribute(com.evlavia.internetaccess.R.attr.switchColorOn, "#ff0000")
            .addAttribute(com.evlavia.internetaccess.R.attr.switchColorOff, "#0000ff")
            .addAttribute(com.evlavia.internetaccess.R.attr.switchAnimDuration, "50")
            .build()
        val view = CupertinoSwitch(RuntimeEnvironment.getApplication(), attrs)
        assertTrue(view.isChecked)
        assertEquals(100, view.width)
        assertEquals(45, view.height)
        assertEquals(Color.RED, view.colorOn)
        assertEquals(Color.BLUE, view.colorOff)
        assertEquals(50, view.animDuration)
        assertEquals(Color.RED, view.trackColor)

        val states = mutableListOf<Boolean>()
        view.setOnStateChangeListener { _, state -> states += state }
        view.performClick()
        assertFalse(view.isChecked)
        // One click gives exactly one listener call, carrying the new state false.
        assertEquals(listOf(false), states)

        // A drag that the parent takes over (cancelled) leaves the switch following setChecked.
        val dragX = 10f + 2 * view.touchSlop
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to dragX, MotionEvent.ACTION_CANCEL to dragX)) {
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        view.isChecked = true
        assertTrue(view.isChecked)
    }
}
