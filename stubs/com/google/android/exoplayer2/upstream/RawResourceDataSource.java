// Stand-in for the music player's raw resource data source: only builds the resource's Uri.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public class RawResourceDataSource {

    public static Uri buildRawResourceUri(int id) {
        return Uri.parse("rawresource:///" + id);
    }
}
