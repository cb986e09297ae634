package com.tordatec.ui.personal

import android.os.Bundle
import com.ym.base.theme.BlackStateBarLifecycle
import com.ym.base.ui.BaseActivity
import com.tordatec.R
import com.tordatec.ui.init_tag.LikeContentFragment

class MyLikeContentActivity : BaseActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        lifecycle.addObserver(BlackStateBarLifecycle(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The fragment goes into parentView of rc_app_activity_my_like_content, and the status-bar
        // observer is registered separately in initData. After a recreation the restored one stays.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.parentView, LikeContentFragment())
                .commit()
    }

    override fun getLayout(): Int = R.layout.rc_app_activity_my_like_content

}
