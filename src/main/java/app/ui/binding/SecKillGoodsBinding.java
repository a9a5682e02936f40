/*
 * Abstract binding that carries only a bindable seckill goods bean. SecKillGoodsBindingImpl
 * declares the image view it binds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.SecKillBean;

public abstract class SecKillGoodsBinding extends ViewDataBinding {
    @Bindable
    public SecKillBean.DataBean.GoodsBean mGoods;

    public SecKillGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
