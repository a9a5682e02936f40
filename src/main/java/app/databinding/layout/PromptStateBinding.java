/*
 * Abstract binding base for a prompt-state page. It holds the loading layout, content frame,
 * prompt layout, progress bar and two text views, plus a bindable LoadMoreState whose setter the
 * subclass implements to drive their visibility.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.loadmore.adapter.LoadMoreState;

/**
 * 提示状态页面
 */
public abstract class PromptStateBinding extends ViewDataBinding {
  /**
   * 加载状态
   */
  @Bindable
  public LoadMoreState status;
  @NonNull
  public final android.widget.LinearLayout layoutLoading;
  @NonNull
  public final FrameLayout frameContent;
  @NonNull
  public final LinearLayout layoutPrompt;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvLoadingText;
  @NonNull
  public final TextView tvPrompt;

  /**
   * The parameter named tvPrompt is stored in tvLoadingText, and the last parameter, textView, is
   * stored in tvPrompt. Callers must therefore pass the loading text before the prompt text.
   */
  public PromptStateBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout layoutLoading, FrameLayout frameContent, LinearLayout layoutPrompt,
      ProgressBar progressBar, TextView tvPrompt, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.layoutLoading = layoutLoading;
    this.frameContent = frameContent;
    this.layoutPrompt = layoutPrompt;
    this.progressBar = progressBar;
    this.tvLoadingText = tvPrompt;
    this.tvPrompt = textView;
  }


  /**
   * Declared here so code holding the base type can set the status; the subclass decides how the
   * views respond.
   */
  public abstract void setStatus(@Nullable LoadMoreState status);
}
