/*
 * Binds one wheel entry to a row. The row shows an image from the URLs.getImgUrl prefix plus the
 * entry's picture path, a title text with a background value, the active name, and the coin count
 * followed by a unit string. setLuckWheelBean, or setVariable with id 61, stores the bean, sets
 * bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings reads the bean once and
 * rewrites all five outputs when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hikvision.security.support.b2b.bean.LuckWheelBean;
import com.hikvision.security.support.b2b.bean.ViewRes;
import com.hikvision.security.support.bean.URLs;

import app.support.nav.ImageBindings;
import com.hikvision.security.support.R;

public class LuckWheelItemBinding extends AbstractLuckWheelBinding {
	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	// views
	@NonNull
	public final TextView titleText;
	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final TextView activeNameText;
	@NonNull
	public final TextView coinText;

	public LuckWheelItemBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// There are five slots: 0 is the container, 1 the image, 2 the title, 3 the active name
		// and 4 the coin text.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public LuckWheelItemBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The image view goes to the parent, which stores it as image; the other four views are
		// kept in this class.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			);
		this.image.setTag(null);
		this.container = (android.widget.RelativeLayout) bindings[0];
		this.container.setTag(null);
		this.titleText = (android.widget.TextView) bindings[2];
		this.titleText.setTag(null);
		this.activeNameText = (android.widget.TextView) bindings[3];
		this.activeNameText.setTag(null);
		this.coinText = (android.widget.TextView) bindings[4];
		this.coinText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Other ids are refused with false.
		if (61 == variableId) {
			setLuckWheelBean((LuckWheelBean.DataBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setLuckWheelBean(@Nullable LuckWheelBean.DataBean bean) {
		this.bean = bean;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(61);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Swapping the flags out under the lock lets a setLuckWheelBean during binding queue
			// another pass rather than be lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String beanActiveName = null;
		// These zero and null defaults are what the views receive when bean is null.
		int beanDrawable = 0;
		int beanCoin = 0;
		java.lang.String beanTitle2 = null;
		java.lang.String beanPicUrl = null;
		LuckWheelBean.DataBean bean = this.bean;
		java.lang.String beanTitle = null;

		if ((dirtyFlags & 0x3L) != 0) {


			if (bean != null) {
				// read bean.activeName
				beanActiveName = bean.getActiveName();
				// read bean.drawable
				beanDrawable = bean.getDrawable();
				// read bean.coin
				beanCoin = bean.getCoin();
				// read bean.title
				beanTitle = bean.getTitle();
				// read bean.picUrl
				beanPicUrl = bean.getPicUrl();
			}


			// coin count followed by the text of a string resource
			beanTitle2 = beanCoin + this.coinText.getResources().getString(R.string.points_unit);
			// Prefixes the picture path; with a null bean, Java string concatenation appends the
			// text null to the prefix.
			beanPicUrl = URLs.getImgUrl() + beanPicUrl;
		}
		if ((dirtyFlags & 0x3L) != 0) {

			ImageBindings.loadImage(this.image, beanPicUrl);
			// Sets the title background from the bean's drawable value, which is 0 when bean is
			// null.
			ViewRes.setBackground(this.titleText, beanDrawable);
			TextViewBindingAdapter.setText(this.titleText, beanTitle);
			TextViewBindingAdapter.setText(this.activeNameText, beanActiveName);
			// For a coin value of 20 the coin text is 20 followed by the points_unit string; a
			// null bean gives 0 followed by that string.
			TextViewBindingAdapter.setText(this.coinText, beanTitle2);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
