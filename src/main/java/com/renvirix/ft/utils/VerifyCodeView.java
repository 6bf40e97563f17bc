/*
 * The constructor builds a centred row of six framed boxes and lays a transparent, cursorless
 * EditText of the same height over it. A TextWatcher on that field redraws the dots after every
 * change and then calls the listener, so the field's text is the only store of the digits and the
 * boxes only mirror its length.
 */
package com.renvirix.ft.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a six-digit pay password. The digits are typed into one hidden EditText (editText)
 * laid over the boxes, and each box shows a dot for its digit. The listener hears when all six are
 * in, and when a full entry loses a digit again.
 */
public class VerifyCodeView extends FrameLayout {

    private static final int COUNT = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    public EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The box side is 44 dp in pixels; the row and the field share this height.
        int box = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < COUNT; i++) {
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(2, Color.GRAY);
            boxes[i] = new TextView(context);
            boxes[i].setBackgroundDrawable(frame);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(box, box);
            // A tenth of the side on each side of a box: at 132 px per box that is 13 px, so
            // neighbouring boxes sit 26 px apart.
            lp.setMargins(box / 10, 0, box / 10, 0);
            row.addView(boxes[i], lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, box));

        // Added after the row, so it lies on top and takes the taps and the keyboard input.
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters; the watcher's length checks rely on this cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.addTextChangedListener(new TextWatcher() {
            // Whether the text was full just before the current change; set in beforeTextChanged
            // and read in afterTextChanged.
            private boolean wasComplete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                wasComplete = s.length() == COUNT;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // One dot for each character typed, counted from the left; the remaining boxes
                    // are blanked.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (inputCompleteListener == null) {
                    return;
                }
                // inputComplete fires on any change that leaves six characters; invalidContent
                // fires only when a full entry drops below six, as when deleting the sixth digit,
                // and not again when deleting the fifth.
                if (s.length() == COUNT) {
                    inputCompleteListener.inputComplete();
                } else if (wasComplete) {
                    inputCompleteListener.invalidContent();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, box));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        return editText.getText().toString();
    }
}
