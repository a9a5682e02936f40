/*
 * Holds the parsed authorized-apps reply: BaseBean supplies code and message, and data lists one
 * DataBean per granted app with its account id, system code, system name and grant time.
 */
package com.hikvision.security.support.bean;

import java.util.List;

/**
 * Reply of the authorized-apps list: the apps the account has granted access to.
 */
public class AuthorizeListBean extends BaseBean {
    public List<DataBean> data;

    /**
     * Returns the field itself, not a copy, so changes to the list show in this reply.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String accountId;
        public String systemCode;
        public String systemName;
        public long grantTime;

        public String getAccountId() {
            return accountId;
        }

        public String getSystemCode() {
            return systemCode;
        }

        public String getSystemName() {
            return systemName;
        }

        public long getGrantTime() {
            return grantTime;
        }
    }
}
