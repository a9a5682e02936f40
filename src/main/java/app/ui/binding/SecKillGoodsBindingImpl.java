/*
 * Loads a seckill goods picture into a single ImageView, which is the layout's root. setGoods
 * stores the bean, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2 for the first
 * bind. executeBindings snapshots and clears the flags. When either bit of 0x3 is set, it builds
 * the full image URL by prefixing URLs.getImgUrl() to the bean's picUrl and passes that URL to
 * ImageBindings.loadImage.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.nav.ImageBindings;

import com.hikvision.security.support.b2b.bean.SecKillBean;
import androidx.databinding.DataBindingComponent;

public class SecKillGoodsBindingImpl extends SecKillGoodsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final ImageView imageView;
  // pending binding changes as bit flags
  public long mDirtyFlags = -1L;

  public SecKillGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public SecKillGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 of the one-slot array is the root view itself, used as the image view.
    imageView = (ImageView) bindings[0];
    imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit, so the image loads once even before setGoods is called.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 87 is cast to the goods bean; any other id returns false.
    if (87 == variableId) {
      setGoods((SecKillBean.DataBean.GoodsBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setGoods(@Nullable SecKillBean.DataBean.GoodsBean Goods) {
    this.mGoods = Goods;
    synchronized(this) {
      // The bit is set under the lock so executeBindings, which clears the flags under the same
      // lock, cannot drop it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.hikvision.security.support.b2b.bean.SecKillBean.DataBean.GoodsBean goods = mGoods;
    java.lang.String stringUrlStringGoodsPicUrl = null;
    java.lang.String goodsPicUrl = null;

    // Java string concatenation turns a null picUrl into the text null, so with no goods the URL
    // is the prefix followed by null, never a null reference.
    if ((dirtyFlags & 0x3L) != 0) {
        if (goods != null) {
          // read goods.picUrl
          goodsPicUrl = goods.getPicUrl();
        }
        // read (URLs.getImgUrl() + (goods.picUrl))
        stringUrlStringGoodsPicUrl = com.hikvision.security.support.bean.URLs.getImgUrl() + goodsPicUrl;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The composed URL is loaded on every bind that passes the mask, including the initial
        // full-rebind.
        ImageBindings.loadImage(this.imageView, stringUrlStringGoodsPicUrl);
    }
  }
}
