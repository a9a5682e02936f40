// Stand-in for the old support library's Fragment (Google Maven only): ARouter's route processor
// looks this type up to classify route targets; the app itself uses AndroidX fragments.
package android.support.v4.app;

public class Fragment {
}
