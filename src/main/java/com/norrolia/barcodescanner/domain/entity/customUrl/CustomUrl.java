/*
 * Room keeps each custom search in the CustomUrl table under a generated id. The two-argument
 * constructor, which Room is told to ignore, builds a search that is not yet saved, with id 0.
 * When a search runs, getUrlWithContents fills the stored template with the scanned text.
 */
package com.norrolia.barcodescanner.domain.entity.customUrl;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A custom search URL: the url holds the placeholder {@link #CONTENTS_PLACEHOLDER}, which is
 * replaced by the scanned contents when the search action runs.
 */
@Entity(tableName = "CustomUrl")
public final class CustomUrl implements Serializable {
    public static final String CONTENTS_PLACEHOLDER = "%s";

    // 0 lets Room give a new row its id on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private final long id;

    @NonNull
    @ColumnInfo(name = "name")
    private final String name;

    @NonNull
    @ColumnInfo(name = "url")
    private final String url;

    public CustomUrl(long id, @NonNull String name, @NonNull String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    @Ignore
    public CustomUrl(@NonNull String name, @NonNull String url) {
        this(0L, name, url);
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    /** The url with every placeholder replaced by the URL-encoded contents. */
    @NonNull
    public String getUrlWithContents(@NonNull String contents) {
        // Encodes first, then replaces every occurrence: the template "find?q=%s" with contents "a
        // b&c" gives "find?q=a%20b%26c". String.replace is literal and not a format call, so a url
        // without the placeholder comes back unchanged.
        return url.replace(CONTENTS_PLACEHOLDER, android.net.Uri.encode(contents));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomUrl)) {
            return false;
        }
        CustomUrl customUrl = (CustomUrl) other;
        // Includes the id, so an unsaved copy with id 0 and its saved row with the same name and
        // url are unequal.
        return id == customUrl.id && name.equals(customUrl.name) && url.equals(customUrl.url);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(id) * 31 + name.hashCode()) * 31 + url.hashCode();
    }

    @Override
    public String toString() {
        return "CustomUrl(id=" + id + ", name=" + name + ", url=" + url + ")";
    }
}
