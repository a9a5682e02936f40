package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.hikvision.common.logger.Logger;

import java.util.ArrayList;

/**
 *
 * Click to check in
 *
 * @description check adapter to handle adapter with select item easily.
 */
public abstract class CheckAdapter<T> extends Adapter<T> {

    /**
     * logger
     */
    private static final Logger LOGGER = Logger.getLogger(CheckAdapter.class);

    /**
     * checked list
     */
    protected ArrayList<Integer> checkedPosList = new ArrayList<Integer>();

    /**
     * OnItemCheckedChangeListener
     */
    protected OnItemCheckedChangeListener mOnItemCheckedChangeListener;

    /**
     * set listener
     *
     * @param listener
     */
    public void setOnItemCheckedChangeListener(
            OnItemCheckedChangeListener listener) {
        this.mOnItemCheckedChangeListener = listener;
    }

    /**
     * constructor without data
     *
     * @param ctx
     * @param resource
     */
    public CheckAdapter(Context ctx, int resource) {
        // The resource argument is ignored and 0 is passed up; subclasses must inflate their own
        // layout.
        super(ctx, 0);
    }

    /**
     * constructor
     *
     * @param ctx
     * @param resource
     * @param list
     */
    public CheckAdapter(Context ctx, int resource, ArrayList<T> list) {
        // As with the other constructor, the resource argument is dropped and 0 is passed up.
        super(ctx, 0, list);
    }

    @Override
    public void setData(ArrayList<T> datas) {
        // Checked positions are cleared when the data changes, since they index the old list.
        checkedPosList.clear();
        super.setData(datas);
    }

    /**
     * get the data which already checked
     *
     * @return list of checked data.
     */
    public ArrayList<T> getCheckedDatas() {
        // Items come back in the order they were checked, not list order.
        ArrayList<T> checkedDatas = new ArrayList<T>();
        for (int i = 0; i < checkedPosList.size(); i++) {
            int pos = checkedPosList.get(i);
            // Throws if a stored position is no longer valid for the current list.
            checkedDatas.add(mDataList.get(pos));
        }
        return checkedDatas;
    }

    /**
     * get check count.
     *
     * @return check count.
     */
    public int getCheckedCount() {
        return checkedPosList.size();
    }

    /**
     * add item position to checked list.
     *
     * @param position
     */
    void checkItem(int position) {
        // The contains check keeps each position in the list at most once.
        if (contains(position) == -1) {
            checkedPosList.add(position);
        }
    }


    public void cleanCheckItems() {
        checkedPosList.clear();
    }

    /**
     * remove item position to checked list.
     *
     * @param position
     */
    void uncheckItem(int position) {
        int index = contains(position);
        if (index != -1) {
            // remove(int) takes an index; contains returns the index, not the value, so the right
            // entry is removed.
            checkedPosList.remove(index);
        }
    }

    /**
     * modify the status by toggle.
     *
     * @param position
     */
    void toggleItem(int position) {
        // Toggling flips the state: a checked position is removed by index, an unchecked one is
        // added.
        int index = contains(position);
        if (index != -1) {
            checkedPosList.remove(index);
        } else {
            checkedPosList.add(position);
        }
    }

    /**
     * modify the status
     *
     * @param position
     * @param state
     */
    void setCheckState(int position, boolean state) {
        if (state) {
            checkItem(position);
        } else {
            uncheckItem(position);
        }
    }

    /**
     * check if the element is in the list.
     *
     * @param position
     * @return index in the checked list, or -1 if the element is not in the list.
     */
    public int contains(int position) {
        // Linear scan, so each lookup costs O(number checked) and also logs once per entry.
        for (int i = 0; i < this.checkedPosList.size(); i++) {
            LOGGER.debug("position:" + position,
                    "checkedPos:" + String.valueOf(checkedPosList.get(i)));
            // The list holds Integer objects; comparing with an int unboxes them, so values are
            // compared, not references.
            if (position == this.checkedPosList.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * check if the item is checked.
     *
     * @param position
     * @return true if the position in the list.
     */
    public boolean isChecked(int position) {
        return (contains(position) != -1) ? true : false;
    }

    /**
     * set the check box state according to the checked list.
     *
     * @param checkBox
     * @param position
     */
    protected void setCheckBox(CheckBox checkBox, int position) {
        // The box is set both ways so a recycled row does not keep the previous item's check
        // state.
        if (contains(position) != -1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * The listener is not called here; only the checked list changes and the list redraws.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        toggleItem(position);
        // The redraw lets getView call setCheckBox again with the new state.
        notifyDataSetChanged();
    }

    /**
     * OnItemCheckedChangeListener
     *
     * @description item check change listener
     */
    public interface OnItemCheckedChangeListener {

        /**
         * item check changed
         *
         * @param isbChecked
         * @param item
         */
        void onChange(boolean isbChecked, Object item);
    }
}
