package com.ym.base.tools.json;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsonUtil {

    /** A Class is written as its name. */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(Class.class, (JsonSerializer<Class<?>>) (c, type, ctx) -> new JsonPrimitive(c.getName()))
            .create();

    /**
     * The object json describes, or null when json is empty or is not JSON of that shape.
     */
    public static <T> T parse(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * JSON text of o; a Bundle is written as its key/value map, a Class as its name.
     */
    @SuppressWarnings("deprecation")
    public static String toJsonString(Object o) {
        if (o instanceof Bundle) {
            Bundle bundle = (Bundle) o;
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                map.put(key, String.valueOf(bundle.get(key)));
            }
            o = map;
        }
        return GSON.toJson(o);
    }
}
