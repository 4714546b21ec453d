/*
 * Gson JsonSerializer that turns a RequestUpdateSettings into a JSON object holding only the
 * setting last set on it. It serializes the whole object, then removes each annotated key that
 * differs from getSettingToSerialize(). A null source yields a null result.
 */
package com.torretra.android.model.requests.settings;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.google.gson.annotations.SerializedName;

public class SettingsSerializer implements JsonSerializer<RequestUpdateSettings> {


    @Override
    public JsonElement serialize(RequestUpdateSettings src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = null;
        if (src != null) {
            String settingToSerialize = src.getSettingToSerialize();
            // A fresh Gson has no custom adapters, so toJsonTree uses plain reflection and does
            // not re-enter this serializer. serializeNulls keeps the chosen key even when its
            // value is null; for example, setPreferredName(null) still sends "preferredName":
            // null.
            Gson gson = new GsonBuilder().serializeNulls().create();
            jsonObject = (JsonObject) gson.toJsonTree(src);
            Field[] fields = RequestUpdateSettings.class.getDeclaredFields();

            // Keep only the property of the setting being updated
            for (Field field : fields) {
                try {
                    // For the transient settingToSerialize field, getAnnotation returns null and
                    // value() throws NullPointerException, which the catch below absorbs.
                    String name = field.getAnnotation(SerializedName.class).value();
                    if (!settingToSerialize.equals(name)) {
                        jsonObject.remove(name);
                    }
                } catch (Exception ex) {
                    // fields without @SerializedName are not part of the JSON
                }
            }
        }
        return jsonObject;
    }
}
