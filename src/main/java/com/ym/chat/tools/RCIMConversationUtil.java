/*
 * Remembers each conversation's type (user, doctor or hospital) in memory and in the
 * "conversation_type" preferences file. The static block loads every saved entry into types when
 * the class is first loaded, so later lookups need no disk read. The insert methods write through
 * changeState to both the map and the preferences.
 */
package com.ym.chat.tools;

import com.ym.base.tools.sp.ISharedPreferences;
import com.ym.base.tools.sp.SPManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 保存会话类型到SP
 */
public class RCIMConversationUtil {

    private static Map<String, Type> types = new HashMap<>();
    private static ISharedPreferences sp = SPManager.Companion.get("conversation_type");

    static {
        Map<String, ?> all = sp.getAll();
        for(Map.Entry<String, ?> entry : all.entrySet()){
            // Stored values that are not a Type constant name become UN_KNOW instead of failing
            // the load.
            types.put(entry.getKey(), getType(String.valueOf(entry.getValue())));
        }
    }

    public static boolean isHospital(String conversationId){
        // Ids that were never stored give null from the map and so return false.
        return types.get(conversationId) == Type.HOSPITAL;
    }

    public static void insertHospital(String conversationId){
        changeState(conversationId, Type.HOSPITAL);
    }

    public static void insertDoctor(String conversationId){
        changeState(conversationId, Type.DOCTOR);
    }

    public static void insertUser(String conversationId){
        changeState(conversationId, Type.USER);
    }

    private static void changeState(String conversationId, Type type){
        // It writes only on a change, so inserting HOSPITAL twice for the same id commits once;
        // commit is synchronous.
        if(!types.containsKey(conversationId) || types.get(conversationId) != type) {
            types.put(conversationId, type);
            sp.editor().putString(conversationId, type.code).commit();
        }
    }

    private static Type getType(String value){
        Type type;
        try {
            // valueOf needs the exact constant name, so "DOCTOR" gives DOCTOR while "doctor"
            // throws and falls back to UN_KNOW.
            type = Type.valueOf(value);
        }catch (Exception e){
            e.printStackTrace();
            type = Type.UN_KNOW;
        }
        return type;
    }

    enum Type{
        USER("USER"),
        DOCTOR("DOCTOR"),
        HOSPITAL("HOSPITAL"),
        UN_KNOW("UN_KNOW");
        /**
         * Each code equals its constant name, so the string changeState saves is the one getType
         * reads back through valueOf.
         */
        private String code;

        Type(String code) {
            this.code = code;
        }
    }


}
