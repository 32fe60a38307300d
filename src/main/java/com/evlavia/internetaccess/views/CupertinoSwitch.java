/*
 * Draws a switch as a rounded track with a sliding rounded thumb that carries a power icon. The
 * on/off state lives in checked, while thumbX and trackColor hold what is drawn; two
 * ValueAnimators move these toward the state's end values. A tap toggles through performClick. A
 * drag moves the thumb, blends the track colour with its position, and on release snaps to the
 * nearer side. onLayout computes the thumb's travel range and keeps its relative position if
 * layout changes during a drag or animation. Every state change, from code or touch, goes through
 * updateChecked, which notifies the listener.
 */
package com.evlavia.internetaccess.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evlavia.internetaccess.R;
import com.google.android.material.internal.ViewUtils;

public class CupertinoSwitch extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF thumbRect = new RectF();
    public final Path path = new Path();

    public final ValueAnimator positionAnimator = new ValueAnimator();
    public final ValueAnimator colorAnimator   = new ValueAnimator();
    public final ArgbEvaluator colorEvaluator  = new ArgbEvaluator();

    /**
     * These are the track's size in pixels, excluding padding. onMeasure adds padding around them,
     * and onDraw always paints exactly this size whatever size the parent grants.
     */
    public int width, height, cornerRadius, thumbSize, thumbWidth;
    public int colorOn, colorOff, thumbColor, trackColor;
    public int shadowColor, shadowRadius, thumbCornerRadius;

    /**
     * animating is set by animateTo and cleared only by the position animator's end or cancel.
     * onLayout uses it to decide whether to keep the thumb's relative position.
     */
    public boolean shadowEnabled, checked, animating = false;

    public int trackLeft, trackTop, trackRight, trackBottom;
    public int touchSlop;

    // Animation
    public int animDuration;

    // Touch
    public float lastTouchX;

    /**
     * thumbX is the thumb's centre. Once laid out, it stays between thumbMinX and thumbMaxX, which
     * are one thumb half-width plus the vertical margin in from each track end.
     */
    public float thumbX, centerY;
    public float thumbMinX, thumbMaxX, thumbTravel;
    public int touchState; // 0 none, 1 pressing, 2 dragging
    public float downX;

    public OnStateChangeListener listener;
    public interface OnStateChangeListener {
        void onStateChanged(CupertinoSwitch s, boolean state);
    }

    public CupertinoSwitch(Context context, AttributeSet attrs) { this(context, attrs, R.attr.cupertinoSwitchStyle); }

    public CupertinoSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.styleableAllAttrs, defStyleAttr, 0);

        int defThumbMargin = (int) ViewUtils.dpToPx(context, 4);
        int defWidth = (int) ViewUtils.dpToPx(context, 124);
        int defShadowRadius = (int) ViewUtils.dpToPx(context, 4);
        int defCornerRadius = (int) ViewUtils.dpToPx(context, 16);

        // Each lookup falls back to the given default when the styled attribute is unset.
        width = a.getDimensionPixelSize(13, defWidth);

        // Auto height
        height = a.getDimensionPixelSize(12, (int) (width * 0.45f));

        cornerRadius = a.getDimensionPixelSize(14, defCornerRadius);
        animDuration = a.getInt(11, 200);

        colorOn = a.getColor(16, Color.parseColor("#20c996"));
        colorOff = a.getColor(15, Color.parseColor("#2C2C2E"));

        // With those numbers the default thumb is 111 − 2 × 8 = 95 px, square, with a 47 px corner
        // radius, which makes it round.
        thumbSize = a.getDimensionPixelSize(5, height - (defThumbMargin * 2));
        thumbWidth = a.getDimensionPixelSize(10, thumbSize);
        thumbCornerRadius = a.getDimensionPixelSize(4, thumbSize / 2);
        thumbColor = a.getColor(3, Color.WHITE);

        shadowEnabled = a.getBoolean(8, false);
        shadowColor = a.getColor(7, Color.parseColor("#dddddd"));
        shadowRadius = a.getDimensionPixelSize(9, defShadowRadius);

        checked = a.getBoolean(1, false);
        // The track starts in the colour matching the initial state, so the first draw needs no
        // animation.
        trackColor = checked ? colorOn : colorOff;

        setEnabled(a.getBoolean(0, isEnabled()));
        a.recycle();

        trackPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(thumbColor);

        if (shadowEnabled)
            thumbPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(3f);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setStrokeJoin(Paint.Join.ROUND);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        initAnimators();
    }

    public final void initAnimators() {
        positionAnimator.setDuration(animDuration);
        positionAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        positionAnimator.addUpdateListener(this::onPositionUpdate);
        positionAnimator.addListener(new AnimatorListenerAdapter() {
            // No listener is attached to the colour animator because both animators share the same
            // duration and are always started together.
            @Override public void onAnimationEnd(Animator anim) { animating = false; }
            @Override public void onAnimationCancel(Animator anim) { animating = false; }
        });

        colorAnimator.setDuration(animDuration);
        colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnimator.addUpdateListener(this::onColorUpdate);
    }

    public final void onPositionUpdate(ValueAnimator anim) {
        thumbX = (float) anim.getAnimatedValue();
        invalidate();
    }

    public final void onColorUpdate(ValueAnimator anim) {
        trackColor = (int) anim.getAnimatedValue();
        invalidate();
    }

    /**
     * Both animations start from the current thumbX and trackColor, so a reversal mid-flight or a
     * release after dragging continues smoothly from where the thumb is.
     */
    public final void animateTo(boolean to) {
        if (positionAnimator.isRunning()) positionAnimator.cancel();
        if (colorAnimator.isRunning()) colorAnimator.cancel();

        animating = true;
        float targetX = to ? thumbMaxX : thumbMinX;
        int targetColor = to ? colorOn : colorOff;

        positionAnimator.setFloatValues(thumbX, targetX);
        // The holder name is not a real property and there is no target; onColorUpdate reads the
        // blended ARGB value from getAnimatedValue instead.
        PropertyValuesHolder trackAnimation = PropertyValuesHolder.ofObject("track_color", new ArgbEvaluator(), trackColor, targetColor);
        colorAnimator.setValues(trackAnimation);

        positionAnimator.start();
        colorAnimator.start();
    }

    public final float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public final void toggle() { setChecked(!isChecked()); }

    /**
     * Canvas angles run clockwise from three o'clock, so 270 + 40 starts 40° right of the top and
     * the 280° sweep leaves an 80° gap centred on the top. A vertical stroke then drops through
     * that gap. With a 95 px thumb: size is 42.75, the radius is 17.1 and the line is about 19.2
     * long.
     */
    public final void drawPowerIcon(Canvas c, float cx, float cy) {
        iconPaint.setColor(checked ? colorOn : Color.parseColor("#999999"));

        float size = thumbSize * 0.45f;

        float radius = size * 0.4f;
        float startAngle = 40f;
        float sweepAngle = 360 - 80;

        float arcTop = cy - radius;

        c.drawArc(
                cx - radius,
                arcTop,
                cx + radius,
                cy + radius,
                270f + startAngle,
                sweepAngle,
                false,
                iconPaint
        );

        float lineLength = size * 0.45f;

        c.drawLine(
                cx,
                arcTop + 2f,
                cx,
                arcTop + lineLength,
                iconPaint
        );
    }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean state) { updateChecked(state, true); }

    /**
     * Repeated states are ignored, and so is any change while the user drags. This is why
     * ACTION_UP resets touchState before calling here.
     */
    public void updateChecked(boolean state, boolean animate) {
        if (checked == state || touchState == 2) return;
        checked = state;
        if (animate) animateTo(state);
        else {
            if (positionAnimator.isRunning()) positionAnimator.cancel();
            if (colorAnimator.isRunning()) colorAnimator.cancel();
            animating = false;

            // Before the first layout both limits are 0, so only the colour is set; onLayout later
            // places the thumb from checked.
            if (thumbMaxX != 0 || thumbMinX != 0) {
                thumbX = state ? thumbMaxX : thumbMinX;
                trackColor = state ? colorOn : colorOff;
                invalidate();
            } else {
                trackColor = state ? colorOn : colorOff;
            }
        }
        // The listener fires for code-driven and touch-driven changes alike, right after the state
        // flips and before any animation ends.
        if (listener != null) listener.onStateChanged(this, state);
    }

    public void setOnStateChangeListener(OnStateChangeListener l) { listener = l; }

    @Override public void onMeasure(int wSpec, int hSpec) {
        int measuredWidth = width + getPaddingLeft() + getPaddingRight();
        int measuredHeight = height + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the track plus padding unless the parent's spec forces or limits it.
        setMeasuredDimension(resolveSize(measuredWidth, wSpec), resolveSize(measuredHeight, hSpec));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The previous range is saved so a relayout in mid-drag or mid-animation can keep the
        // thumb at the same fraction of its travel.
        float prevMinX = thumbMinX;
        float prevTravel = thumbTravel;
        float prevThumbX = thumbX;

        trackLeft = getPaddingLeft();
        trackTop = getPaddingTop();
        trackRight = trackLeft + width;
        trackBottom = trackTop + height;
        centerY = trackTop + height / 2f;

        float thumbPadding = (height - thumbSize) / 2f;
        thumbMinX = trackLeft + thumbPadding + (thumbWidth / 2f);
        thumbMaxX = trackRight - thumbPadding - (thumbWidth / 2f);
        thumbTravel = thumbMaxX - thumbMinX;

        boolean hadRange = prevTravel > 0f;
        boolean wasUserDragging = touchState == 2;
        boolean animRunning = positionAnimator.isRunning() || colorAnimator.isRunning() || animating;

        // On the first layout the previous travel is 0, so the thumb snaps to the end for the
        // current state.
        if (!hadRange) {
            thumbX = checked ? thumbMaxX : thumbMinX;
            return;
        }

        if (wasUserDragging || animRunning) {
            // For example, with a previous minimum of 20, a travel of 100 and a thumbX of 70, the
            // ratio is 0.5; with a new minimum of 30 and travel of 120, thumbX becomes 90.
            float ratio = clamp((prevThumbX - prevMinX) / prevTravel, 0, 1);
            thumbX = clamp(thumbMinX + ratio * thumbTravel, thumbMinX, thumbMaxX);
        } else
            thumbX = checked ? thumbMaxX : thumbMinX;
    }

    @Override public void onDraw(Canvas c) {
        super.onDraw(c);

        trackPaint.setColor(trackColor);
        c.drawRoundRect(trackLeft, trackTop, trackRight, trackBottom, cornerRadius, cornerRadius, trackPaint);

        // The thumb rectangle is centred on thumbX and the track's vertical centre.
        float left = thumbX - (thumbWidth / 2f);
        float right = thumbX + (thumbWidth / 2f);
        float top = centerY - (thumbSize / 2f);
        float bottom = centerY + (thumbSize / 2f);
        thumbRect.set(left, top, right, bottom);

        c.drawRoundRect(thumbRect, thumbCornerRadius, thumbCornerRadius, thumbPaint);
        drawPowerIcon(c, thumbX, centerY);
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = e.getX();
                downX = e.getX();
                // Returning true for DOWN is what lets this view receive the following MOVE and UP
                // events.
                touchState = 1;
                return true;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                // A drag starts only after the finger moves more than the system touch slop from
                // where it went down. Until then, the gesture still counts as a tap.
                if (touchState == 1 && dx > touchSlop) touchState = 2;
                if (touchState == 2) {
                    if (positionAnimator.isRunning()) positionAnimator.cancel();
                    if (colorAnimator.isRunning()) colorAnimator.cancel();

                    // Movement is applied per event relative to lastTouchX, so the thumb follows
                    // the finger's change in position rather than jumping to it.
                    thumbX += (e.getX() - lastTouchX);
                    thumbX = clamp(thumbX, thumbMinX, thumbMaxX);

                    // For example, with a minimum of 20, a travel of 100 and a thumbX of 45,
                    // progress is 0.25 and the track is a quarter of the way from colorOff to
                    // colorOn.
                    float progress = (thumbX - thumbMinX) / thumbTravel;
                    trackColor = (int) colorEvaluator.evaluate(progress, colorOff, colorOn);

                    lastTouchX = e.getX();
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP:
                if (touchState == 1) {
                    // tap: flip
                    touchState = 0;
                    // A tap toggles through performClick, which also runs click listeners and
                    // accessibility handling.
                    performClick();
                    return true;
                }
                if (touchState == 2) {
                    // The switch turns on only if the thumb was released past the midpoint of its
                    // travel.
                    boolean snapOn = thumbX > (thumbMinX + thumbTravel / 2f);
                    // touchState must be cleared before updateChecked, which ignores changes while
                    // the state is still 2. An unchanged state just animates the thumb back to its
                    // end.
                    touchState = 0;
                    if (snapOn == checked) animateTo(checked);
                    else updateChecked(snapOn, true);
                    return true;
                }
                touchState = 0;
                return true;

            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = touchState == 2;
                touchState = 0;
                // A cancelled drag returns the thumb and colour to the current state without
                // changing it.
                if (wasDragging) animateTo(checked);
                return true;

            default: return super.onTouchEvent(e);
        }
    }

    @Override public boolean performClick() {
        // Toggling happens before super, so any click listener already sees the new state.
        toggle();
        return super.performClick();
    }
}
