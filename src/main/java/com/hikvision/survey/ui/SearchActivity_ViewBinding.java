/*
 * Binds each SearchActivity field to its view under the given root, puts click listeners on the
 * seven clickable views, and removes them again in unbind. The required-view lookups fail with an
 * error if an id is missing or has the wrong type, and the description string names the field and
 * method for that error. Each clickable view is kept in its own field so unbind can detach its
 * listener; the other views are only assigned to the target. Each listener is built with both this
 * binding and the target.
 */
package com.hikvision.survey.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.hikvision.survey.R;

import app.lib.survey.listener.SearchCancelClickListener;
import app.lib.survey.listener.EditCleanClickListener;
import app.lib.survey.listener.SearchPromptClickListener;
import app.lib.survey.listener.TvSearchPromptClickListener;
import app.lib.survey.listener.SelectTextClickListener;
import app.lib.survey.listener.SelectImgClickListener;
import app.lib.survey.listener.UploadSelectedClickListener;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind.
     */
    public SearchActivity target;
    public View searchCancelView;
    public View editCleanView;
    public View selectImgView;
    public View selectTextView;
    public View tvSearchPromptView;
    public View searchPromptView;
    public View uploadSelectedView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found as a plain View, cast to the field's type, kept in
        // its own field, then given a listener.
        View view;
        // findRequiredViewAsType looks up and casts in one step, for views that need no click
        // listener.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RelativeLayout.class);
        // The description names both the field and onViewClicked because this view is bound to a
        // field and also gets a click listener.
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
        target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
        searchCancelView = view;
        // This replaces any listener already set on the view; the cancel view is stored first so
        // unbind can clear it.
        view.setOnClickListener(new SearchCancelClickListener(this, target));
        target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
        target.projectList = Utils.findRequiredViewAsType(source, R.id.project_list, "field 'projectList'", RecyclerView.class);
        target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", LinearLayout.class);
        target.pointScene = Utils.findRequiredViewAsType(source, R.id.point_scene, "field 'pointScene'", TextView.class);
        target.pointSceneList = Utils.findRequiredViewAsType(source, R.id.point_scene_list, "field 'pointSceneList'", RecyclerView.class);
        target.pointSceneLayout = Utils.findRequiredViewAsType(source, R.id.point_scene_layout, "field 'pointSceneLayout'", LinearLayout.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
        target.noProject = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noProject'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_clean, "field 'editClean' and method 'onViewClicked'");
        target.editClean = Utils.castView(view, R.id.edit_clean, "field 'editClean'", ImageView.class);
        editCleanView = view;
        view.setOnClickListener(new EditCleanClickListener(this, target));
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The prompt layout and its text view are bound separately, each with its own listener,
        // and both are cleared in unbind.
        view = Utils.findRequiredView(source, R.id.search_prompt, "field 'mSearchPrompt' and method 'onViewClicked'");
        target.mSearchPrompt = Utils.castView(view, R.id.search_prompt, "field 'mSearchPrompt'", LinearLayout.class);
        searchPromptView = view;
        view.setOnClickListener(new SearchPromptClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_search_prompt, "field 'mTvSearchPrompt' and method 'onViewClicked'");
        target.mTvSearchPrompt = Utils.castView(view, R.id.tv_search_prompt, "field 'mTvSearchPrompt'", TextView.class);
        tvSearchPromptView = view;
        view.setOnClickListener(new TvSearchPromptClickListener(this, target));
        target.mSearchResultDescribeLayout = Utils.findRequiredViewAsType(source, R.id.search_result_describe_layout, "field 'mSearchResultDescribeLayout'", RelativeLayout.class);
        target.searchCountText = Utils.findRequiredViewAsType(source, R.id.search_count_text, "field 'searchCountText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_text, "field 'selectText' and method 'onViewClicked'");
        target.selectText = Utils.castView(view, R.id.select_text, "field 'selectText'", TextView.class);
        selectTextView = view;
        view.setOnClickListener(new SelectTextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onViewClicked'");
        target.selectImg = Utils.castView(view, R.id.select_img, "field 'selectImg'", ImageView.class);
        selectImgView = view;
        view.setOnClickListener(new SelectImgClickListener(this, target));
        // Last clickable view; after this every field used by the activity's click and result
        // methods has been set.
        view = Utils.findRequiredView(source, R.id.upload_selected, "field 'uploadSelected' and method 'onViewClicked'");
        target.uploadSelected = Utils.castView(view, R.id.upload_selected, "field 'uploadSelected'", RelativeLayout.class);
        uploadSelectedView = view;
        view.setOnClickListener(new UploadSelectedClickListener(this, target));
    }

    @Override
    public void unbind() {
        target = null;

        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
        editCleanView.setOnClickListener(null);
        editCleanView = null;
        selectImgView.setOnClickListener(null);
        selectImgView = null;
        selectTextView.setOnClickListener(null);
        selectTextView = null;
        tvSearchPromptView.setOnClickListener(null);
        tvSearchPromptView = null;
        searchPromptView.setOnClickListener(null);
        searchPromptView = null;
        uploadSelectedView.setOnClickListener(null);
        uploadSelectedView = null;
    }
}
