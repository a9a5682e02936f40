/*
 * Activity base that attaches a subclass-built presenter and its model after SurveyActivity's
 * setup, and detaches that presenter on destroy.
 */
package com.hikvision.survey.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import common.app.survey.mvp.contract.SurveyIndexPresenter;
import common.app.survey.mvp.contract.SurveyModel;
import common.app.survey.mvp.contract.SurveyView;

/**
 * 支持mvp的BaseActivity
 */
public abstract class BaseActivity<P extends SurveyIndexPresenter, M extends SurveyModel> extends
    SurveyActivity implements SurveyView {

  //mvp模式中的p层
  public P presenter;
  //M层
  public M model;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The parent setup runs first, so initViews, initData and the other hooks still see presenter
    // as null; code that needs it belongs in afterPresenterAttached.
    super.onCreate(savedInstanceState);
    //初始化presenter
    presenter = createPresenter();
    // A null presenter is allowed; model then stays null and nothing is attached.
    if (null != presenter) {
      model = presenter.getModel();
      //重要：绑定M层
      presenter.attach(this, model);
    }
    //presenter初始化完成及M、V层绑定完成后的回调
    afterPresenterAttached();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != presenter) {
      presenter.detach();
      presenter = null;
    }
  }

  /**
   * 子类实现该方法 创建presenter的实例
   * <br>此方法运行后，会拿到presenter的实例，并将M层与V层绑定至presenter中
   *
   * @return presenter的实例
   */
  public abstract P createPresenter();
}
