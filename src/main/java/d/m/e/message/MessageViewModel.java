/*
 * Fetches message records one page at a time from the record API, turns the JSON body into one
 * bean per record and each bean into a list item, and publishes the result through three LiveData
 * fields. load reads the shared subscribeType and page fields. reload and refresh reset page to 1,
 * loadNextPage advances it, and each of them then calls load. Every request's subscription goes
 * into one CompositeDisposable, which clear and onCleared both empty.
 */
package d.m.e.message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalsabex.push.bean.AppointmentBean;
import com.dalsabex.push.bean.CouponBean;
import com.dalsabex.push.bean.DepositMessageBean;
import com.dalsabex.push.bean.ExchangeBean;
import com.dalsabex.push.bean.GroupPurchaseBean;
import com.dalsabex.push.bean.IntegralBean;
import com.dalsabex.push.bean.LotteryBean;
import com.dalsabex.push.bean.MessageBaseBean;
import com.dalsabex.push.bean.MessageBean;
import com.dalsabex.push.bean.MessageRecordPageBean;
import com.dalsabex.push.bean.PostingBean;
import com.dalsabex.push.bean.SeckillBean;
import com.dalsabex.push.bean.SelriRioBean;
import com.dalsabex.push.bean.TradingAssistBean;
import com.dalsabex.push.bean.UgcDiscussBean;
import com.dalsabex.push.bean.UgcIssueBean;
import com.dalsabex.push.bean.UgcPraiseBean;

import app.net.rx.RxSchedulers;
import app.push.message.MessageItemBase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The records of one message category, page by page, for the record screen.
 */
public class MessageViewModel extends ViewModel {

    /**
     * Sent as the page size of each request, then compared with the item count afterwards. For
     * example, 20 items keep emptyState false, while 7 or 0 items set it true.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Categories as the list items and their layouts number them (the server's type minus one).
     */
    public static final int CATEGORY_MESSAGE = 0;
    public static final int CATEGORY_TRADING_ASSIST = 1;
    public static final int CATEGORY_COUPON = 2;
    public static final int CATEGORY_SECKILL = 3;
    public static final int CATEGORY_GROUP_PURCHASE = 4;
    public static final int CATEGORY_EXCHANGE = 5;
    public static final int CATEGORY_LOTTERY = 6;
    public static final int CATEGORY_APPOINTMENT = 7;
    public static final int CATEGORY_INTEGRAL = 8;
    public static final int CATEGORY_DEPOSIT = 9;
    public static final int CATEGORY_REWARD_TASK = 10;
    public static final int CATEGORY_POSTING = 11;
    public static final int CATEGORY_UGC_DISCUSS = 12;
    public static final int CATEGORY_UGC_PRAISE = 13;
    public static final int CATEGORY_UGC_ISSUE = 14;

    /**
     * Holds only the items of the latest page that produced any. load replaces the value instead
     * of appending to what earlier pages delivered.
     */
    public final MutableLiveData<List<MessageItemBase>> messages = new MutableLiveData<>();
    /**
     * True after a page with fewer than PAGE_SIZE items or after a failed request, and false after
     * a full page.
     */
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * Set true as each load starts, and set false in both the success handler and the error
     * handler.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * clear() disposes the held subscriptions but leaves the composite open, so load can still add
     * new ones afterwards.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Zero-based category matching the CATEGORY_ constants; load adds one before sending it.
     */
    public int subscribeType;
    public int page = 1;

    /**
     * Builds the bean of the record's category (its "type") and reads the record into it; null for
     * a category that has no bean.
     */
    public static MessageBaseBean parseMessage(JSONObject json) {
        // optInt yields 0 for a missing or non-numeric type, and 0 is not shifted, so it lands on
        // CATEGORY_MESSAGE just as type 1 does. For example, type 3 becomes 2 and builds a
        // CouponBean. Type 16 becomes 15, and a negative type stays negative; both reach default.
        int category = json.optInt("type");
        if (category > 0) {
            category = category - 1;
        }
        MessageBaseBean bean;
        switch (category) {
            case CATEGORY_MESSAGE: bean = new MessageBean(); break;
            case CATEGORY_TRADING_ASSIST: bean = new TradingAssistBean(); break;
            case CATEGORY_COUPON: bean = new CouponBean(); break;
            case CATEGORY_SECKILL: bean = new SeckillBean(); break;
            case CATEGORY_GROUP_PURCHASE: bean = new GroupPurchaseBean(); break;
            case CATEGORY_EXCHANGE: bean = new ExchangeBean(); break;
            case CATEGORY_LOTTERY: bean = new LotteryBean(); break;
            case CATEGORY_APPOINTMENT: bean = new AppointmentBean(); break;
            case CATEGORY_INTEGRAL: bean = new IntegralBean(); break;
            case CATEGORY_DEPOSIT: bean = new DepositMessageBean(); break;
            case CATEGORY_REWARD_TASK: bean = new SelriRioBean(); break;
            case CATEGORY_POSTING: bean = new PostingBean(); break;
            case CATEGORY_UGC_DISCUSS: bean = new UgcDiscussBean(); break;
            case CATEGORY_UGC_PRAISE: bean = new UgcPraiseBean(); break;
            case CATEGORY_UGC_ISSUE: bean = new UgcIssueBean(); break;
            // A null here makes parsePage drop the record, so a page can hold fewer beans than the
            // response had records.
            default: return null;
        }
        bean.parseJson(json);
        return bean;
    }

    /**
     * Any code other than 0 throws with the body's message, and a missing code reads as -1 and
     * throws too. A malformed body or a non-object record throws a JSON error. Because this method
     * runs inside load's map step, every one of these errors reaches load's error handler.
     */
    public static MessageRecordPageBean parsePage(String body) throws Exception {
        JSONObject root = new JSONObject(body);
        if (root.optInt("code", -1) != 0) {
            throw new IllegalStateException(root.optString("message"));
        }
        List<MessageBaseBean> beans = new ArrayList<>();
        JSONObject data = root.optJSONObject("data");
        // A missing outer data object or inner data array gives an empty page rather than an
        // error.
        JSONArray records = data == null ? null : data.optJSONArray("data");
        if (records != null) {
            for (int i = 0; i < records.length(); i++) {
                MessageBaseBean bean = parseMessage(records.getJSONObject(i));
                if (bean != null) {
                    beans.add(bean);
                }
            }
        }
        return new MessageRecordPageBean(beans);
    }

    /**
     * The record screen passes its subscribe type (the category) here.
     */
    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    public MutableLiveData<List<MessageItemBase>> getMessages() {
        return messages;
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    /**
     * Only rewinds page before requesting. It does not cancel a load still in flight and does not
     * clear messages.
     */
    public void reload() {
        page = 1;
        load();
    }

    public void refresh() {
        reload();
    }

    /**
     * page is incremented before the request and keeps that value whether the request succeeds or
     * fails.
     */
    public void loadNextPage() {
        page++;
        load();
    }

    public void load() {
        loading.setValue(true);
        // The server numbers categories from one, so subscribeType 2 (coupon) is requested as type
        // 3.
        disposables.add(MessageApi.INSTANCE.getMessageApi()
                .getRecordList(subscribeType + 1, page, PAGE_SIZE)
                .map(body -> parsePage(body.string()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    List<MessageItemBase> items = new ArrayList<>();
                    if (result.getData() != null) {
                        for (MessageBaseBean bean : result.getData()) {
                            items.add(bean.convertToRecyclerViewItem());
                        }
                    }
                    // An empty page leaves messages as it was, so observers never receive an empty
                    // list from this path.
                    if (!items.isEmpty()) {
                        messages.setValue(items);
                    }
                    // A short or empty page is the last one.
                    emptyState.setValue(items.size() < PAGE_SIZE);
                    loading.setValue(false);
                }, throwable -> {
                    // Network failures, non-zero codes and JSON errors all end here. messages is
                    // left untouched and the page is treated as the last.
                    throwable.printStackTrace();
                    emptyState.setValue(true);
                    loading.setValue(false);
                }));
    }

    public void clear() {
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        // Runs when the ViewModel is discarded and disposes any pending request, so its handlers
        // no longer update the LiveData fields.
        disposables.clear();
    }
}
