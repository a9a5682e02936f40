/*
 * Fragment base that creates a presenter, binds this fragment and the presenter's model to it, and
 * detaches it when the fragment leaves its activity.
 */
package com.hikvision.survey.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import common.app.survey.mvp.contract.SurveyModel;
import common.app.survey.mvp.contract.SurveyIndexPresenter;
import common.app.survey.mvp.contract.SurveyView;

/**
 * 支持mvp的BaseFragment
 */
public abstract class BaseFragment<P extends SurveyIndexPresenter, M extends SurveyModel> extends
    SurveyFragment implements SurveyView {

  //mvp模式中的p层
  public P presenter;
  //M层
  public M model;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    //初始化presenter
    presenter = createPresenter();
    // Attaching happens before the parent inflates the layout, so initViews, called from
    // super.onCreateView, can already use presenter and model.
    if (null != presenter) {
      model = presenter.getModel();
      //重要：绑定M层
      presenter.attach(this, model);
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDetach() {
    // The field is not cleared here, so a later onCreateView simply replaces it with a fresh
    // presenter.
    if (null != presenter) {
      presenter.detach();
    }
    super.onDetach();
  }

  /**
   * 子类实现该方法 创建presenter的实例
   * <br>此方法运行后，会拿到presenter的实例，并将M层与V层绑定至presenter中
   *
   * @return presenter的实例
   */
  public abstract P createPresenter();
}
