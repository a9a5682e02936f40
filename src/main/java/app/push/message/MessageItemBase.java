/*
 * Wraps a message bean as an observable list item. Display and action text come from the
 * MessageResources singleton, keyed by the bean's category and type; subclasses override
 * getDisplayText to fill in template values. Equality and hashing delegate to the bean, and the
 * category doubles as the adapter item type.
 */
package app.push.message;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalsabex.push.bean.MessageBaseBean;

import java.util.Objects;

import app.ui.loadmore.adapter.ItemTypeProvider;
import d.m.e.message.MessageResources;

public abstract class MessageItemBase<T extends MessageBaseBean>
        extends BaseObservable implements ItemTypeProvider {

    public T mBean;

    public MessageItemBase(T mBean) {
        this.mBean = mBean;
    }

    @Bindable
    public T getBean() {
        return mBean;
    }

    /**
     * Reads the category field directly, while getType goes through the bean's getter.
     */
    public int getCategory2() {
        return mBean.mCategory;
    }

    public CharSequence getDisplayText() {
        return MessageResources.getInstance().getMessage(getCategory2(), getType());
    }

    public String getActionText() {
        return MessageResources.getInstance().getTitle(getCategory2(), getType());
    }

    /**
     * Two items are equal when their beans are equal, even if they are different subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MessageItemBase) {
            return mBean.equals(((MessageItemBase) o).getBean());
        }

        return false;
    }

    /**
     * Items with the same category share an adapter view type.
     */
    @Override
    public int getItemType() {
        return mBean.mCategory;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mBean);
    }

    public int getType() {
        return mBean.getType();
    }
}
