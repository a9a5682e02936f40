/*
 * Maps data-binding layout ids to binding objects for this module and passes the work on to two
 * dependency mappers. Both lookup tables are created empty. As a result, getLayoutId yields 0 for
 * every key and both getDataBinder overloads return null, which leaves binding to the mappers that
 * collectDependencies returns.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.databinding2.CommonDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and the table starts empty, so the tag
        // check below runs only for ids that have been added to it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        // A null or empty array returns null before view[0] is read.
        if(view == null || view.length == 0) {
            return null;
        }
       int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
       if(localizedLayoutId > 0) {
           final Object tag = view[0].getTag();
           if(tag == null) {
               throw new RuntimeException("view must have a tag");
           }
       }
       return null;
    }

    @Override
    public int getLayoutId(String key) {
        if(key == null) {
            return 0;
        }
        // An unknown key gives 0, the same value the id lookup above uses for a missing entry.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(key);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override

    public String convertBrIdToString(int localId) {

      // This module keeps no table of its BR names.

      return null;

    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
       // The capacity of 2 matches the two mappers added: the base-adapters mapper and the common
       // UI module's mapper.
       ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
       result.add(new DataBinderMapperImpl());
       result.add(new CommonDataBinderMapper());
       return result;
    }
    private static class InnerLayoutIdLookup {
       public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
