/*
 * Passes each integer frame of a ValueAnimator into a TaskProgressView's progress and asks the
 * view to redraw.
 */
package task.progress;

import android.animation.ValueAnimator;

import com.hikvision.b2b.view.TaskProgressView;

public class TaskProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final TaskProgressView progressView;

  public TaskProgressAnimatorListener(TaskProgressView progressView) {
    this.progressView = progressView;
  }

  @Override public void onAnimationUpdate(ValueAnimator animator) {
    // The cast requires an integer animator; a float animator would throw ClassCastException here.
    Integer value = (Integer) animator.getAnimatedValue();
    TaskProgressView.setProgressField(progressView, value);
    // postInvalidate also works when it is called off the UI thread.
    progressView.postInvalidate();
  }
}
