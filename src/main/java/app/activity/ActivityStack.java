/*
 * Keeps an app-wide record of activities as weak references in creation order, so the last element
 * is the newest activity. Once registered for lifecycle callbacks, creation pushes an activity and
 * destruction removes it. Queries and finish methods read the same public stack, mostly walking
 * down from the last index. Weak references keep the record from holding activities alive, so most
 * walks skip entries whose activity has been cleared. The finish methods remove entries as they
 * finish them, so the destroy callback that follows finds nothing left to remove.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * LIFO：last in first out 在栈真最先入栈的后出栈，在队列中最先入队的先出队。
     */
    public Stack<WeakReference<Activity>> stack = new Stack<>();

    public ActivityStack() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the shared instance is created
     * lazily, and class initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        public static final ActivityStack instance = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 获取顶部Activity
     * <p>
     * 获取栈顶 Activity 不会将其弹出。
     * </p>
     *
     * @return 栈顶 Activity，栈为空时抛出 NullPointerException
     */
    public Activity getTopActivity() {
        // Without this check, lastElement would throw NoSuchElementException on an empty stack. A
        // non-empty stack whose top reference was cleared still returns null.
        if (stack.size() <= 0) {
            throw new NullPointerException("activity stack is empty.");
        }
        return stack.lastElement().get();
    }

    /**
     * 获取底部Activity
     *
     * @return 栈底Activity，不存在，返回null
     */
    public final Activity getBottomActivity() {
        // Index 0 is the earliest pushed entry still recorded. The result is null both for an
        // empty stack and for a cleared reference.
        return !stack.empty() ? stack.get(0).get() : null;
    }

    /**
     * 获取上一个Activity
     *
     * @return 上一个Activity，不存在，返回null
     */
    public Activity getPreviousActivity() {
        int size = stack.size();
        // This is the second entry from the top: with size 3 it reads index 1, and with fewer than
        // two entries it returns null.
        return size < 2 ? null : stack.get(size - 2).get();
    }

    /**
     * 以弱引用的方式添加当前的Activity到堆栈
     *
     * @param activity
     */
    public final void pushActivity(Activity activity) {
        // The new entry goes at the end, which is the top that getTopActivity reads. Pushing the
        // same activity twice gives two entries.
        stack.add(new WeakReference<>(activity));
    }

    /**
     * 从加入到堆栈的activity中移除（一般在activity销毁的时候）
     *
     * @param activity
     */
    public final void popActivity(Activity activity) {
        // The search runs from the top, compares by identity and removes only the first match, so
        // with duplicate entries the lower one stays.
        for (int i = stack.size() - 1; i > -1; i--) {
            WeakReference<Activity> weakReference = stack.get(i);
            if (weakReference.get() == activity) {
                stack.remove(weakReference);
                break;
            }
        }
    }

    /**
     * 获取堆栈中Activity数
     *
     * @return 当前堆栈中Activity数
     */
    public final int getActivityCount() {
        return stack.size();
    }

    /**
     * 关闭栈中最上面的指定名称的Activity
     *
     * @param name Activity类名
     */
    public final void finishActivityByName(String name) {
        // Names are compared against getClass().getName(), the fully qualified name, so a simple
        // class name never matches. The entry is removed before finish, so the record is already
        // updated when destruction is reported.
        for (int i = stack.size() - 1; i > -1; i--) {
            WeakReference<Activity> weakReference = stack.get(i);
            if (weakReference.get() != null && TextUtils.equals(weakReference.get().getClass().getName(), name)) {
                stack.remove(weakReference);
                weakReference.get().finish();
                break;
            }
        }
    }

    /**
     * 判断堆栈中是否存在指定的Activity
     *
     * @param activityName 指定的Activity
     * @return 堆栈中是否存在指定的Activity
     */
    public final boolean hasActivity(String activityName) {
        // A cleared reference is skipped, so an activity that has already been collected is not
        // reported as present.
        for (int i = stack.size() - 1; i > -1; i--) {
            WeakReference<Activity> weakReference = stack.get(i);
            if (weakReference.get() != null && TextUtils.equals(weakReference.get().getClass().getName(), activityName))
                return true;
        }
        return false;
    }

    /**
     * 关闭指定的activity之上的所有activity
     *
     * @param activityName 按activity名称
     * @param finishTarget 目标activity是否关闭
     */
    public final void finishAboveActivity(String activityName, boolean finishTarget) {
        // This first pass only checks that a live match exists, so an unknown name finishes
        // nothing instead of emptying the stack.
        boolean contain = false;
        for (int i = stack.size() - 1; i > -1; i--) {
            WeakReference<Activity> weakReference = stack.get(i);
            if (weakReference.get() != null && TextUtils.equals(weakReference.get().getClass().getName(), activityName)) {
                contain = true;
                break;
            }
        }

        if (contain) {
            // The walk finishes each live non-matching activity from the top until it reaches the
            // topmost match. For stack A,B,C,D with name B, it finishes D and then C, finishes B
            // only when finishTarget is true, and leaves A.
            for (int i = stack.size() - 1; i > -1; i--) {
                WeakReference<Activity> weakReference = stack.get(i);
                if (weakReference.get() != null) {
                    if (TextUtils.equals(weakReference.get().getClass().getName(), activityName)) {
                        if (finishTarget) {
                            stack.remove(weakReference);
                            weakReference.get().finish();
                        }
                        return;
                    }
                    stack.remove(weakReference);
                    weakReference.get().finish();
                }
            }
        }
    }

    /**
     * 从栈顶依次关闭Activity，直到关闭第一个实现 FinishableActivity 的Activity为止
     */
    public final void finishUpToFinishable() {
        // Unlike the name-based version, this has no existence check: if no live activity
        // implements FinishableActivity, the walk finishes and removes all live ones.
        for (int i = stack.size() - 1; i > -1; i--) {
            WeakReference<Activity> weakReference = stack.get(i);
            Activity activity = weakReference.get();
            if (activity != null) {
                if (activity instanceof FinishableActivity) {
                    stack.remove(weakReference);
                    activity.finish();
                    return;
                }
                stack.remove(weakReference);
                activity.finish();
            }
        }
    }

    /**
     * 关闭除参数传入之外的所有Activity
     */
    public final void finishAllExceptActivity(Activity activity) {
        // Entries are kept only when they refer to the given activity, by identity. The others are
        // finished and removed, walking from the top.
        for (int i = stack.size() - 1; i > -1; i--) {
            WeakReference<Activity> weakReference = stack.get(i);
            if (weakReference.get() != activity) {
                weakReference.get().finish();
                stack.remove(weakReference);
            }
        }
    }

    /**
     * 结束除指定的Activity以外所有的Activity
     *
     * @param activityName 指定的Activity
     */
    public final void finishAllExceptName(String activityName) {
        // Every activity with the given class name stays, not just one.
        for (int i = stack.size() - 1; i > -1; i--) {
            WeakReference<Activity> weakReference = stack.get(i);
            if (weakReference.get() != null && !TextUtils.equals(weakReference.get().getClass().getName(), activityName)) {
                stack.remove(weakReference);
                weakReference.get().finish();
            }
        }
    }

    /**
     * 依次结束所有Activity
     */
    public final void finishAll() {
        // Live activities are finished from the top down, then the whole stack is cleared at once,
        // cleared references included.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity mActivity = stack.get(i).get();
            if (mActivity != null) {
                mActivity.finish();
            }
        }
        stack.clear();
    }



    /**
     * Creation and destruction are the only callbacks that change the stack, so an activity stays
     * recorded from creation until destruction whether or not it is in front.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        pushActivity(activity);
    }

    /**
     * The remaining callbacks are required by the interface and leave the stack unchanged.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        popActivity(activity);
    }
}
