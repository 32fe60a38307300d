/*
 * Draws a fixed-size loading spinner: a faint ring, three dots that circle it 120 degrees apart
 * with a glow and a pulsing size, and a pulsing center dot. A ValueAnimator created in init sweeps
 * the shared angle field from 0 to 360 every three seconds. updateAngle stores each value and
 * invalidates, and onDraw reads angle to place every shape. Attaching to a window restarts the
 * animator if it is not running, and detaching cancels it.
 */
package com.evlavia.internetaccess.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.evlavia.internetaccess.R;

public class OrbitLoadingView extends View {
    public Paint orbitPaint;
    public Paint dotPaint;
    public Paint glowPaint;
    public Path orbitPath;
    /**
     * Current rotation in degrees, from 0 to 360. Only updateAngle writes it, and onDraw reads it.
     */
    public float angle = 0f;
    public ValueAnimator animator;

    public OrbitLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from the constructor, so the animator is already started before the view is attached;
     * onAttachedToWindow only restarts it after a detach has cancelled it.
     */
    public final void init() {
        orbitPaint = new Paint();
        orbitPaint.setAntiAlias(true);
        orbitPaint.setStyle(Paint.Style.STROKE);
        orbitPaint.setStrokeWidth(4f);
        orbitPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // Alpha must come after setColor, because setColor replaces the whole ARGB value; the ring
        // is drawn at 100/255 opacity.
        orbitPaint.setAlpha(100);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.FILL);

        orbitPath = new Path();

        // Animation
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each animation frame passes through updateAngle, which triggers a redraw.
        animator.addUpdateListener(animation -> updateAngle(animation));
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 96 * 1.23 = 118.08, which truncates to 118 pixels. Both measure specs are ignored, so
        // the parent's constraints never change the size.
        int size = (int) (96 * 1.23f); // fixed size of 118 px
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The dot glow reaches 35 + 20 = 55 px from the center, which fits inside the 59 px
        // half-size.
        float radius = 35f;
        int primaryColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int greenColor = ContextCompat.getColor(getContext(), R.color.colorAccent);

        // Dibujar órbita sutil
        canvas.drawCircle(centerX, centerY, radius, orbitPaint);

        // Dibujar puntos orbitales
        float dotRadius = 8f;
        for (int i = 0; i < 3; i++) {
            float angleOffset = i * 120f; // 3 puntos separados por 120 grados
            // For example, angle 90 puts the dots at 90, 210 and 330 degrees.
            float currentAngle = angle + angleOffset;
            float angleRad = (float) Math.toRadians(currentAngle);

            float x = centerX + radius * (float) Math.cos(angleRad);
            // Canvas y grows downward, so a rising angle moves the dots clockwise.
            float y = centerY + radius * (float) Math.sin(angleRad);

            // Alternar entre los colores
            int currentColor = (i % 2 == 0) ? primaryColor : greenColor;

            // Efecto de brillo (glow)
            glowPaint.setColor(currentColor);
            glowPaint.setAlpha(60);
            canvas.drawCircle(x, y, dotRadius + 12f, glowPaint);

            // Efecto pulsante en el tamaño
            float pulseScale = 0.7f + 0.3f * (float) Math.abs(Math.cos(angleRad * 2));
            float pulsatingRadius = dotRadius * pulseScale;

            // Punto principal
            dotPaint.setColor(currentColor);
            dotPaint.setAlpha(255);
            canvas.drawCircle(x, y, pulsatingRadius, dotPaint);
        }

        // Punto central con efecto pulsante
        float centerPulse = 0.5f + 0.5f * (float) Math.abs(Math.sin(Math.toRadians(angle * 2)));
        glowPaint.setColor(primaryColor);
        glowPaint.setAlpha((int)(40 * centerPulse));
        canvas.drawCircle(centerX, centerY, 15f * centerPulse, glowPaint);

        dotPaint.setColor(primaryColor);
        dotPaint.setAlpha(200);
        canvas.drawCircle(centerX, centerY, 4f, dotPaint);
    }

    public final void updateAngle(ValueAnimator animation) {
        // getAnimatedValue returns a boxed Float, which this cast unboxes.
        angle = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check avoids restarting a running animation.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the update callbacks, so a detached view is no longer invalidated.
        if (animator != null) {
            animator.cancel();
        }
    }
}
