/*
 * Rating listener that swaps two layouts as the star value changes, so exactly one of
 * belowFourStar and fiveStar is visible after each change.
 */
package com.evlavia.internetaccess.helpers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

class Helper$9 implements RatingBar.OnRatingBarChangeListener {
    final Helper owner;
    final LinearLayout fiveStar;
    final LinearLayout belowFourStar;

    public Helper$9(Helper owner, LinearLayout fiveStar, LinearLayout belowFourStar) {
        this.owner = owner;
        this.fiveStar = fiveStar;
        this.belowFourStar = belowFourStar;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // The bound is inclusive: 4.0 shows belowFourStar, 4.5 shows fiveStar; fromUser is not
            // checked, so changes made in code switch the layouts too.
            if (rating <= 4) {
                fiveStar.setVisibility(View.GONE);
                belowFourStar.setVisibility(View.VISIBLE);
            } else {
                belowFourStar.setVisibility(View.GONE);
                fiveStar.setVisibility(View.VISIBLE);
            }
        }
}
