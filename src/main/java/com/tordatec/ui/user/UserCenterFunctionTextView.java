/*
 * Draws a centered two-line label, a count above and a caption below, with the caption read from
 * the placeHolder XML attribute. A count of "0" shows "暂无" in a lighter style. Any other count
 * shows in bold at a larger size. Integer counts pass through parseCount first, so large numbers
 * are shortened.
 */
package com.tordatec.ui.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ym.base.tools.SpannableHelper;
import com.tordatec.R;

public class UserCenterFunctionTextView extends AppCompatTextView {

    private String placeHolder;

    public UserCenterFunctionTextView(Context context) {
        super(context);
        init(context, null);
    }

    public UserCenterFunctionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserCenterFunctionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * When the caption is non-empty, the view starts in the zero state. Gravity, text size and
     * text colour are applied after that and apply to the whole view.
     */
    private void init(Context context, @Nullable AttributeSet attributeSet) {

        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.UserCenterFunctionTextView);
            // placeHolder stays null when the attribute is not set.
            placeHolder = a.getString(R.styleable.UserCenterFunctionTextView_placeHolder);
            a.recycle();
            if (!TextUtils.isEmpty(placeHolder)) {
                setCount(0);
            }
        }
        setGravity(Gravity.CENTER_HORIZONTAL);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        setTextColor(ContextCompat.getColor(context, R.color.rcColorHint));
    }


    /**
     * Only the exact text "0" selects the empty state; "00" or "0w" shows as a normal count. A
     * null count throws NullPointerException at equals.
     */
    public void setCount(String count) {
        if (count.equals("0")) {
            count = "暂无";
            setText(new SpannableHelper.Builder()
                    .text(count)
                    .bold(false)
                    .size(getContext(), R.dimen.sp_14)
                    .color(ContextCompat.getColor(getContext(), R.color.rank_info_2))
                    .text("\n")
                    .text(placeHolder).build());
        } else {
            setText(new SpannableHelper.Builder()
                    .text(count)
                    .bold(true)
                    .size(getContext(), R.dimen.sp_19)
                    .color(ContextCompat.getColor(getContext(), R.color.rcColorMainText))
                    .text("\n")
                    .text(placeHolder).build());
        }
    }

    /**
     * Ints go through parseCount, so setCount(0) becomes "0" and shows "暂无".
     */
    public void setCount(int count) {
        setCount(parseCount(count));
    }

    /**
     * Counts below 10000, including negative ones, stay as they are. Larger counts are divided by
     * 10000 with integer division and get a "w" suffix, so 25999 gives "2w" and is never rounded
     * up.
     */
    private String parseCount(int count) {


        if (count < 10000) {
            return String.valueOf(count);
        } else {
            return (count / 10000) + "w";
        }
    }
}
