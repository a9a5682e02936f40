/*
 * Holds a parsed comment reply: code and message come from BaseBean, and data carries one DataBean
 * per comment with its id, text and creation time and the commenter's nickname, icon and username.
 * Only getters are offered.
 */
package com.hikvision.security.support.bean;

import java.util.List;

/**
 * Reply of the article comment requests (list, add): the comments of one page, or the new one.
 */
public class ConsultCommentsBean extends BaseBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String commentId;
        public String commentinfo;
        /**
         * Kept as the text the server sends; no date parsing happens here.
         */
        public String createtime;
        public String nickname;
        public String icon;
        public String username;

        public String getCommentId() {
            return commentId;
        }

        public String getCommentinfo() {
            return commentinfo;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getUsername() {
            return username;
        }
    }
}
