/*
 * Saves a whole list of Status posts as one Gson string, under the key, in a private preferences
 * file named storage_ plus that key, and parses it back on load. Each store replaces the previous
 * list. FavoritesStorage uses the key favorites and DownloadStorage uses downloads, so the two
 * lists never share a file.
 */
package com.solmebex.tiktalk.Provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmebex.tiktalk.model.Status;

import java.util.List;

/**
 * A list of posts kept on the device as Gson text in shared preferences.
 */
public class FavoritesStorage {
    private final SharedPreferences pref;
    private final String key;

    public FavoritesStorage(Context context) {
        this(context, "favorites");
    }

    protected FavoritesStorage(Context context, String key) {
        this.pref = context.getSharedPreferences("storage_" + key, Context.MODE_PRIVATE);
        this.key = key;
    }

    /**
     * Null when nothing was stored yet.
     */
    public List<Status> loadImagesFavorites() {
        String json = pref.getString(key, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type, so Gson builds Status objects instead of maps.
        return new Gson().fromJson(json, new TypeToken<List<Status>>() {}.getType());
    }

    public void storeImage(List<Status> list) {
        pref.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
