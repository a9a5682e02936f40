// Stand-in for the old support library's Fragment (not served by Maven Central): ARouter's route
// processor looks this type up while it generates the route tables; nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}
