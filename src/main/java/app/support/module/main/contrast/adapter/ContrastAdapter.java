/*
 * Fills the ExcelPanel compare table from three lists given to update, creating a plain ViewHolder
 * for each cell layout and binding one ContrastItem per cell. Views are looked up by id again on
 * every bind. Its only state of its own is the b2b flag, read each time a top cell is bound, so
 * changing it affects only cells bound afterwards.
 */
package app.support.module.main.contrast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;

import java.util.List;

import app.databinding2.widget.excelpanel.ExcelPanelAdapter;
import app.support.module.main.model.ContrastItem;

/**
 * The compare table: products across the top, attribute names down the left, their values in the
 * grid. B2B products show their picUrl (a path on the image server), others their image.
 */
public class ContrastAdapter extends ExcelPanelAdapter<ContrastItem, ContrastItem, ContrastItem> {

    /**
     * False by default, so products load their image field until setB2bMode(true) is called.
     */
    private boolean b2bMode;

    public ContrastAdapter(Context context) {
        super(context);
    }

    public void setB2bMode(boolean b2bMode) {
        this.b2bMode = b2bMode;
    }

    /**
     * Passes the lists straight to the base adapter's setData; nothing is checked or copied here.
     */
    public void update(List<ContrastItem> attrs, List<ContrastItem> products, List<List<ContrastItem>> values) {
        setData(attrs, products, values);
    }

    /**
     * attachToRoot is false: the parent only supplies layout parameters, and the list or panel
     * attaches the view itself.
     */
    private View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public View createHeaderView() {
        // This method gets no parent, so the base's panel field serves as the parent for layout
        // parameters.
        return inflate(panel, R.layout.item_contrast_header);
    }

    @Override
    public RecyclerView.ViewHolder createTopViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; it keeps no view
        // references.
        return new RecyclerView.ViewHolder(inflate(parent, R.layout.item_contrast_top)) {
        };
    }

    @Override
    public void bindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContrastItem product = getTopItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(product.getName());
        // In B2B mode a picUrl of "p/1.jpg" loads URLs.getImgUrl() + "p/1.jpg"; otherwise the
        // image field is loaded exactly as given.
        String url = b2bMode ? URLs.getImgUrl() + product.getPicUrl() : product.getImage();
        Glide.with(context).load(url).into((ImageView) holder.itemView.findViewById(R.id.iv_image));
    }

    @Override
    public RecyclerView.ViewHolder createLeftViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflate(parent, R.layout.item_contrast_attr)) {
        };
    }

    /**
     * item_contrast_attr needs a TextView as its root view, because itemView is cast straight to
     * TextView.
     */
    @Override
    public void bindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getLeftItem(position).getAttrName());
    }

    @Override
    public RecyclerView.ViewHolder createGridViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflate(parent, R.layout.item_contrast_value)) {
        };
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // A missing cell and a cell whose value is null both show "-", so the grid has no blank
        // cells for absent data.
        ContrastItem value = getGridItem(row, column);
        ((TextView) holder.itemView).setText(value == null || value.getValue() == null ? "-" : value.getValue());
    }
}
