/*
 * Shows SchemeBrief rows, each with a checkbox, for picking schemes in a procurement list, using
 * CheckAdapter's inherited selection helpers. getView reuses a holder and calls bindView for the
 * name, price and purchased mark. It then syncs the checkbox with the selection and installs a
 * click listener that toggles the row and reports the new state with the scheme. getCheckedIds
 * maps the checked schemes to their ids. Unlike the product lists, the price here does not depend
 * on login state.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SchemeBrief;

import java.util.ArrayList;

public class ProcurementSchemeListAdapter extends CheckAdapter<SchemeBrief> {

	private Logger LOGGER = Logger.getLogger(ProcurementSchemeListAdapter.class);

	public ProcurementSchemeListAdapter(Context context, ArrayList<SchemeBrief> prodList) {
		// Layout id 0 is passed because getView inflates procurement_list_scheme_item directly.
		super(context, 0, prodList);
	}

	/**
	 * 获取所有被选择的方案的ID
	 */
	public ArrayList<String> getCheckedIds() {
		// Never null: an empty selection yields an empty list. Order follows getCheckedDatas.
		ArrayList<String> ids = new ArrayList<String>();

		ArrayList<SchemeBrief> schemeList = getCheckedDatas();
		if (!StringUtils.isEmpty(schemeList)) {
			for (int i = 0; i < schemeList.size(); i++) {
				ids.add(schemeList.get(i).getId());
			}
		}

		return ids;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final SchemeBrief scheme = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.procurement_list_scheme_item, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_scheme_name);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_scheme_price);
			holder.tvPurchased = (TextView) convertView.findViewById(R.id.tv_scheme_purchased);
			holder.cbSel = (CheckBox) convertView.findViewById(R.id.checkBox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindView(holder, scheme);

		// The selection state is applied on every bind, because recycled rows would otherwise keep
		// the previous scheme's tick.
		setCheckBox(holder.cbSel, position);
		holder.cbSel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is toggled before contains is read, so the listener receives the
				// state after the click.
				toggleItem(position);

				if (mOnItemCheckedChangeListener != null) {
					mOnItemCheckedChangeListener.onChange(contains(position) != -1, scheme);
				}
			}
		});

		return convertView;
	}

	private void bindView(ViewHolder holder, SchemeBrief scheme) {
		holder.tvName.setText(scheme.getName());

		// 1: show the price, 2: price on request
		if (scheme.getShowPrice() == 1) {
			String price = scheme.getPrice();
			if (scheme.isPriceEmpty()) {
				holder.tvPrice.setText(null);
			} else {
				holder.tvPrice.setText(mContext.getString(R.string.format_price, price));
			}
		} else if (scheme.getShowPrice() == 2) {
			holder.tvPrice.setText(R.string.maintenance_for_price);
		} else {
			holder.tvPrice.setText(null);
		}

		if (scheme.isPurchased()) {
			holder.tvPurchased.setText(mContext.getString(R.string.has_purchased));
		} else {
			// An empty string clears a label left over from a recycled row.
			holder.tvPurchased.setText("");
		}
	}

	static class ViewHolder {
		CheckBox cbSel;
		TextView tvName;
		TextView tvPrice;
		TextView tvPurchased;
	}

}
