/*
 * A message whose reason and action text are fixed strings, ignoring the bean and the
 * category/type lookup the base class performs.
 */
package app.push.message;

import com.dalsabex.push.bean.MessageBean;

import app.ui.loadmore.adapter.ItemTypeProvider;

public class MessageItem extends MessageItemBase<MessageBean> implements ItemTypeProvider {

    public MessageItem(MessageBean mBean) {
        super(mBean);
    }

    public String getReason() {
        return "由于您违反了示例商城关于社区管理的规定，留言被管理员删除";
    }

    @Override
    public String getActionText() {
        return "违规留言删帖";
    }
}
