/* Stand-in for AndroidX Activity's ActivityResultCallback: receives a started activity's parsed result. */
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
