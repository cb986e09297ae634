// Stand-in for EasyPopup (com.zyyoona7:EasyPopup): the members this app calls, over a real
// android.widget.PopupWindow.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private final PopupWindow mPopup = new PopupWindow();
    private View mContentView;
    private boolean mDimEnable;
    private float mDimValue = 0.7f;
    private boolean mFocusAndOutsideEnable = true;
    private ColorDrawable mDim;
    private ViewGroup mDimParent;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId, int width, int height) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        mPopup.setContentView(mContentView);
        mPopup.setWidth(width);
        mPopup.setHeight(height);
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mDimEnable = enable;
        return this;
    }

    /** 0 (clear) to 1 (black). */
    public EasyPopup setDimValue(float value) {
        mDimValue = value;
        return this;
    }

    /** false: the popup takes no focus and touches outside it do not close it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        mPopup.setFocusable(mFocusAndOutsideEnable);
        mPopup.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOnDismissListener(this::clearDim);
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopup.showAtLocation(parent, gravity, x, y);
        if (mDimEnable && parent.getRootView() instanceof ViewGroup) {
            mDimParent = (ViewGroup) parent.getRootView();
            mDim = new ColorDrawable(Color.BLACK);
            mDim.setBounds(0, 0, mDimParent.getWidth(), mDimParent.getHeight());
            mDim.setAlpha((int) (255 * mDimValue));
            mDimParent.getOverlay().add(mDim);
        }
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    private void clearDim() {
        if (mDimParent != null && mDim != null) {
            mDimParent.getOverlay().remove(mDim);
        }
        mDim = null;
        mDimParent = null;
    }
}
