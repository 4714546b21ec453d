/*
 * Gives API models a Gson JSON rendering of their fields and a debug log of it; any serialization
 * exception yields an error text instead.
 */
package com.torretra.android.model.api.base;

import android.util.Log;

import com.google.gson.Gson;

public abstract class AEBaseSerializer {


    public void logJson(){
        Log.d("JSON_LOG", toJson());
    }

    public String toJson(){
        try {
            Gson serializer = new Gson();
            return serializer.toJson(this);
        } catch(Exception e){
            return "[Error parsing object " + getClass().getSimpleName() + " to json]";
        }

    }
}
