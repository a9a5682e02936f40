/*
 * Builds a home screen that shows an auto-advancing image carousel with dot indicators, a list of
 * recommended products and a set of tiles that open other screens or web pages. Whenever the
 * fragment resumes or becomes visible, doTask starts background HTTP GET tasks, all registered
 * with the single TaskManager mTracker. The carousel request repeats only until a non-null result
 * sets isLoadImg, while the product request runs every time. Responses are parsed from JSON on the
 * worker thread and applied in onSuccess, which refills the lists the adapters read. Autoplay is a
 * self-reposting Runnable on mHandler that bumps num and sends it to viewHandler, which moves the
 * ViewPager.
 */
package com.hikvision.security.support.fragment;

import app.fragment.BaseFragment;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.MainRecommendAdapter;
import com.hikvision.security.support.adapter.MainSceneGridAdapter;
import com.hikvision.security.support.adapter.WelcomeAdapter;
import com.hikvision.security.support.bean.ImageInfoBean;
import com.hikvision.security.support.bean.ProdRecommend;
import com.hikvision.security.support.bean.RecommandScene;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.Utils;
import com.hikvision.security.support.json.MainScrollImgResult;
import com.hikvision.security.support.json.ProdRecommendResult;
import com.hikvision.security.support.json.SceneResult;
import com.hikvision.security.support.listener.OnToggleListener;
import com.hikvision.security.support.widget.HeaderMenu;
import com.hikvision.security.support.widget.NoScrollListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement OnToggleListener. The fragment keeps that listener for the
 * "more" tile and also passes it to the product adapter.
 */
public class MainFragmentV2 extends BaseFragment implements View.OnClickListener {

    private ViewPager mViewPagers;

    private Logger LOGGER = Logger.getLogger(MainFragmentV2.class);
    private HeaderMenu mHeaderMenu;
    private TextView tvMore;
    private TextView tvPurchase;
    private RelativeLayout tvExperience;
    private RelativeLayout tvTrain;
    private RelativeLayout tvOftenWin;
    private RelativeLayout actiPlace;
    private RelativeLayout rlProjectCollection;
    private RelativeLayout rlSceneMode;
    private TextView tvAfterService;
    private ListView lvRecommend;

    /**
     * Replaced wholesale in ScrollImgInfoTask.onSuccess. Click listeners read it by index at click
     * time, so they see the list that is current when the click happens.
     */
    private ArrayList<ImageInfoBean> mScrollImgLists = new ArrayList<ImageInfoBean>();
    private MainRecommendAdapter mainProdRecommendAdapter;
    private ArrayList<ProdRecommend> prodRecommendList = new ArrayList<ProdRecommend>();
    private MainSceneGridAdapter mainSceneGridAdapter;
    private ArrayList<RecommandScene> sceneList = new ArrayList<RecommandScene>();
    // 小圆点的容器
    private LinearLayout mpoint;
    /**
     * Holds one dot per carousel image, in the same order as data. onPageSelected indexes both
     * with the same loop bound, so their lengths must match.
     */
    private ImageView[] mPointViews;
    private ArrayList<ImageView> data;
    private Button tvSchool;
    private OnToggleListener mOnToggleListener;
    /**
     * Every task in this class passes this manager to its ParallelTask constructor.
     */
    private ParallelTask.TaskManager mTracker = new ParallelTask.TaskManager();
    /**
     * Becomes true only after a non-null carousel response. It stops doTask from fetching the
     * images again and lets onResume restart autoplay.
     */
    private boolean isLoadImg = false;
    private boolean onPause;

    private ImageLoader imageLoader;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast throws at attach time if the host activity does not implement
            // OnToggleListener, so the failure shows up before any click needs the listener.
            mOnToggleListener = (OnToggleListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnToggleListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because ScrollImgInfoTask.onSuccess passes this root to initViewPagers
        // after onCreateView has returned.
        view = inflater.inflate(R.layout.main_v2_new, container, false);
        initHeader(view);
        initView(view);
        initScrollView(view);
        // Must run after initView, because it sets the adapter on lvRecommend, which initView
        // looks up.
        initAdapter();
        return view;
    }

    private View view;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the product list is fetched again each time the screen returns
        // to the foreground.
        doTask();
        if (isLoadImg) {
            // Removing the callback before posting keeps a single autoplay chain. Without it,
            // repeated resumes would stack chains and the pager would advance several times per
            // interval.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause = true;
        // Stops the autoplay chain while the fragment is not in the foreground. A message already
        // queued on viewHandler still runs.
        mHandler.removeCallbacks(mRunnable);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide through fragment transactions, where onResume is not called again,
        // so the data is refreshed when the fragment is shown.
        if (!hidden) {
            doTask();
        }
    }

    private void doTask() {
        if (!isLoadImg) {
            new ScrollImgInfoTask().executeParallel();// 请求图片地址链接
        }
        new RecommendPrdTask().executeParallel();// 请求首页推荐产品
    }

    protected void initHeader(View view) {
        mHeaderMenu = new HeaderMenu(getActivity().getWindow(), view);
        // 显示logo
        mHeaderMenu.setLogo(R.drawable.logo);
        // 显示搜索按钮并绑定事件
        mHeaderMenu.setExtraBG(R.drawable.search_icon);
        mHeaderMenu.setExtraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startSearch(getActivity());
            }
        });

        mHeaderMenu.setRightBG(R.drawable.ic_contact_us);
        mHeaderMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Redirect.startContactUs(getActivity());
            }
        });
    }

    private void initView(View view) {
        mViewPagers = (ViewPager) view.findViewById(R.id.widget);
        tvMore = (TextView) view.findViewById(R.id.tv_more);
        tvPurchase = (TextView) view
                .findViewById(R.id.tv_purchase_channel);
        tvExperience = (RelativeLayout) view.findViewById(R.id.tv_experience);
        tvTrain = (RelativeLayout) view.findViewById(R.id.tv_train);
        tvOftenWin = (RelativeLayout) view.findViewById(R.id.often_win);
        actiPlace = (RelativeLayout) view.findViewById(R.id.activity_place);
        tvAfterService = (TextView) view.findViewById(R.id.tv_after_service);
        lvRecommend = (NoScrollListView) view.findViewById(R.id.lv_recommend);
        rlProjectCollection = (RelativeLayout) view.findViewById(R.id.rl_project_collection);
        rlSceneMode = (RelativeLayout) view.findViewById(R.id.rl_scene_mode);
        imageLoader = ImageLoader.getInstance();
        tvMore.setOnClickListener(this);
        tvPurchase.setOnClickListener(this);
        tvExperience.setOnClickListener(this);
        tvAfterService.setOnClickListener(this);
        tvTrain.setOnClickListener(this);
        tvOftenWin.setOnClickListener(this);
        actiPlace.setOnClickListener(this);
        rlProjectCollection.setOnClickListener(this);
        rlSceneMode.setOnClickListener(this);
    }

    /**
     * Mirrors the pager's current item. It starts at 100, the same item initViewPagers selects,
     * and each autoplay tick adds one.
     */
    private int num = 100; // viewpagers当前的位置
    private ArrayList<String> title = new ArrayList<String>();

    // 初始化viewPager
    private void initViewPagers(View view) {
        // Creates one full-bleed ImageView per carousel entry and loads its image asynchronously
        // through the shared ImageLoader.
        data = new ArrayList<ImageView>();
        mpoint = (LinearLayout) view.findViewById(R.id.mpoint);
        mPointViews = new ImageView[mScrollImgLists.size()];
        for (int i = 0; i < mScrollImgLists.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLoader.displayImage(mScrollImgLists.get(i).getImgUrl(), imageView);
            // The index is fixed when the listener is created, so a click looks up the entry at
            // that same position.
            imageView.setOnClickListener(new onImageClickListenr(i));
            data.add(imageView);
        }

        // 小圆点的加载
        for (int j = 0; j < mScrollImgLists.size(); j++) {
            ImageView mponitView = new ImageView(getActivity());
            // Each dot is 10dp square with 5dp margins on the left and right. Dp2Px converts these
            // values to pixels for the screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    Utils.Dp2Px(getActivity(), 10.0F),
                    Utils.Dp2Px(getActivity(), 10.0F));
            params.setMargins(Utils.Dp2Px(getActivity(), 5.0F), 0,
                    Utils.Dp2Px(getActivity(), 5.0F), 0);
            mponitView.setLayoutParams(params);
            mPointViews[j] = mponitView;
            // Only the first dot starts with the focused background. After that, onPageSelected
            // decides which dot is highlighted.
            if (j == 0) {
                mPointViews[j]
                        .setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                mPointViews[j].setBackgroundResource(R.drawable.page_indicator);
            }
            mpoint.addView(mPointViews[j]);
        }
        mViewPagers.removeAllViews();
        mViewPagers.setAdapter(new WelcomeAdapter(data));
        mViewPagers.setOnPageChangeListener(new WelcomeListener());
        // Starts the pager at item 100 rather than 0. When the selection changes, WelcomeListener
        // maps the position to a dot: with 3 images, 100 % 3 = 1.
        mViewPagers.setCurrentItem(100);
        // The first automatic advance comes after 3 seconds. From then on mRunnable reposts itself
        // every 5 seconds.
        mHandler.postDelayed(mRunnable, 3000);
    }

    private Handler mHandler = new Handler();

    /**
     * Reposts itself before doing any work, so the chain keeps going until removeCallbacks is
     * called. Then it increments num and sends it as the message's what. For example, num goes
     * from 100 to 101 and the pager is asked to show item 101.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(mRunnable, 5000);
            num++;
            viewHandler.sendEmptyMessage(num);
        }

    };

    /**
     * Moves the pager to the item number carried in msg.what. Through WelcomeListener, that
     * selection writes the position back into num and updates the dots.
     */
    private final Handler viewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mViewPagers.setCurrentItem(msg.what);
            super.handleMessage(msg);
        }
    };

    /**
     * Acts only on views whose tag is a RecommandScene, and opens that scene's sub-scene page in
     * the web view. Views with any other tag, or none, are ignored.
     */
    private View.OnClickListener sceneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof RecommandScene) {
                RecommandScene scene = (RecommandScene) tag;
                Redirect.startCordovaWebviewWithUrl(getActivity(),
                        URLs.getSubScene(scene.getSceneId(), scene.getSceneName()));
            }
        }
    };

    /**
     * Keeps num and the dot indicators in step with the page that is currently shown, whether the
     * user swiped or autoplay moved it.
     */
    class WelcomeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageSelected(int position) {
            // Storing the selected position means the next autoplay tick continues from a page the
            // user swiped to, instead of jumping back.
            num = position;
            // Maps the page position to an image index. For example, with 4 images, position 102
            // gives 102 % 4 = 2, so dot 2 becomes focused and the others unfocused.
            int control = position % data.size();
            for (int i = 0; i < data.size(); i++) {
                if (i == control) {
                    mPointViews[i].setBackgroundResource(R.drawable.page_indicator_focused);

                } else {
                    mPointViews[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
                }
            }
        }

    }

    /**
     * Opens the link of the carousel entry at a fixed index. TextUtils.isEmpty treats null and ""
     * alike, so entries without a link do nothing when clicked.
     */
    class onImageClickListenr implements View.OnClickListener {
        private int position;

        public onImageClickListenr(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(mScrollImgLists.get(position).getUrl())) {
                Redirect.startCordovaWebviewWithUrl(getActivity(), true,
                        "", mScrollImgLists.get(position).getUrl());
            }
        }
    }

    private void initScrollView(View view) {
    }

    private void stopRefresh() {
    }

    /**
     * The adapter is given prodRecommendList itself. RecommendPrdTask therefore only refills that
     * same list and calls notifyDataSetChanged, instead of creating a new adapter.
     */
    private void initAdapter() {
        mainProdRecommendAdapter = new MainRecommendAdapter(getActivity(), prodRecommendList, mOnToggleListener);
        lvRecommend.setAdapter(mainProdRecommendAdapter);
    }

    /**
     * 首页点击事件监听
     */
    @Override
    public void onClick(View v) {
        // Chooses the action from the clicked view's id. The web tiles open the Cordova web view
        // with a title taken from string resources and a fixed link, and the other tiles call
        // dedicated Redirect screens.
        int id = v.getId();
        switch (id) {
            case R.id.tv_purchase_channel:
                Redirect.startLocationDetail(getActivity(), 0);
                break;
            case R.id.tv_experience:
                Redirect
                        .startCordovaWebviewWithUrl(getActivity(), false, "", URLs.getExperience());
                break;
            case R.id.tv_after_service:
                Redirect.startAfterService2(getActivity());
                break;
            case R.id.tv_train:
                Redirect
                        .startCordovaWebviewWithUrl(
                                getActivity(),
                                true,
                                getResources().getString(R.string.certification),
                                "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=206973344&idx=1&sn=80f1fa4daa245021bda3a41445d14516#rd");
                break;
            case R.id.often_win:
                Redirect.startCordovaWebviewWithUrl(getActivity(), true, getResources().getString(R.string.often_win),
                        "http://book.yunzhan365.com/bjvl/aluy/mobile/index.html");
                break;
            case R.id.activity_place:
                Redirect
                        .startCordovaWebviewWithUrl(getActivity(), true, getResources().getString(R.string.activity_place),
                                "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=2651914388&idx=1&sn=c6c5ecaea6ca037b855f9be0940f50a1&scene=0#wechat_redirect");
                break;
            case R.id.rl_project_collection:
                Redirect
                        .startCordovaWebviewWithUrl(
                                getActivity(),
                                true,
                                getResources().getString(R.string.project_collection),
                                "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=204457706&idx=1&sn=32c775db0d496cdcbbbe237eba79c53a&scene=4#wechat_redirect");
                break;
            case R.id.rl_scene_mode:
                Redirect.startSelectSceneMode(getActivity());
                break;
            case R.id.tv_more:
                if (mOnToggleListener != null) {
                    // Asks the host activity to toggle with the argument "2". What that value
                    // selects is decided by the activity's implementation.
                    mOnToggleListener.toggle("2");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the scene list and fills sceneList, which mainSceneGridAdapter is then notified
     * about.
     */
    private class SceneTask extends ParallelTask<Void, Void, SceneResult> {

        public SceneTask() {
            super(mTracker);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public SceneResult doInBackground(Void... params) {
            SceneResult scene;
            String url = URLs.getScene();
            HttpUtils http = new HttpUtils();
            try {
                LOGGER.debug("首页场景", url);
                ResponseStream responseStream = http.sendSync(
                        HttpRequest.HttpMethod.GET,
                        url);
                String response = responseStream.readString();

                scene = JsonUtils.parseT(response, SceneResult.class);
                LOGGER.debug("首页场景-result", response);
            } catch (Exception e) {
                LOGGER.error("首页场景", e);
                scene = null;
            }
            return scene;
        }

        @Override
        public void onCancelled(SceneResult result) {

        }

        @Override
        public void onSuccess(SceneResult result) {
            // A null result leaves sceneList as it was. A non-null result clears the list first,
            // even if it carries no data.
            if (result != null) {
                sceneList.clear();
                if (result.hasData()) {
                    ArrayList<RecommandScene> list = result.getSceneList();
                    int size = list.size();
                    // When there are at least four scenes, the first four are skipped and only
                    // those from index 4 on are added. For example, 6 scenes add indices 4 and 5,
                    // while 3 scenes are all added.
                    if (size >= 4) {
                        list.subList(0, 4);
                        List<RecommandScene> otherList = list.subList(4, size);
                        sceneList.addAll(otherList);
                        mainSceneGridAdapter.notifyDataSetChanged();
                    } else {
                        sceneList.addAll(list);
                        mainSceneGridAdapter.notifyDataSetChanged();
                    }
                }
            }
            stopRefresh();
        }
    }

    /**
     * Fetches the recommended products, passing 3 to URLs.getPrdMain, and refills the list behind
     * the product adapter.
     */
    private class RecommendPrdTask extends ParallelTask<Void, Void, ProdRecommendResult> {

        public RecommendPrdTask() {
            super(mTracker);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ProdRecommendResult doInBackground(Void... params) {
            ProdRecommendResult prodRecommend;
            String url = URLs.getPrdMain(3);
            HttpUtils http = new HttpUtils();
            try {
                LOGGER.debug("首页推荐产品", url);
                ResponseStream responseStream = http.sendSync(
                        HttpRequest.HttpMethod.GET,
                        url);
                String response = responseStream.readString();
                prodRecommend = JsonUtils.parseT(response, ProdRecommendResult.class);
                LOGGER.debug("首页推荐产品-result", response);
                if (prodRecommend != null) {
                    prodRecommend.getList();
                }
            } catch (Exception e) {
                LOGGER.error("首页推荐产品", e);
                prodRecommend = null;
            }
            return prodRecommend;
        }

        @Override
        public void onCancelled(ProdRecommendResult result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(ProdRecommendResult result) {
            // The list is cleared before the null check, so a failed request or an empty response
            // leaves the recommendation list empty instead of stale.
            prodRecommendList.clear();
            if (result != null && result.hasData()) {
                prodRecommendList.addAll(result.getProdRecommendList());
            }
            mainProdRecommendAdapter.notifyDataSetChanged();
            stopRefresh();
        }
    }


    /**
     * Fetches the carousel entries. Its first non-null result builds the pager and starts
     * autoplay.
     */
    private class ScrollImgInfoTask extends ParallelTask<Void, Void, MainScrollImgResult> {

        public ScrollImgInfoTask() {
            super(mTracker);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public MainScrollImgResult doInBackground(Void... params) {
            MainScrollImgResult prod;
            String url = URLs.getMainScrollImg();
            HttpUtils http = new HttpUtils();
            try {
                ResponseStream responseStream = http.sendSync(HttpRequest.HttpMethod.GET, url);
                String response = responseStream.readString();
                prod = JsonUtils.parseT(response, MainScrollImgResult.class);
            } catch (Exception e) {
                LOGGER.error("轮播信息", e);
                prod = null;
            }
            return prod;
        }

        @Override
        public void onCancelled(MainScrollImgResult result) {
            super.onCancelled(result);
        }

        @Override
        public void onSuccess(MainScrollImgResult result) {
            // A null result leaves isLoadImg false, so the next doTask call requests the carousel
            // again.
            if (result != null) {
                isLoadImg = true;
                // Replaces the list reference before initViewPagers, because that method reads
                // mScrollImgLists to decide how many pages and dots to create.
                mScrollImgLists = result.getResult();
                initViewPagers(view);
            }

        }
    }

}
