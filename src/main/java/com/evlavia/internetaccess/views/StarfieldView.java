/*
 * Animates 40 twinkling dots that drift down the view and wrap back to the top. onSizeChanged
 * rebuilds the stars at random positions for the new size, so nothing is drawn before the view has
 * a size. Each onDraw draws every star in its current state, then moves it and steps its alpha. It
 * then schedules the next frame about 16 ms later, so the animation keeps running while frames are
 * being drawn.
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

public class StarfieldView extends View {

    private static final int STAR_COUNT = 40;
    private List<Star> stars;
    private Paint paint;
    private Random random;
    /**
     * Cached from onSizeChanged and used to respawn stars that fall off the bottom.
     */
    private int width;
    private int height;

    public StarfieldView(Context context) {
        super(context);
        init();
    }

    public StarfieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        stars = new ArrayList<>();
        random = new Random();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        for (Star star : stars) {
            paint.setAlpha(star.alpha);
            canvas.drawCircle(star.x, star.y, star.size, paint);
            
            // Move star down
            star.y += star.speed;
            
            // Reset if off screen
            if (star.y > height + star.size) {
                // Once a star is fully below the bottom, it respawns just above the top edge at a
                // new random x.
                star.y = -star.size;
                star.x = random.nextFloat() * width;
            }
            
            // Twinkle effect
            star.alpha += star.alphaDirection;
            // Bounces alpha between 50 and 255 in steps of 2. Example: 254 rises to 256, the
            // direction flips to -2 and the value is clamped to 255.
            if (star.alpha >= 255 || star.alpha <= 50) {
                star.alphaDirection *= -1;
                star.alpha = Math.max(50, Math.min(255, star.alpha));
            }
        }
        
        // Continue animation
        postInvalidateDelayed(16); // ~60 FPS
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Every resize discards the old stars and scatters a fresh set over the new area.
        stars.clear();
        
        for (int i = 0; i < STAR_COUNT; i++) {
            stars.add(new Star(
                random.nextFloat() * width,
                random.nextFloat() * height,
                random.nextFloat() * 3f + 3f, // 3px - 6px
                random.nextFloat() * 2f + 1f,  // 1px/16ms - 3px/16ms
                random.nextInt(100) + 100  // 100-199 alpha
            ));
        }
    }

    public static class Star {
        float x, y, size, speed;
        int alpha;
        /**
         * Step added to alpha each frame; onDraw flips its sign at the limits.
         */
        int alphaDirection = 2; // Twinkle direction

        public Star(float x, float y, float size, float speed, int alpha) {
            this.x = x;
            this.y = y;
            this.size = size;
            this.speed = speed;
            this.alpha = alpha;
        }
    }
}
