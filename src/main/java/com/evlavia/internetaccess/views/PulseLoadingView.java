/*
 * Draws a spinning loader: a 120° primary arc with a faint wider glow, an 80° accent arc on the
 * opposite side, and a dot at the leading end. All of it sits on a circle whose radius grows and
 * shrinks. Two repeating animators feed shared fields. One turns rotationAngle through a full turn
 * every two seconds and requests redraws. The other swings pulseScale between 0.85 and 1.15
 * without redrawing, so the pulse shows only through the rotation's redraws. onDraw reads both
 * fields each frame. Both animators start at construction, stop on detach and restart on attach.
 */
package com.evlavia.internetaccess.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.evlavia.internetaccess.R;

public class PulseLoadingView extends View {

    private Paint arcPaint;
    private Paint glowPaint;
    private RectF arcRect;
    private ValueAnimator rotationAnimator;
    private ValueAnimator pulseAnimator;
    private float rotationAngle = 0f;
    /**
     * Radius multiplier; with BASE_RADIUS 40 the circle radius ranges from 34 to 46 pixels.
     */
    private float pulseScale = 1.0f;
    private static final float STROKE_WIDTH = 6f;
    private static final float BASE_RADIUS = 40f;

    public PulseLoadingView(Context context) {
        super(context);
        init();
    }

    public PulseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(STROKE_WIDTH);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        
        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        // Twice the main stroke width, so the glow shows 3 pixels on either side of the main arc
        // drawn over it.
        glowPaint.setStrokeWidth(STROKE_WIDTH * 2);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        
        arcRect = new RectF();
        
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotationAnimator.setDuration(2000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Linear timing keeps the spin at a steady 180° per second.
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addUpdateListener(animation -> {
            rotationAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        rotationAnimator.start();
        
        pulseAnimator = ValueAnimator.ofFloat(0.85f, 1.15f);
        pulseAnimator.setDuration(1500);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes the scale run 0.85→1.15 and back instead of jumping from 1.15 to 0.85.
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // No invalidate here: the rotation listener already redraws every frame, and the new scale
        // is picked up on the next one.
        pulseAnimator.addUpdateListener(animation -> {
            pulseScale = (float) animation.getAnimatedValue();
        });
        pulseAnimator.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only animators that are not running, so attaching after a detach resumes the
        // animation without restarting one that is already running.
        if (rotationAnimator != null && !rotationAnimator.isStarted()) {
            rotationAnimator.start();
        }
        if (pulseAnimator != null && !pulseAnimator.isStarted()) {
            pulseAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;
        
        float scaledRadius = BASE_RADIUS * pulseScale;
        // Bounds for the arcs; drawArc measures angles in degrees clockwise from the 3 o'clock
        // position.
        arcRect.set(centerX - scaledRadius, centerY - scaledRadius, 
                   centerX + scaledRadius, centerY + scaledRadius);
        
        int primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int accentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        
        // Draw glow arc first
        glowPaint.setColor(primaryColor);
        // setColor replaces the alpha as well, so each alpha is set after its colour.
        glowPaint.setAlpha(60);
        // Drawn before the main arc so the solid stroke covers its middle.
        canvas.drawArc(arcRect, rotationAngle, 120f, false, glowPaint);
        
        // Draw main arc with solid color
        arcPaint.setColor(primaryColor);
        arcPaint.setAlpha(255);
        canvas.drawArc(arcRect, rotationAngle, 120f, false, arcPaint);
        
        // Draw second arc with accent color
        arcPaint.setColor(accentColor);
        arcPaint.setAlpha(200);
        // The 180° offset keeps the accent arc on the opposite side of the circle from the main
        // arc.
        canvas.drawArc(arcRect, rotationAngle + 180, 80f, false, arcPaint);
        
        // Draw a small dot at the end of the arc
        double endAngleRad = (float) Math.toRadians(rotationAngle + 120);
        // Places the dot where the main arc ends, at rotationAngle + 120°. Because y grows
        // downwards, cos and sin follow the same clockwise direction as drawArc. Example: angle 0
        // and radius 40 put the dot at (42, about 96.6) in the 124-pixel view.
        float dotX = centerX + (float) Math.cos(endAngleRad) * scaledRadius;
        float dotY = centerY + scaledRadius * (float) Math.sin(endAngleRad);
        Paint dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(primaryColor);
        // The dot radius is 9 pixels, filled with the paint's default style.
        canvas.drawCircle(dotX, dotY, STROKE_WIDTH * 1.5f, dotPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed 124-pixel square regardless of specs. With the centre at 62, the widest circle
        // (46) plus half the glow stroke (6) reaches 52, and the end dot reaches 55.
        int size = 124;
        setMeasuredDimension(size, size);
    }
}
