// Stand-in for the old support library's ActionBar (see AppCompatActivity here): what JiaoZi's
// player hides and shows around full screen.
package android.support.v7.app;

public abstract class ActionBar {

    public abstract void show();

    public abstract void hide();

    public void setShowHideAnimationEnabled(boolean enabled) {
    }
}
