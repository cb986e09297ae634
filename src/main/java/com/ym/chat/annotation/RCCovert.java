/*
 * Kept at runtime so it can be read by reflection, and allowed on types only. Each converter
 * declares its message type, the directions it handles, a layout template and its body class.
 */
package com.ym.chat.annotation;

import com.ym.chat.message.RCIMMessage;
import com.ym.chat.message.body.RCIMMessageBody;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明一个 covert 处理的消息类型、方向、模板和 body，CovertManager.register 读取它
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RCCovert {

    RCIMMessage.Type type();

    /**
     * An array, so one converter can serve several directions.
     */
    DirectEnable[] direct();

    Template template();

    Class<? extends RCIMMessageBody> body();

    enum DirectEnable {
        RECEIVE,
        CENTER,
        SEND
    }

    enum Template {
        //带气泡
        NORMAL,
        //没有背景
        NO_BG,
        //居中
        CENTER,
        //隐藏
        HIND,
        //小提示
        NOTIFICATION
    }
}
