package app.activity;

/**
 * 标记接口：{@link ActivityStack#finishUpToFinishable()} 从栈顶依次关闭Activity，
 * 关闭到实现此接口的Activity为止（包括该Activity）。
 */
public interface FinishableActivity {
}
