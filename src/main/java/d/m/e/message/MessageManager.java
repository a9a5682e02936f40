/*
 * Holds the two category lists and their unread totals that the message screens read, as one
 * process-wide instance. resetDisposable fetches the category list and replaces both lists and
 * totals on success. It posts an EnabledEvent(true) whether the request succeeds or fails.
 * addMessage bumps the matching category in place and posts the same event, so listeners re-read
 * the getters after each change. Fields are public, and no lock is shared between readers and
 * writers.
 */
package d.m.e.message;

import android.annotation.SuppressLint;

import com.dalsabex.push.bean.CategoryItemBean;
import com.dalsabex.push.bean.MessageBaseBean;
import com.dalsabex.push.bean.json.MessageCategoryItemResult;
import com.dalsabex.push.bean.json.MessageCategoryListResult;

import app.event.EventBus;
import app.net.rx.RxSchedulers;
import base.date.DateUtils;
import d.m.e.event.EnabledEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Message categories of the two tabs: the "message" categories (special) and the "notification"
 * categories (common), with their unread counts, as loaded from the server.
 */
public class MessageManager {

    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile MessageManager instance;

    public List<CategoryItemBean> specialItems = new ArrayList<>();
    public List<CategoryItemBean> commonItems = new ArrayList<>();
    public int specialUnread;
    public int commonUnread;
    /**
     * Subscription of the last category request, kept so that a new request can cancel it.
     */
    public Disposable disposable;

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    public static String formatDate(Date date) {
        return DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * Drops a running request and loads the categories again; the result is posted as an
     * EnabledEvent.
     */
    @SuppressLint("CheckResult")
    public void resetDisposable() {
        // Disposing the earlier request first stops an older, slower answer from overwriting a
        // newer one or posting a second event.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = MessageApi.INSTANCE.getMessageApi().getCategoryList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    // A failed response or null data keeps the previous lists and counts, but the
                    // event is still posted so listeners learn that the request ended.
                    if (response.isSuccess() && response.getData() != null) {
                        setCategories(response.getData());
                    }
                    EventBus.getInstance().post(new EnabledEvent(true));
                }, throwable -> {
                    throwable.printStackTrace();
                    EventBus.getInstance().post(new EnabledEvent(true));
                });
    }

    /**
     * Assigns new lists instead of clearing the old ones, so a list a caller got earlier from a
     * getter keeps the old rows.
     */
    public void setCategories(MessageCategoryListResult result) {
        specialItems = convert(result.getMessage_list());
        commonItems = convert(result.getNotification_list());
        specialUnread = result.getMessage_unread();
        commonUnread = result.getNotification_unread();
    }

    /**
     * Null input gives an empty list, never null.
     */
    public static List<CategoryItemBean> convert(List<MessageCategoryItemResult> results) {
        List<CategoryItemBean> items = new ArrayList<>();
        if (results != null) {
            for (MessageCategoryItemResult result : results) {
                items.add(result.convert());
            }
        }
        return items;
    }

    /**
     * A message that has just come in: its category row gets one more unread and its date, and
     * the tab's unread count goes up; the change is posted as an EnabledEvent.
     */
    public void addMessage(MessageBaseBean message) {
        // A category found among the special items is not looked for among the common ones; a
        // category in neither list changes nothing, but the event is still posted.
        if (addTo(specialItems, message)) {
            specialUnread++;
        } else if (addTo(commonItems, message)) {
            commonUnread++;
        }
        EventBus.getInstance().post(new EnabledEvent(true));
    }

    /**
     * Only the first matching item is updated, and the method then returns true.
     */
    public static boolean addTo(List<CategoryItemBean> items, MessageBaseBean message) {
        for (CategoryItemBean item : items) {
            if (item.getCategory() == message.getCategory()) {
                item.setUnReadNumber(item.getUnReadNumber() + 1);
                item.setDate(message.getDateString());
                return true;
            }
        }
        return false;
    }

    public List<CategoryItemBean> getSpecialItems() {
        return specialItems;
    }

    public List<CategoryItemBean> getCommonItems() {
        return commonItems;
    }

    public int getSpecialUnread() {
        return specialUnread;
    }

    public int getCommonUnread() {
        return commonUnread;
    }
}
