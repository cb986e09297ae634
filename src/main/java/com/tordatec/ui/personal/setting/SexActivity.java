/*
 * Lets the user choose between two sex options. The chosen row gets an accent text colour and a
 * selected background, and the other row gets grey text and an unselected background. The current
 * value arrives in the launching bundle under "cur_sex", and taps on the rows update mCurSex
 * through updateData. The title's right button saves mCurSex with RCUserClient.alertSex and closes
 * the screen, while the left button closes without saving.
 */
package com.tordatec.ui.personal.setting;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ym.base.theme.BlackStateBarLifecycle;
import com.ym.base.ui.BaseActivity;
import com.ym.base.user.RCUserClient;
import com.ym.base.widget.RCTitleView;
import com.tordatec.R;

public class SexActivity extends BaseActivity {

    @BindView(R.id.tv_men)
    TextView mMenTv;
    @BindView(R.id.tv_female)
    TextView mFemaleTv;
    @BindView(R.id.iv_men)
    ImageView mMenIv;
    @BindView(R.id.iv_female)
    ImageView mFemaleIv;
    @BindView(com.lihang.R.id.title)
    RCTitleView mTitleV;

    private final String MEN = "men";
    private final String FEMALE = "female";

    /**
     * Holds "men" or "female", or the empty string while neither has been picked.
     */
    private String mCurSex = "";

    @Override
    protected int getLayout() {
        return R.layout.act_sex;
    }

    @Override
    protected void initBundle(Bundle bundle, Uri uri) {
        super.initBundle(bundle, uri);
        // With no bundle, mCurSex stays empty, so no row starts highlighted.
        if (bundle == null) {
            return;
        }
        mCurSex = bundle.getString("cur_sex", "");

    }

    @Override
    protected void initData(Bundle bundle) {
        getLifecycle().addObserver(new BlackStateBarLifecycle(this));
        updateData(mCurSex);
        mTitleV.setViewClickListener(new RCTitleView.SimpleViewClickListener() {
            @Override
            public void onLeftClick(TextView view) {
                super.onLeftClick(view);
                finish();
            }

            @Override
            public void onRightClick(TextView view) {
                super.onRightClick(view);
                // Saves whatever mCurSex holds at that moment. That is still the empty string if
                // no row was tapped and none came in the bundle.
                RCUserClient.alertSex(mCurSex);
                finish();
            }
        });
    }

    @OnClick({R.id.rl_men, R.id.rl_female})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_men:
                updateData(MEN);
                break;
            case R.id.rl_female:
                updateData(FEMALE);
                break;
        }
    }


    /**
     * Any value other than the two constants, such as the empty default, matches neither branch
     * and leaves both the state and the views unchanged.
     */
    private void updateData(String sex) {
        if (sex.equals(MEN)) {
            mCurSex = MEN;


            mMenTv.setTextColor(Color.parseColor("#7656f8"));
            mMenIv.setBackground(getResources().getDrawable(R.drawable.order_deposit_sel));


            mFemaleTv.setTextColor(Color.parseColor("#353c46"));
            mFemaleIv.setBackground(getResources().getDrawable(R.drawable.order_deposit_unsel));

        } else if (sex.equals(FEMALE)) {
            mCurSex = FEMALE;

            mFemaleTv.setTextColor(Color.parseColor("#7656f8"));
            mFemaleIv.setBackground(getResources().getDrawable(R.drawable.order_deposit_sel));


            mMenTv.setTextColor(Color.parseColor("#353c46"));
            mMenIv.setBackground(getResources().getDrawable(R.drawable.order_deposit_unsel));
        }
    }

}
