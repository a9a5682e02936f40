/*
 * Deprecated message bean whose list item shows fixed sample texts. parseJson reads only the base
 * fields, and the reference getters return constant strings.
 */
package com.dalsabex.push.bean;

import app.push.message.MessageItem;
import app.push.message.MessageItemBase;

import org.json.JSONObject;

/**
 * the message data bean with fixed sample reference texts
 */
@Deprecated
public class MessageBean extends MessageBaseBean {
    public String mReferenceTitle;
    public String mReferenceHead;

    @Override
    public MessageItemBase<MessageBean> convertToRecyclerViewItem() {
        return new MessageItem(this);
    }

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
    }

    /**
     * Returns a constant and ignores mReferenceTitle, which nothing here assigns; getReferenceHead
     * works the same way.
     */
    public String getReferenceTitle() {
        return "星辰电子2017年年报出炉，营造这里" +
                "星辰电子2017年年报出炉，营造这里是";
    }

    public String getReferenceHead() {
        return "违规留言：北京安装监控，门禁安装，为您的项目保驾护航财富热线5550100123" +
                "违规留言：北京安装监控，门禁安装，为您的项目保驾护航财富热线5550100123";
    }
}
