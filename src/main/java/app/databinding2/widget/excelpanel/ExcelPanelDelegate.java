/*
 * Callbacks that supply the excel panel's views. A header view comes first. Then create, bind and
 * view-type methods follow for each of the top row, left column and grid. Only the grid methods
 * receive both a column and a row index, because its cells sit inside per-row nested lists.
 */
package app.databinding2.widget.excelpanel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ExcelPanelDelegate {

    // header view
    View createHeaderView();

    /*  top row */
    RecyclerView.ViewHolder createTopViewHolder(ViewGroup parent, int viewType);

    void bindTopViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    int getTopItemViewType(int position);

    /* left column */
    RecyclerView.ViewHolder createLeftViewHolder(ViewGroup parent, int viewType);

    void bindLeftViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    int getLeftItemViewType(int position);

    /* grid */
    RecyclerView.ViewHolder createGridViewHolder(ViewGroup parent, int viewType);

    void bindGridViewHolder(RecyclerView.ViewHolder viewHolder, int columnIndex, int rowIndex);

    int getGridItemViewType(int columnIndex, int rowIndex);
}
