package com.tordatec.ui.message

import android.os.Bundle
import com.ym.base.theme.BlackStateBarLifecycle
import com.ym.base.ui.BaseActivity
import com.tordatec.R

class MessageListActivity : BaseActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        // The status-bar observer is tied to this activity's lifecycle.
        lifecycle.addObserver(BlackStateBarLifecycle(this))
        // MessageFragment fills the message_content container of rc_app_activity_message_list;
        // after a recreation the restored one stays.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.message_content, MessageFragment())
                .commit()
    }


    override fun getLayout() = R.layout.rc_app_activity_message_list

}
