/*
 * Shows a title above two RecyclerViews: a horizontal list backed by a DealerTypeAdapter and a
 * vertical list backed by a DealerListAdapter. Both adapters must be set through their setters
 * before onCreateView, since initViews binds the current field values once. onAttach stores the
 * host as an Activity, which initViews then uses to build the layout managers. setTitle and
 * clearProjectList work on views and so need the view to have been created.
 */
package app.main.home.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.home.ui.base.fragment.BaseFragment;
import app.ui.adapter.DealerTypeAdapter;
import app.ui.adapter.DealerListAdapter;
import com.hikvision.security.support.R;

public class DualListFragment extends BaseFragment {

    public TextView titleView;
    public RecyclerView sceneList;
    public RecyclerView projectList;
    public DealerListAdapter projectAdapter;
    public DealerTypeAdapter sceneAdapter;
    public Activity hostActivity;

    /**
     * This removes the child views through the layout manager; the adapter and its data stay.
     */
    public void clearProjectList() {
        this.projectList.getLayoutManager().removeAllViews();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dual_list, container, false);
        this.initViews(view);
        return view;
    }

    public final void initViews(View view) {
        this.titleView = (TextView)view.findViewById(R.id.tv_list_title);
        this.sceneList = (RecyclerView)view.findViewById(R.id.recycler_scene);
        this.projectList = (RecyclerView)view.findViewById(R.id.recycler_project);
        // Each list gets its own manager because one LinearLayoutManager cannot be attached to two
        // RecyclerViews.
        LinearLayoutManager sceneManager = new LinearLayoutManager(this.hostActivity);
        LinearLayoutManager projectManager = new LinearLayoutManager(this.hostActivity);
        // 0 is LinearLayoutManager.HORIZONTAL, so the scene list scrolls sideways while the
        // project list keeps the default vertical orientation.
        sceneManager.setOrientation(0);
        this.sceneList.setLayoutManager(sceneManager);
        this.projectList.setLayoutManager(projectManager);
        this.sceneList.setAdapter(this.sceneAdapter);
        this.projectList.setAdapter(this.projectAdapter);
    }

    public void setTitle(String name) {
        // The name is the single argument given to the format string; getString needs the fragment
        // attached.
        this.titleView.setText(String.format(this.getString(R.string.dual_list_title_format), name));
    }

    public void setProjectAdapter(DealerListAdapter adapter) {
        this.projectAdapter = adapter;
    }

    public void setSceneAdapter(DealerTypeAdapter adapter) {
        this.sceneAdapter = adapter;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity; initViews relies
        // on this field being set first.
        this.hostActivity = (Activity)context;
    }

}
