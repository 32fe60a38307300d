/*
 * Animates forty colored dots that fall down the view while swaying sideways. onSizeChanged
 * records the size and refills the shared drops list with random drops. onDraw draws each drop,
 * moves it down by its speed, and recycles it to the top once it passes the bottom, then schedules
 * the next frame. Fall distance is counted per frame, so falling speed follows the frame rate,
 * while the sway uses seconds elapsed since init.
 */
package com.evlavia.internetaccess.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlavia.internetaccess.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RainingDotsView extends View {
    public List<RainDrop> drops;
    public Paint dotPaint;
    public Paint glowPaint;
    public int width, height;
    public Random random;
    /**
     * Reference point for the sway clock in onDraw.
     */
    public long startTime;

    public RainingDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        drops = new ArrayList<>();
        random = new Random();
        startTime = System.currentTimeMillis();

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createDrop and the fade math read these, so they must be set before the drops are built
        // below.
        width = w;
        height = h;

        // Inicializar gotas
        drops.clear();
        for (int i = 0; i < 40; i++) {
            drops.add(createDrop());
        }
    }

    public final RainDrop createDrop() {
        // Ranges: x in [0, width), y in [0, height), radius 3 to 9, speed 0.8 to 2.3 px per frame,
        // amplitude 10 to 40 px, frequency 0.01 to 0.03, and colorIndex 0 to 2.
        float x = random.nextFloat() * width;
        float y = random.nextFloat() * height;
        float radius = 3 + random.nextFloat() * 6;
        float speed = 0.8f + random.nextFloat() * 1.5f;
        float amplitude = 10 + random.nextFloat() * 30;
        float frequency = 0.01f + random.nextFloat() * 0.02f;
        int colorIndex = random.nextInt(3);
        return new RainDrop(x, y, radius, speed, amplitude, frequency, colorIndex);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Elapsed time in seconds.
        float time = (System.currentTimeMillis() - startTime) / 1000f;
        int primary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int accent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        int white = ContextCompat.getColor(getContext(), R.color.white);

        for (RainDrop drop : drops) {
            // Posición X con oscilación
            float waveOffset = (float) Math.sin(time * drop.frequency + drop.y * 0.01f) * drop.amplitude;
            float currentX = drop.x + waveOffset;

            // Color basado en índice (primario, acento, blanco)
            int color;
            switch (drop.colorIndex) {
                case 0: color = primary; break;
                case 1: color = accent; break;
                default: color = white; break;
            }

            // Fade para últimos 20%
            float alpha = Math.max(0f, Math.min(1f, drop.y / (height * 0.2f)));
            // Fades out over the bottom 20%: y = 0.9h gives 0.5 and y = h gives 0. Above 0.8h this
            // value exceeds 1, so the fade-in term decides.
            float fade = 1f - (drop.y - height * 0.8f) / (height * 0.2f);
            alpha = Math.min(alpha, Math.max(0, fade));
            // Caps full opacity at 200/255.
            int animatedAlpha = (int)(alpha * 200);

            // Punto principal
            dotPaint.setColor(color);
            dotPaint.setAlpha(animatedAlpha);
            canvas.drawCircle(currentX, drop.y, drop.radius, dotPaint);

            // Efecto de brillo
            if (drop.radius > 2.5f) {
                glowPaint.setColor(color);
                glowPaint.setAlpha((int)(animatedAlpha * 0.3f));
                // The halo is twice the dot's radius, drawn at 30% of its alpha.
                canvas.drawCircle(currentX, drop.y, drop.radius * 2.0f, glowPaint);
            }

            // Actualizar posición
            drop.y += drop.speed;

            // Reiniciar gota
            if (drop.y > height + drop.radius * 3) {
                // The existing object is reused, and only its fields are taken from a fresh random
                // drop. y is placed three radii above the top, where alpha is 0, so the drop fades
                // in as it enters.
                RainDrop newDrop = createDrop();
                drop.y = -drop.radius * 3;
                drop.x = newDrop.x;
                drop.radius = newDrop.radius;
                drop.speed = newDrop.speed;
                drop.amplitude = newDrop.amplitude;
                drop.frequency = newDrop.frequency;
                drop.colorIndex = newDrop.colorIndex;
            }
        }

        // Requests the next frame, which keeps the animation running for as long as the view is
        // drawn.
        postInvalidateOnAnimation();
    }

    /**
     * Mutable per-drop state. x is the base position before sway, and y is the current vertical
     * position, advanced in onDraw.
     */
    public static class RainDrop {
        public float x, y, radius, speed;
        public float amplitude, frequency;
        public int colorIndex;

        public RainDrop(float x, float y, float radius, float speed, float amplitude, float frequency, int colorIndex) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.speed = speed;
            this.amplitude = amplitude;
            this.frequency = frequency;
            this.colorIndex = colorIndex;
        }
    }
}
