package com.torretra.android.model.api.base;

import android.util.Log;

import pa.n_2;

public abstract class AEBaseSerializer {


    public void logJson(){
        Log.d("JSON_LOG", toJson());
    }

    /**
     * Never throws: any serializer failure becomes a placeholder naming the concrete subclass
     * instead.
     */
    public String toJson(){
        try {
            n_2 serializer = new n_2();
            return serializer.i(this);
        } catch(Exception e){
            return "[Error parsing object " + getClass().getSimpleName() + " to json]";
        }

    }
}
