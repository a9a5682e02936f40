/*
 * Binds the current user to the header of a profile screen: avatar, displayed name, masked phone
 * number and the visibility of the order, VIP, QR-code, coupon and points views. setUser stores
 * the user, sets bit 0x2 under the object lock and requests a rebind; executeBindings takes and
 * clears the flags under the same lock, reads icon, nickname and mobile once and writes every
 * affected view together. A null user switches these views to a second set of visibilities.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.image.binding.AvatarBindingAdapter;
import app.richtext.StringUtils;

import com.dalsabex.base.ui.widget.RoundImageView;
import com.hikvision.aop.R;
import com.hikvision.data.bean.account.AppUser;
import com.hikvision.home.mine.view.OrderEntryWidget;
import com.hikvision.security.support.main.ui.mine.UtilityToolsBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserInfoBinding extends MineBaseBinding  {

  @Nullable
  public static final IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.imageConfig, 8);
    viewsWithIds.put(R.id.textAvatar, 9);
    viewsWithIds.put(R.id.textNickName, 10);
    viewsWithIds.put(R.id.layoutVip, 11);
    viewsWithIds.put(R.id.orderLayout, 12);
    viewsWithIds.put(R.id.utilityBar, 13);
    viewsWithIds.put(R.id.layoutCoupon, 14);
    viewsWithIds.put(R.id.textCoupon, 15);
    viewsWithIds.put(R.id.iconCash, 16);
  }
  @NonNull
  public final RelativeLayout containerLayout;
  /**
   * Bit 0x2 means the user changed and 0x4 means a full rebind; executeBindings() tests both with the 0x6 mask.
   */
  public long dirtyFlags = -1L;

  public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots, 0 to 16, cover every view handed to the base class plus the root container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
  }
  /**
   * Slot 0 becomes the root container and the other sixteen slots go to the base class in its
   * parameter order; tags are cleared only on the root container and the seven views that
   * executeBindings writes.
   */
  public UserInfoBinding(DataBindingComponent parent, View root, Object[] bindings) {
    super(parent, root, 0
        , (ImageView) bindings[16]
        , (ImageView) bindings[9]
        , (RoundImageView) bindings[1]
        , (ImageView) bindings[7]
        , (UtilityToolsBar) bindings[13]
        , (LinearLayout) bindings[5]
        , (NestedScrollView) bindings[8]
        , (OrderEntryWidget) bindings[12]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[15]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        );
    this.imageAvatar.setTag(null);
    this.iconQrCode.setTag(null);
    this.layoutOrders.setTag(null);
    this.containerLayout = (RelativeLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.iconVip.setTag(null);
    this.textCoupon.setTag(null);
    this.textPoints.setTag(null);
    this.textUserName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 69 expects a String and 22 an AppUser; a value of another type fails the cast, and any
    // other id returns false.
    if (69 == variableId) {
      setStatusText((String) variable);
    }
    else if (22 == variableId) {
      setUser((AppUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: no dirty bit is set and no rebind is asked for, and executeBindings() never reads
   * this field.
   */
  public void setStatusText(@Nullable String nickname) {
    this.nickname = nickname;
  }

  @Override
  public void setUser(@Nullable AppUser user) {
    this.user = user;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // pushes the bound user into the views when it is dirty
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy then clear under the lock; a setUser racing with this pass sets 0x2 again and gets its
    // own pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String userIcon = null;
    int userNickNameLength = 0;
    java.lang.String userNickName = null;
    boolean userNull = false;
    com.hikvision.data.bean.account.AppUser user = this.user;
    boolean hasNickName = false;
    java.lang.String userMobile = null;
    java.lang.String maskedMobile = null;
    java.lang.String nicknameOrMobile = null;
    int userNullViewGONEViewVISIBLE = 0;
    int userNullViewVISIBLEViewGONE = 0;
    int userNullViewINVISIBLEViewVISIBLE = 0;

    if ((dirtyFlags & 0x6L) != 0) {

        // A null user leaves icon, nickname and mobile null; the null test below then drives every
        // visibility.
        if (user != null) {
          // read user.icon
          userIcon = user.getIcon();
          // read user.nickName
          userNickName = user.getNickName();
          // read user.mobile
          userMobile = user.getMobile();
        }

        // read user == null
        userNull = (user) == (null);
      // These bits, 0x20 to 0x400, lie outside the 0x6 mask, so they change no later test in this
      // method.
      if((dirtyFlags & 0x6L) != 0) {
        if(userNull) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
      }
        // read user.nickName.length()
        userNickNameLength = ((userNickName) != (null)) ? (userNickName.length()) : (0);
        // read StringUtils.maskPhoneNumber(user.mobile)
        maskedMobile = StringUtils.maskPhoneNumber(userMobile);

        // read user == null ? View.GONE : View.VISIBLE
        userNullViewGONEViewVISIBLE = ((userNull) ? (View.GONE) : (View.VISIBLE));
        // read user == null ? View.VISIBLE : View.GONE
        userNullViewVISIBLEViewGONE = ((userNull) ? (View.VISIBLE) : (View.GONE));
        // read user == null ? View.INVISIBLE : View.VISIBLE
        userNullViewINVISIBLEViewVISIBLE = ((userNull) ? (View.INVISIBLE) : (View.VISIBLE));

        // read user.nickName.length() > 0
        hasNickName = (userNickNameLength) > (0);

      // A nickname of Ann has length 3, records 0x10 and is shown as the name; a null or empty
      // nickname gives length 0, records 0x8, and the masked mobile is shown instead.
      if((dirtyFlags & 0x6L) != 0) {
        if(hasNickName) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }

    if ((dirtyFlags & 0x6L) != 0) {
        // read user.nickName.length() > 0 ? user.nickName : masked mobile
        nicknameOrMobile = ((hasNickName) ? (userNickName) : (maskedMobile));
    }
    // With a null user the QR-code, VIP, points and name views are GONE, the order layout is
    // INVISIBLE so it keeps its space, and the coupon text is VISIBLE; a non-null user gives the
    // reverse, with the coupon text GONE.
    if ((dirtyFlags & 0x6L) != 0) {
      AvatarBindingAdapter.loadAvatar(this.imageAvatar, userIcon);
      this.iconQrCode.setVisibility(userNullViewGONEViewVISIBLE);
      this.layoutOrders.setVisibility(userNullViewINVISIBLEViewVISIBLE);
      this.iconVip.setVisibility(userNullViewGONEViewVISIBLE);
      this.textCoupon.setVisibility(userNullViewVISIBLEViewGONE);
      this.textPoints.setVisibility(userNullViewGONEViewVISIBLE);
      // The points view shows the masked mobile, while the name view falls back to it only when
      // there is no nickname.
      TextViewBindingAdapter.setText(this.textPoints, maskedMobile);
      TextViewBindingAdapter.setText(this.textUserName, nicknameOrMobile);
      this.textUserName.setVisibility(userNullViewGONEViewVISIBLE);
    }
  }
}
