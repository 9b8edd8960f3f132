// Stand-in for the music player's progressive media source for one Uri.
package d.f.b.b.z0;

import android.net.Uri;

import d.f.b.b.d1.q;
import d.f.b.b.d1.t;
import d.f.b.b.v0.e_2;
import d.f.b.b.v0.g_2;
import d.f.b.b.w0.f_2;

public class s extends k {

    /**
     * Ignores every argument, while the player's source keeps them for loading.
     */
    public s(Uri uri, q dataSourceFactory, f_2 extractorsFactory, e_2<g_2> drmSessionManager,
             t loadErrorPolicy, String customCacheKey, int chunkSize, Object tag) {
    }
}
