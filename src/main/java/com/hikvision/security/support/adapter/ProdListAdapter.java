/*
 * Shows ProdBrief items in a grid or a list, with model, price, image, hot, audio and wifi badges,
 * and an optional checkbox in edit mode. The selection lives in checkedProdList. onItemClick adds
 * or removes the tapped product and refreshes the list, and getView reads the selection back
 * through setCheckBox. Membership is decided by matching product mode strings, not by object
 * identity. The grid-or-list choice only takes effect when a row is first inflated, so recycled
 * rows keep the layout they were created with.
 */
package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.LoadImageUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ProdBrief;
import com.hikvision.security.support.main.SecurityApplication;

import java.util.ArrayList;

public class ProdListAdapter extends Adapter<ProdBrief> {

    private static final Logger LOGGER = Logger.getLogger(ProdListAdapter.class);

    public ProdListAdapter(Context context, ArrayList<ProdBrief> datas) {
        super(context, 0, datas);
    }

    /**
     * 选中的产品数据集
     */
    protected ArrayList<ProdBrief> checkedProdList = new ArrayList<ProdBrief>();

    /**
     * isGridView picks the row layout at inflation and decides whether the name is bound; isEdit
     * decides whether the checkbox is shown.
     */
    private boolean isGridView = true;
    private boolean isEdit = false;

    public boolean isGridView() {
        return isGridView;
    }

    public void setGridView(boolean gridView) {
        isGridView = gridView;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Neither setter refreshes the list, so a new mode appears only when getView runs again.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProdBrief product;
        ViewHolder viewHolder;
        if (convertView == null) {
            // The layout is chosen only for new rows. A convertView handed back later keeps
            // whichever layout it was inflated with.
            if (isGridView) {
                convertView = mInflater.inflate(R.layout.prod_grid_item, null);
            } else {
                convertView = mInflater.inflate(R.layout.prod_list_item, null);
            }
            viewHolder = new ViewHolder();
            viewHolder.prodImg = (ImageView) convertView.findViewById(R.id.prod_img);
            viewHolder.hotFlag = (ImageView) convertView.findViewById(R.id.prod_hot_flag);
            viewHolder.flagsContainer = (RelativeLayout) convertView.findViewById(R.id.bright_flag_container);
            viewHolder.audioFlag = (ImageView) convertView.findViewById(R.id.support_audio);
            viewHolder.wifiFlag = (ImageView) convertView.findViewById(R.id.support_wifi);
            viewHolder.prodMode = (TextView) convertView.findViewById(R.id.prod_mode);
            viewHolder.prodName = (TextView) convertView.findViewById(R.id.prod_name);
            viewHolder.prodPrice = (TextView) convertView.findViewById(R.id.prod_price);
            viewHolder.cbSel = (CheckBox) convertView.findViewById(R.id.prod_cb_toggle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (isEdit) {
            viewHolder.cbSel.setVisibility(View.VISIBLE);
            // The tick is re-applied from checkedProdList on each bind, so recycled rows reflect
            // the current item.
            setCheckBox(viewHolder.cbSel, position);
        } else {
            viewHolder.cbSel.setVisibility(View.GONE);
        }

        // Forced visible on every bind. Only the individual badges inside it are switched below.
        viewHolder.flagsContainer.setVisibility(View.VISIBLE);

        product = getItem(position);
        viewHolder.prodMode.setText(product.getProdMode());

        // A logged-out user never sees a price. A logged-in user gets mode 1 as the formatted high
        // price (blank if empty), mode 2 as the on-request text, and anything else as blank.
        if (SecurityApplication.getInstance().isLogin()) {
            // 1: show the price, 2: price on request
            if (product.getShowPrice() == 1) {
                String price = product.getHighPrice();
                if (product.isHighPriceEmpty()) {
                    viewHolder.prodPrice.setText(null);
                } else {
                    viewHolder.prodPrice.setText(mContext.getString(R.string.format_price, price));
                }
            } else if (product.getShowPrice() == 2) {
                viewHolder.prodPrice.setText(R.string.maintenance_for_price);
            } else {
                viewHolder.prodPrice.setText(null);
            }
        } else {
            viewHolder.prodPrice.setText(null);
        }

        String imgUrl = product.getProdImg();
        LoadImageUtils.loadImage(mContext, imgUrl, viewHolder.prodImg, R.drawable.product_default);

        // Only a hot flag equal to 1 shows the badge. INVISIBLE rather than GONE keeps each
        // badge's space, so the other badges do not shift between rows.
        if (product.getHotFlag().intValue() == 1) {
            viewHolder.hotFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hotFlag.setVisibility(View.INVISIBLE);
        }
        if (product.isAudio()) {
            viewHolder.audioFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.audioFlag.setVisibility(View.INVISIBLE);
        }
        if (product.isWifi()) {
            viewHolder.wifiFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.wifiFlag.setVisibility(View.INVISIBLE);
        }

        // In grid mode the name view is left untouched.
        if (!isGridView) {
            viewHolder.prodName.setText(product.getProdName());
        }

        return convertView;
    }

    /**
     * 获取所有被选择的数据。
     */
    public ArrayList<ProdBrief> getCheckedDatas() {
        return checkedProdList;
    }

    /**
     * 获取选择的数据的总数
     */
    public int getCheckedCount() {
        return checkedProdList.size();
    }

    /**
     * 此数据在已经选择的数据之中的位置，不在其中时返回-1。
     *
     * @param position item
     */
    public int contains(int position) {
        // A linear scan compares prodMode strings with equals and returns the index inside
        // checkedProdList, not the adapter position. For example, with checked list [A, B] and the
        // item at position 5 having mode B, the result is 1. Two different products that share a
        // mode count as the same selection.
        ProdBrief curProd = getItem(position);
        for (int i = 0; i < checkedProdList.size(); i++) {
            ProdBrief tmpProd = checkedProdList.get(i);
            LOGGER.debug("prodMod:" + curProd.getProdMode(), "checkedProd:" + tmpProd.getProdMode());
            if (curProd.getProdMode().equals(tmpProd.getProdMode())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 此数据是否在已经选择的数据之中。
     */
    public boolean isChecked(int position) {
        return contains(position) != -1;
    }

    /**
     * 把按钮设置为选中或取消选中状态。
     */
    protected void setCheckBox(CheckBox checkBox, int position) {
        int index = contains(position);
        LOGGER.debug("index:" + index, "position:" + position);
        if (index != -1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * 取消已选择的数据
     */
    public void cleanCheckItems() {
        // Clears the selection and redraws, so every visible checkbox is unticked.
        checkedProdList.clear();
        notifyDataSetChanged();
    }

    /**
     * ListView的Item点击后的操作。
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Acts as a toggle: a matched product is removed at the index contains found, otherwise
        // the item at this position is appended. The refresh then redraws the checkboxes through
        // setCheckBox.
        int index = contains(position);
        if (index != -1) {
            checkedProdList.remove(index);
        } else {
            checkedProdList.add(getItem(position));
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public ImageView prodImg;
        public ImageView hotFlag;
        public ImageView audioFlag;
        public ImageView wifiFlag;
        public TextView prodMode;
        public TextView prodName;
        public TextView prodPrice;
        public CheckBox cbSel;
        public RelativeLayout flagsContainer;
    }

}
