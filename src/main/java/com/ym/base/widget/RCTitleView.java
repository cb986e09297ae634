/*
 * Builds the bar from three TextViews stacked in one FrameLayout, each placed by its own layout
 * gravity rather than by measuring the others. The attribute texts are read once, in the
 * constructor. After that, only the title can be changed from outside, and taps on both side
 * buttons go through the single optional ViewClickListener.
 */
package com.ym.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tordatec.R;
import com.ym.base.tools.DensityUtil;

/**
 * Title bar: left button, centred title, right button (hidden while it has no text). Texts come
 * from the rcLeftText / rcTitle / rcRightText attributes. Without a listener the left button
 * closes the activity.
 */
public class RCTitleView extends FrameLayout {

    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;
    /**
     * Read at tap time rather than at construction, so a listener set later still takes the left
     * button away from finishing the activity.
     */
    private ViewClickListener mListener;

    public RCTitleView(Context context) {
        this(context, null);
    }

    public RCTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2Px(44));
        mLeft = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        mTitle = addText(Gravity.CENTER);
        mRight = addText(Gravity.END | Gravity.CENTER_VERTICAL);
        String left = null, title = null, right = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCTitleView);
            left = a.getString(R.styleable.RCTitleView_rcLeftText);
            title = a.getString(R.styleable.RCTitleView_rcTitle);
            right = a.getString(R.styleable.RCTitleView_rcRightText);
            a.recycle();
        }
        // A missing or empty rcLeftText falls back to the rc_base_back string, so the left button
        // always has a label, while the title may stay empty.
        mLeft.setText(TextUtils.isEmpty(left) ? context.getString(R.string.rc_base_back) : left);
        mTitle.setText(title);
        setRightText(right);
        // A listener replaces the default entirely: once one is set, the left button no longer
        // finishes the activity, even if onLeftClick does nothing. The default finish happens only
        // when the context is itself an Activity instance.
        mLeft.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(mLeft);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        mRight.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(mRight);
        });
    }

    /**
     * Each button fills the bar's height and wraps its text width with 12 dp side padding. The
     * gravity argument is the layout gravity that pins the view to start, centre or end, while the
     * text is always centred inside it.
     */
    private TextView addText(int gravity) {
        TextView tv = new TextView(getContext());
        int pad = DensityUtil.dp2Px(12);
        tv.setPadding(pad, 0, pad, 0);
        tv.setGravity(Gravity.CENTER);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    private void setRightText(CharSequence text) {
        mRight.setText(text);
        mRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setViewClickListener(ViewClickListener listener) {
        mListener = listener;
    }

    public interface ViewClickListener {
        void onLeftClick(TextView view);

        void onRightClick(TextView view);
    }

    public static class SimpleViewClickListener implements ViewClickListener {
        @Override
        public void onLeftClick(TextView view) {
        }

        @Override
        public void onRightClick(TextView view) {
        }
    }
}
