/*
 * Holds the resolved views of a search screen together with a bindable SearchManage value. The
 * views are a drawer, content frame, search and clear icons, two text inputs, history, result and
 * empty-state layouts, a result list and a cancel label. Every view reference is final and is
 * assigned once in the constructor from arguments the subclass supplies. The subclass is
 * responsible for mapping the layout and writing values into these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.b2b.bean.SearchManage;

public abstract class SearchBindingBase extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText searchInput;

  /**
   * The field is public. Assigning it directly sets no dirty bit and requests no rebind by itself.
   */
  @Bindable
  public SearchManage mSearchManage;

  /**
   * Arguments are stored exactly as given and in this order, with no checks. A subclass that
   * passes them in a different order would attach the wrong view to a field.
   */
  public SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout contentFrame, ImageView searchIcon, ImageView clearIcon,
      LinearLayout historyLayout, RelativeLayout resultLayout, RecyclerView resultList,
      EditText keywordInput, LinearLayout emptyLayout, TextView cancelText, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.historyLayout = historyLayout;
    this.resultLayout = resultLayout;
    this.resultList = resultList;
    this.keywordInput = keywordInput;
    this.emptyLayout = emptyLayout;
    this.cancelText = cancelText;
    this.searchInput = searchInput;
  }
}
