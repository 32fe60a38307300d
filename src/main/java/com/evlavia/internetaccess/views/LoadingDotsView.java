/*
 * Draws five dots in a row that bob up and down in a travelling wave with a soft glow, at a fixed
 * 228 by 108 pixels. One repeating animator drives a value from 0 to 1. Its listener turns that
 * value into a vertical offset and a scale per dot in dotY and dotScale, then requests a redraw.
 * onDraw reads those arrays to place, size and shade each dot. The animator starts at
 * construction, is cancelled on detach and is restarted on attach.
 */
package com.evlavia.internetaccess.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.evlavia.internetaccess.R;

public class LoadingDotsView extends View {

    private static final int DOT_COUNT = 5;
    private static final float DOT_RADIUS = 14f;
    private static final float DOT_SPACING = 50f;
    private static final float BOUNCE_HEIGHT = 40f;
    
    private Paint paint;
    private Paint glowPaint;
    /**
     * Vertical offset per dot in pixels, from -40 to 40; a positive value moves the dot up because
     * onDraw subtracts it from the centre line.
     */
    private float[] dotY;
    /**
     * Radius multiplier per dot, 0.7 at the centre line up to 1.2 at the top or bottom of a
     * bounce.
     */
    private float[] dotScale;
    private ValueAnimator animator;

    public LoadingDotsView(Context context) {
        super(context);
        init();
    }

    public LoadingDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        
        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        
        dotY = new float[DOT_COUNT];
        dotScale = new float[DOT_COUNT];
        
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            for (int i = 0; i < DOT_COUNT; i++) {
                // Each dot lags the previous one by 0.15 of a cycle, which gives the wave.
                // Example: value 0.5 and i 2 give offset 0.8 and angle 1.6π, whose sine is about
                // -0.95, so dotY is about -38 (below centre) and the scale is about 1.18.
                float offset = (value + i * 0.15f) % 1f;
                double angle = offset * Math.PI * 2;
                dotY[i] = (float) (Math.sin(angle) * BOUNCE_HEIGHT);
                dotScale[i] = 0.7f + (float) Math.abs(Math.sin(angle)) * 0.5f;
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After cancel on detach the animator is no longer started, so re-attaching resumes it;
        // the check avoids restarting one that is already running.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        float width = getWidth();
        float height = getHeight();
        float centerY = height / 2;
        
        // Centres the row: the dots span 4 × 50 = 200 pixels, so at the measured width of 228 the
        // first dot sits at x 14 and the last at 214.
        float startX = (width - ((DOT_COUNT - 1) * DOT_SPACING)) / 2;
        
        int primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int accentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        
        for (int i = 0; i < DOT_COUNT; i++) {
            float x = startX + i * DOT_SPACING;
            float y = centerY - dotY[i];
            float radius = DOT_RADIUS * dotScale[i];
            
            // Alternate colors
            int color = (i % 2 == 0) ? primaryColor : accentColor;
            
            // Higher dots are drawn more opaque
            int alpha = (int) (Math.abs(dotY[i]) / BOUNCE_HEIGHT * 55 + 200);
            
            // Glow effect
            float glowRadius = radius * 2.5f;
            // The gradient fades from the dot colour at the centre to fully transparent at 2.5
            // times the dot radius. It is rebuilt each frame because the dot's position and size
            // change.
            glowPaint.setShader(new RadialGradient(x, y, glowRadius, color, 0, Shader.TileMode.CLAMP));
            // Alpha runs from 200 on the centre line to 255 at either extreme, so the glow gets 80
            // to 102.
            glowPaint.setAlpha((int) (alpha * 0.4f));
            canvas.drawCircle(x, y, glowRadius, glowPaint);
            
            // Main dot
            paint.setColor(color);
            // setColor also sets alpha, so the alpha has to be applied after it.
            paint.setAlpha(alpha);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always asks for 228 × 108 pixels.
        int width = 180 + 48;
        int height = 108;
        setMeasuredDimension(width, height);
    }
}
