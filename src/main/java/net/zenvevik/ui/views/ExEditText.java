/*
 * Extends the support edit text with a floating hint drawn above the text and with validation of
 * the entered value, both set through XML attributes read once in init. getValue, checkValid and
 * validate form the validation chain. For the hint, onTextChanged picks an animation direction
 * when the text switches between empty and non-empty, and onDraw, through drawHint, draws one step
 * per frame until the animation ends.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import net.zenvevik.ui.R;
import net.zenvevik.ui.validators.EmailValidator;
import net.zenvevik.ui.validators.Validator;

public class ExEditText extends AppCompatEditText {
    /**
     * Integer codes of the validator attribute; only VALIDATOR_EMAIL installs a validator in init,
     * and any other value leaves none.
     */
    private static final int VALIDATOR_NONE = 0;
    private static final int VALIDATOR_EMAIL = 1;

    /**
     * Direction codes for hintAnimationDirection: GROW moves the hint from floating size down to
     * full size, and SHRINK does the reverse.
     */
    private static final int HINT_ANIMATION_NONE = 0;
    private static final int HINT_ANIMATION_GROW = 1;
    private static final int HINT_ANIMATION_SHRINK = -1;
    private static final int HINT_ANIMATION_STEPS = 6;

    /**
     * Empty state at the last change seen by onTextChanged, so only empty/non-empty transitions
     * start an animation.
     */
    private boolean wasEmpty;
    private final Paint floatingHintPaint = new Paint();
    /**
     * Captured in init because a grow animation sets the hint color to transparent and must
     * restore these afterwards.
     */
    private ColorStateList hintColors;
    private int hintAnimationDirection = HINT_ANIMATION_NONE;
    private int hintAnimationSteps;
    private int hintAnimationFrame;

    private boolean showFloatingHint;
    private float hintFloatingScale;
    /**
     * Extra pixels reserved above the text by getCompoundPaddingTop, and the amount drawHint
     * raises the floating hint by.
     */
    private int floatingHintOffSetY;

    private boolean trimText;
    private int minLength;
    private boolean required;
    private boolean showError;
    private String errorMessage;
    private Validator validator;

    public ExEditText(Context context) {
        this(context, null);
    }

    public ExEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ExEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExEditText, defStyleAttr, 0);
        showFloatingHint = a.getBoolean(R.styleable.ExEditText_floatingHint, false);
        hintFloatingScale = a.getFloat(R.styleable.ExEditText_hintScale, 0.6f);
        floatingHintOffSetY = a.getInt(R.styleable.ExEditText_floatingHintOffSetY, 0);

        minLength = a.getInt(R.styleable.ExEditText_minLength, 0);
        required = a.getBoolean(R.styleable.ExEditText_required, false);
        trimText = a.getBoolean(R.styleable.ExEditText_trim, false);
        showError = a.getBoolean(R.styleable.ExEditText_showError, true);
        errorMessage = a.getString(R.styleable.ExEditText_errorMessage);

        int validatorResId = a.getInt(R.styleable.ExEditText_validator, VALIDATOR_NONE);
        if (validatorResId == VALIDATOR_EMAIL) {
            setValidator(new EmailValidator());
        }

        a.recycle();

        hintAnimationSteps = HINT_ANIMATION_STEPS;
        hintColors = getHintTextColors();

        // Keep this last
        this.wasEmpty = TextUtils.isEmpty(getText());
    }


    public String getValue() {
        // With trimming on, a value of only spaces becomes empty and checkValid then treats it as
        // empty.
        String value = getText().toString();
        if (trimText) {
            return value.trim();
        }
        return value;
    }

    /**
     * Same as validate
     */
    public boolean isValid() {
        return validate();
    }

    /**
     * Validates text with visible error message
     *
     * @return true if text passes validation criteria
     */
    private boolean validate() {
        boolean valid = checkValid();
        // The error shows only on failure, with showError on (its default) and a message set.
        if (!valid && showError && !TextUtils.isEmpty(errorMessage)) {
            setError(errorMessage);
        }
        return valid;
    }

    /**
     * Validates without visible error message
     *
     * @return true if text passes validation criteria
     */
    private boolean checkValid() {
        final String value = getValue();
        // Rules run in order: an empty value passes unless required; a non-empty value shorter
        // than minLength fails, e.g. minLength 3 and "ab"; otherwise the validator, if any,
        // decides.
        if (TextUtils.isEmpty(value)) {
            return !required;
        } else if (minLength > 0 && value.length() < minLength) {
            return false;
        } else if (validator != null) {
            return validator.validate(value);
        }
        return true;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public Validator getValidator() {
        return validator;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public int getCompoundPaddingTop() {
        if (!showFloatingHint) {
            return super.getCompoundPaddingTop();
        }
        // Adds room for the floating hint: the line height scaled by hintFloatingScale, plus the
        // offset. For example, top -38 and bottom 10 give 48, and 48 times 0.6 is 28.8, truncated
        // to 28.
        Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
        int hintHeight = (int) ((fontMetricsInt.bottom - fontMetricsInt.top) * hintFloatingScale);
        return super.getCompoundPaddingTop() + hintHeight + floatingHintOffSetY;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        boolean isEmpty = TextUtils.isEmpty(getText());
        // wasEmpty is updated even when the view is hidden, so no animation starts then, and the
        // hint just appears or vanishes on the next draw.
        if (showFloatingHint && wasEmpty != isEmpty) {
            wasEmpty = isEmpty;
            if (!isShown()) {
                return;
            }
            if (isEmpty) {
                hintAnimationDirection = HINT_ANIMATION_GROW;
                // Hides the standard hint while the floating hint grows back into place; drawHint
                // restores hintColors when the grow ends.
                setHintTextColor(Color.TRANSPARENT);
            } else {
                hintAnimationDirection = HINT_ANIMATION_SHRINK;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHint(canvas);
    }

    private void drawHint(Canvas canvas) {
        if (!showFloatingHint || TextUtils.isEmpty(getHint())) {
            return;
        }
        boolean isAnimating = hintAnimationDirection != HINT_ANIMATION_NONE;
        // This local shadows the field. The floating hint is drawn while animating or while text
        // is present, and never for an idle empty field, where the standard hint shows.
        boolean showFloatingHint = isAnimating || !TextUtils.isEmpty(getText());
        if (!showFloatingHint) {
            return;
        }
        floatingHintPaint.set(getPaint());
        floatingHintPaint.setColor(hintColors.getColorForState(getDrawableState(), hintColors.getDefaultColor()));

        float textStartX = getCompoundPaddingLeft() + getScrollX();
        float textBaseY = getBaseline();
        // Font metrics top is negative, so this is the top of the first line, raised by the
        // offset, and it serves as the floating hint's baseline.
        float textTopY = textBaseY + getPaint().getFontMetricsInt().top + getScrollY() - floatingHintOffSetY;

        float fontSize = getTextSize();
        float floatingSize = fontSize * hintFloatingScale;

        if (!isAnimating) {
            floatingHintPaint.setTextSize(floatingSize);
            canvas.drawText(getHint().toString(), textStartX, textTopY, floatingHintPaint);
            return;
        }
        // Shrink goes from full size at the text baseline to floating size at textTopY; grow
        // passes the same values reversed.
        if (hintAnimationDirection == HINT_ANIMATION_SHRINK) {
            drawHintAnimationFrame(canvas, fontSize, floatingSize, textStartX, textBaseY, textTopY);
        } else {
            drawHintAnimationFrame(canvas, floatingSize, fontSize, textStartX, textTopY, textBaseY);
        }
        hintAnimationFrame++;
        // With 6 steps, frames 0 to 5 are drawn before the reset.
        if (hintAnimationFrame == hintAnimationSteps) {
            if (hintAnimationDirection == HINT_ANIMATION_GROW) {
                setHintTextColor(hintColors);
            }
            hintAnimationDirection = HINT_ANIMATION_NONE;
            hintAnimationFrame = 0;
        }
        // Requests the next frame, even after the last step, so the settled hint is drawn once
        // more.
        ViewCompat.postInvalidateOnAnimation(ExEditText.this);
    }

    private void drawHintAnimationFrame(final Canvas canvas,
                                        final float startFontSize,
                                        final float targetFontSize,
                                        final float startX,
                                        final float startY,
                                        final float targetY) {
        float currentFontSize = lerp(startFontSize, targetFontSize);
        float currentY = lerp(startY, targetY);
        floatingHintPaint.setTextSize(currentFontSize);
        canvas.drawText(getHint().toString(), startX, currentY, floatingHintPaint);
    }

    private float lerp(float startValue, float targetValue) {
        // The fraction runs from 0 at frame 0 to 1 at the last frame. With 6 steps, frame 2 gives
        // 0.4, so shrinking from 20 to 12 yields 20*0.6 + 12*0.4 = 16.8.
        float currentDelta = hintAnimationFrame / (float) (hintAnimationSteps - 1);
        return startValue * (1 - currentDelta) + targetValue * currentDelta;
    }
}
