/*
 * The list is rebuilt from the chat manager's conversations on every resume and every time the
 * message listener fires, sorted by last message time, newest first. Each row looks up its peer's
 * user info when it is bound, so the user-info observer redraws all rows when info arrives. Both
 * listeners are added in onViewCreated and removed in onDestroyView, so they are registered only
 * while the view exists.
 */
package com.tordatec.ui.message

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tordatec.R
import com.ym.base.tools.imageloader.RCImageLoader
import com.ym.base.ui.BaseFragment
import com.ym.chat.CovertManager
import com.ym.chat.RCIMClient
import com.ym.chat.RCIMConversation
import com.ym.chat.RCIMUserInfoManager
import com.ym.chat.message.RCIMMessage
import com.ym.chat.message.RCIMMessageListener

/**
 * The conversation list: one row per conversation with a last message, newest first: the peer's
 * name (its id until the user info arrives), the last message and the unread count. An avatar tap
 * goes to chatManager().getClickListener().
 */
class MessageFragment : BaseFragment() {

    /**
     * Held by the fragment, not the view, so a recreated view reuses it and sets its empty view
     * again.
     */
    private val adapter = ConversationAdapter()
    // A failed fetch changes nothing shown; redrawing would only ask for that user again.
    private val userInfoObserver = RCIMUserInfoManager.Observer { _, info -> if (info != null) adapter.notifyDataSetChanged() }
    /**
     * Any message event reloads the whole list rather than updating one row.
     */
    private val messageListener = RCIMMessageListener { refresh() }

    override fun getLayout() = R.layout.rc_chat_fragment_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without this list fail right away.
        val list = view.findViewById<RecyclerView>(R.id.rc_chat_conversation_list)!!
        list.layoutManager = LinearLayoutManager(context)
        adapter.setEmptyView(TextView(context).apply {
            setText(R.string.rc_chat_no_conversation)
            gravity = Gravity.CENTER
        })
        list.adapter = adapter
        // Paired with the removals in onDestroyView, so each view registers these listeners once.
        RCIMClient.getInstance().userInfoManager().addObserver(userInfoObserver)
        RCIMClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, on top of the listener-driven reloads.
        refresh()
    }

    override fun onDestroyView() {
        // After these removals, no message or user-info event triggers a refresh or a redraw.
        RCIMClient.getInstance().userInfoManager().removeObserver(userInfoObserver)
        RCIMClient.getInstance().chatManager().removeMessageListener(messageListener)
        super.onDestroyView()
    }

    private fun refresh() {
        // Larger times come first, so last-message times 300, 100 and 200 end up ordered 300, 200,
        // 100.
        adapter.setNewData(RCIMClient.getInstance().chatManager().allConversation
                .sortedByDescending { it.lastMessage.time })
    }

    private class ConversationAdapter :
            BaseQuickAdapter<RCIMConversation, BaseViewHolder>(R.layout.rc_chat_item_conversation) {

        override fun convert(helper: BaseViewHolder, item: RCIMConversation) {
            // The hook conversation id is both the user-info key and the name shown until the info
            // arrives.
            val id = item.hookConversationId
            // Read when the row is bound. With no info yet, the row shows the id and passes a null
            // avatar to the loader.
            val info = RCIMClient.getInstance().userInfoManager().getUserInfo(id)
            helper.setText(R.id.rc_chat_name, info?.name ?: id)
            helper.setText(R.id.rc_chat_last_message, summary(item.lastMessage))
            // The badge shows the count and hides at zero. For example, 3 shows "3" and 0 hides
            // the badge.
            val unread = item.unreadCount
            helper.getView<TextView>(R.id.rc_chat_unread).apply {
                text = unread.toString()
                visibility = if (unread > 0) View.VISIBLE else View.GONE
            }
            val avatar = helper.getView<ImageView>(R.id.rc_chat_avatar)
            RCImageLoader.loadNormal(avatar, info?.avatar)
            // The listener is fetched when the avatar is tapped, and it receives the whole
            // conversation.
            avatar.setOnClickListener {
                RCIMClient.getInstance().chatManager().clickListener.onConversationListAvatarClick(item)
            }
        }

        /**
         * The converter is found through the message's adapter view type. When there is no
         * converter, or it gives no summary, the raw message content is shown.
         */
        private fun summary(message: RCIMMessage): CharSequence? {
            val covert = CovertManager.getInstance().run { getCovertByType(getAdapterItemViewType(message)) }
            return covert?.getSummary(message) ?: message.content
        }
    }
}
