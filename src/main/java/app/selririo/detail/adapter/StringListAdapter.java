/*
 * Adapts a list of strings for an adapter view, putting each string into a text view inside the
 * given layout. Rows reuse convert views through a holder kept in the view tag. setItems swaps the
 * list and notifies observers so the view redraws.
 */
package app.selririo.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.hikvision.security.support.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
  public LayoutInflater inflater;
  public List<String> items;
  @LayoutRes
  public int layoutRes;

  public StringListAdapter(Context context, @LayoutRes int layoutRes) {
    this.inflater = LayoutInflater.from(context);
    this.layoutRes = layoutRes;
  }

  public void setItems(List<String> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the view shows no rows before setItems.
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A new view is inflated against the parent without being attached to it. Its text view is
    // looked up once and cached in the holder.
    if (convertView == null) {
      convertView = inflater.inflate(layoutRes, parent, false);
      holder = new ViewHolder();
      convertView.setTag(holder);
      holder.textView = (TextView) convertView.findViewById(R.id.selected_item_title);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.textView.setText(items.get(position));
    return convertView;
  }

  private static class ViewHolder {
    public TextView textView;

    public ViewHolder() {
    }
  }
}
