/*
 * Shows one notice in full and is reachable through the router path declared on the class.
 * onCreate binds the layout, then loadNotice reads the notice id from the intent and runs
 * NoticeSource and NoticeMapper off the main thread. renderNotice fills the binding and renders
 * the HTML body. The static onNoticeLoaded lets code outside the class pass a loaded result to
 * renderNotice.
 */
package com.hikvision.security.support.b2b.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.NoticeDetailBean;

import app.main.module.core.b2b.listener.NoticeBackListener;
import app.main.module.core.b2b.listener.NoticeLoadedAction;
import app.main.module.core.b2b.listener.NoticeErrorAction;
import app.main.module.core.b2b.listener.NoticeMapper;
import app.main.module.core.b2b.listener.NoticeSource;
import app.ui.binding.NoticeDetailBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

@Route(path = "/home/NoticeDetailActivity")
public class NoticeDetailActivity extends NewBaseActivity {
	public NoticeDetailBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_detail);
		loadNotice();
		bindListeners();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public final void bindListeners() {
		binding.imageView.setOnClickListener(new NoticeBackListener(this));
	}

	public final void loadNotice() {
		Intent intent = getIntent();

		// A missing id extra gives 0, which is still passed to NoticeSource.
		int id = intent.getIntExtra("id", 0);

		// Loading and mapping run on the io scheduler, and the result is delivered on the main
		// thread so renderNotice can touch views. The subscription is kept in subscription.
		subscription = Observable.create(new NoticeSource(this, id))
			.map(new NoticeMapper(this))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new NoticeLoadedAction(this),
				new NoticeErrorAction(this));
	}

	public final void renderNotice(NoticeDetailBean value) {
		// Only a response whose code is the string 0 is rendered; null or any other code leaves
		// the screen as it was.
		if (value == null || !"0".equals(value.getCode())) {
			return;
		}
		NoticeDetailBean.DataBean noticeDetail = value.getData();
		binding.setDetail(noticeDetail);

		// The content is HTML; the image getter fetches any images it references and draws them
		// inside contentView.
		binding.contentView.setHtml(noticeDetail.getContent(), new HtmlHttpImageGetter(binding.contentView, null, true));
	}

	public static void onNoticeLoaded(NoticeDetailActivity activity, NoticeDetailBean bean) {
		activity.renderNotice(bean);
	}
}
