/*
 * Turns a collected item into a feed entry. Only the types "moment" and "article" are accepted.
 */
package com.tordatec.ui.user;

import android.text.TextUtils;

import com.ym.base.tools.CheckUtils;
import com.tordatec.bean.FeedBean;
import com.tordatec.bean.MomentBean;
import com.tordatec.bean.video.VideoBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 收藏包裹类
 */
public class UserCollectionBean extends MomentBean {

    private static final String TYPE_MOMENT = "moment";
    private static final String TYPE_ARTICLE = "article";

    private static Set<String> ENABLE = new HashSet<>();

    static {
        ENABLE.add(TYPE_MOMENT);
        ENABLE.add(TYPE_ARTICLE);
    }

    /**
     * Returns null for a null bean and for any other content type, and a null type fails the set
     * lookup too. A moment with videos links to the video list by its first video's vid and gets
     * the type video. A moment without videos links to its detail page by content_id. An article
     * links to the article page by the same bean's content_id.
     */
    public static FeedBean parseFeedBean(UserCollectionBean bean) {
        if (bean == null) {
            return null;
        }

        String type = bean.getContent_type();
        if (!ENABLE.contains(type)) {
            return null;
        }

        FeedBean feed = new FeedBean();
        if (TextUtils.equals(type, TYPE_MOMENT)) {
            feed.setMoment(bean);
            if (bean.getContent() != null && !CheckUtils.isEmpty(bean.getContent().getVideos())) {
                // The first element of the videos list is cast to VideoBean, so this throws
                // ClassCastException if that element has any other type.
                feed.setTarget(String.format("rcat://VideoList?vid=%s", ((VideoBean) bean.getContent().getVideos().get(0)).getVid()));
                feed.setContentType("video");
            } else {
                feed.setTarget(String.format("rcat://DynamicDetail?content_id=%s", bean.getContent_id()));
                feed.setContentType("moment");
            }
        } else if (TextUtils.equals(type, TYPE_ARTICLE)) {
            feed.setContentType("article");
            feed.setMoment(bean);
            feed.setTarget(String.format("rcat://ArticleDetail?content_id=%s", feed.getMoment().getContent_id()));
        }

        return feed;
    }

}
