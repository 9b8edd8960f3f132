// Stand-in for the review-info request: answers for the store with a ReviewInfo.
package d.f.b.e.a.e;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;

import d.f.b.e.a.g.n;

public class c_2 implements Runnable {
    private final e_2 service;
    private final n<ReviewInfo> source;

    // The caller passes the same source twice; the second one is completed.
    public c_2(e_2 service, n<ReviewInfo> request, n<ReviewInfo> source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        // Builds a store page intent, while the library asks the store service for one.
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + service.b));
        source.a(new ReviewInfo(PendingIntent.getActivity(service.context, 0, storePage,
                PendingIntent.FLAG_IMMUTABLE)));
    }
}
