/*
 * Stores the result of the review request on the activity so it can be used when the app exits.
 */
package app.taekwondo.core.support;

import com.apps.boody.taekwondokicks.MainActivity;
import com.google.android.play.core.review.ReviewInfo;

import d.f.b.e.a.g.a;
import d.f.b.e.a.g.r;

/** Keeps the requested ReviewInfo for exitApp's review flow. */
public class ReviewInfoListener implements a<ReviewInfo> {

    private final MainActivity activity;

    public ReviewInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r<ReviewInfo> task) {
        // When task.g() is false, reviewInfo keeps its earlier value, which may be null;
        // ScreensTest shows that exiting then starts no review.
        if (task.g()) {
            activity.reviewInfo = task.f();
        }
    }
}
