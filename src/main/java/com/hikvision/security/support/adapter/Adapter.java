package com.hikvision.security.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * define your simple adapter easily
 *
 * @description define your simple adapter easily. generic type.
 */
public abstract class Adapter<T> extends BaseAdapter {

    /**
     * data
     */
    protected ArrayList<T> mDataList;

    /**
     * inflater to get view
     */
    protected LayoutInflater mInflater;

    /**
     * context
     */
    protected Context mContext;

    /**
     * item layout id
     */
    protected int mLayoutResId;

    /**
     * constructor
     *
     * @param context
     * @param resource
     * @param objects
     */
    public Adapter(Context context, int resource, ArrayList<T> objects) {
        // A resource of 0 is accepted here; subclasses that pass 0 inflate their own layout and
        // never read this field.
        mLayoutResId = resource;
        // The list is kept by reference, so changes made by the caller show up after
        // notifyDataSetChanged.
        mDataList = objects;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * constructor
     *
     * @param context
     * @param resource
     */
    public Adapter(Context context, int resource) {
        this(context, resource, null);
    }

    /**
     * get item count
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter built without data shows zero rows instead
        // of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Only swaps the list; callers must call notifyDataSetChanged themselves for the view to
     * refresh.
     */
    public void setData(ArrayList<T> datas) {
        mDataList = datas;
    }

    /**
     * get item
     *
     * @param position
     * @return T
     */
    @Override
    public T getItem(int position) {
        // Throws if the list is null or the position is out of range; getCount keeps the list view
        // within range.
        return mDataList.get(position);
    }

    /**
     * get item id
     *
     * @param position
     * @return long
     */
    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }
}
