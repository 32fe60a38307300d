/*
 * Stand-in for the OTP entry view library's OtpTextView (in.aabhasjindal:otptextview is not served
 * here): one number field for the code's six digits, which tells its listener as the user types
 * and once the code is complete.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OtpTextView extends FrameLayout {
    /**
     * The digit count is fixed at six here, while the library reads it from the layout's length
     * attribute, which this stub never looks at.
     */
    private static final int LENGTH = 6;
    private final EditText field;
    private OTPListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        field.setGravity(Gravity.CENTER);
        field.setLetterSpacing(0.5f);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == LENGTH) otpListener.onOTPComplete(s.toString());
            }
        });
    }

    public void setOtpListener(OTPListener listener) {
        otpListener = listener;
    }

    public String getOtp() {
        return field.getText().toString();
    }

    public void setOTP(String otp) {
        field.setText(otp);
    }
}
