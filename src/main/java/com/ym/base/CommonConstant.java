/*
 * Holds shared constants: parameter keys, content type and sort values, refresh payload tags,
 * payment result codes, preference keys and fixed Chinese category labels. Only the values matter
 * at runtime, so editing a value changes every place that compares or stores that string or
 * number.
 */
package com.ym.base;

/**
 * 常量
 */
public class CommonConstant {

    /**
     * Also used by BuglyCompliance as the key for the user ID it attaches to crash reports.
     */
    public static final String USER_ID = "user_id"; // 用户ID
    public static final String REPORT_TYPE = "report_type"; // report_type 举报内容类型
    public static final String REPORT_ID = "report_id"; // 举报内容ID

    public static final String CIRCLE_ID = "circle_id"; // 圈子id
    /**
     * The key is the plain word "sort", so it can clash with any other parameter that uses the
     * same key.
     */
    public static final String CIRCLE_SORT = "sort";
    public static final String CIRCLE_NAME = "circleName"; // 圈子名
    public static final String BUSINESS_AREA_NAME_ITEM_CACHE = "business_area_name_item_cache"; // 商圈名称

    public static final String PARAMS_TYPE = "type"; // 参数type
    public static final String DIARY_TYPE = "diary"; // 日记

    public static final String ISAIHOTPICTAG = "isAIHotPicTag"; //热图
    public static final String TAGITEM = "TagItem"; //热图

    public static final String TITLE = "title"; // title
    public static final String FIRST_LEVEL_TITLE = "firstLevelTitle"; // 一级商品标题
    public static final String IS_CIRCLE_MY_JOINED = "isCirCleMyJoined"; // 圈子是否已经加入
    public static final String PRODUCT_TYPE = "product"; // 商品
    /**
     * Has the same value as DIARY_TYPE, so a comparison against either constant matches the same
     * string.
     */
    public static final String DIARY = "diary";
    public static final String FEED = "feed"; // 帖子
    public static final String VIDEO_TYPE = "video"; // 视频
    public static final String ARTICLE_TYPE = "article"; // 文章
    public static final String DOCTOR_TYPE = "doctor"; // 医生
    public static final String SCHEME_TYPE = "scheme"; // 方案
    public static final String HOSPITAL_TYPE = "hospital"; // 医院

    public static final String PAGE_PRODUCT = "page_product"; // 商品列表
    public static final String PAGE_DOCTOR = "page_doctor"; // 专家列表
    public static final String PAGE_DOCTOR_HOSPITAL = "page_doctor_hospital"; // 专家列表

    /**
     * These two direction values pair with the sort keys below; each is a lowercase literal that
     * is compared exactly.
     */
    public static final String SORTBY_ASC = "asc"; // 正序
    public static final String SORTBY_DESC = "desc"; // 倒序

    public static final String SORT_WEIGHT = "weight"; // 智能排序
    public static final String SORT_HOT = "hot"; // 热度优先
    /**
     * SORT_NEW and SORT_NEWEST are different literals, so a sort that expects one will not match
     * the other.
     */
    public static final String SORT_NEW = "new";
    public static final String SORT_NEWEST = "newest"; // 案例搜索排序最新

    /**
     * These two keys together track an ad dialog's target and whether it has already been clicked
     * once.
     */
    public static final String AD_DIALOG_TARGET = "addialogtarget";
    public static final String AD_DIALOG_HAS_CLICKED_ONCE = "adDialogHasClickedOnce";

    /**
     * Int codes that tell listeners how far to refresh: 1 refreshes every list, 2 refreshes only
     * the header list.
     */
    public static final int NOTIFY_CIRCLE_ALL_LIST_REFRESH = 1; // 圈子刷新广播，下列个列表刷新
    public static final int NOTIFY_CIRCLE_TOP_LIST_REFRESH = 2; // 圈子刷新广播，头部列表刷新
    /**
     * Payload tags come in ALL/TOP pairs for join and quit, matching the two refresh scopes above.
     */
    public static final String PAYLOAD_CIRCLE_STATE_JOIN_IN_SUC_TYPE_ALL = "payload_circle_state_join_in_suc_type_all"; //圈子加入成功
    public static final String PAYLOAD_CIRCLE_STATE_JOIN_IN_SUC_TYPE_TOP = "payload_circle_state_join_in_suc_type_top"; //圈子加入成功
    public static final String PAYLOAD_CIRCLE_STATE_JOIN_OUT_SUC_TYPE_ALL = "payload_circle_state_join_out_suc_type_all"; //圈子退出成功
    public static final String PAYLOAD_CIRCLE_STATE_JOIN_OUT_SUC_TYPE_TOP = "payload_circle_state_join_out_suc_type_top"; //圈子退出成功

    public static final String PAYLOAD_EXPERT_STATE_FACUS_SUC = "payload_expert_state_facus_suc"; //关注专家成功
    public static final String PAYLOAD_EXPERT_STATE_FACUS_CANCEL_SUC = "payload_expert_state_facus_cancel_suc"; //取关专家成功


    /**
     * Alipay reports its result as a numeric string, whereas the WeChat codes below are
     * descriptive names, so the two are compared differently.
     */
    public static final String CODE_ALI_PAY_SUCCESS = "9000"; // 支付宝支付成功码

    public static final String CODE_WX_PAY_SUCCESS = "CODE_WX_PAY_SUCCESS"; // 微信支付成功码
    public static final String CODE_WX_PAY_FAILURE = "CODE_WX_PAY_FAILURE"; // 微信支付失败码
    public static final String CODE_WX_PAY_CANCEL = "CODE_WX_PAY_CANCEL"; // 微信支付取消

    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; // 微信应用ID
    /**
     * Used both as a preference key and by BuglyCompliance as the device ID key in crash data.
     */
    public static final String PREFS_DEVICE_ID = "device_id"; // 设备ID
    /**
     * Read from the "common" preferences by ComplianceApi and UmengComplianceAPI with a default of
     * false, so missing data counts as not agreed.
     */
    public static final String IS_AGREED_PROTOCOL = "isAgreedProtocol"; // 用户是否同意协议
    public static final String DYNAMIC_PATH_CIRCLE = "circle"; //圈子
    public static final String DYNAMIC_PATH_TALENT = "talent"; //达人

    /**
     * These labels are literal Chinese text, so changing them changes the exact string that code
     * compares or shows.
     */
    public static final String BEAUTIFUL_BODY_SHAPE = "美体塑形"; //美体塑形
    public static final String FACIAL_FEATURES_TO_ADJUST = "五官调整"; //五官调整
    public static final String CONTOUR_TO_IMPROVE = "轮廓改善"; //轮廓改善
    public static final String YOUTHEN = "变年轻"; //变年轻
    public static final String HAIR_PROBLEM = "毛发问题"; //毛发问题
    public static final String SLIM = "变苗条"; //变苗条
    public static final String CHEST = "胸部整形"; //胸部整形
    public static final String L_CUP = "升罩杯"; //升罩杯
    public static final String DEFAULT_SEARCH_KEY = "修复"; //默认搜索关键字

}
