package com.solmebex.tiktalk.Provider;

import android.content.Context;

/**
 * The posts downloaded to the device, kept apart from the favourites.
 */
public class DownloadStorage extends FavoritesStorage {
    public DownloadStorage(Context context) {
        // Its own key, so the list lives in the preference file storage_downloads, beside
        // storage_favorites.
        super(context, "downloads");
    }
}
