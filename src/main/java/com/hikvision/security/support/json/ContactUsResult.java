/*
 * Wraps one ContactUs object as the result of a response, next to the fields inherited from Base.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ContactUs;
import com.hikvision.security.support.bean.Proguard;

/**
 * @ClassName ContactUsResult
 */
public class ContactUsResult extends Base implements Proguard {
    private ContactUs result;

    public ContactUs getResult() {
        return result;
    }

    public void setResult(ContactUs result) {
        this.result = result;
    }

    /**
     * Builds canned data for testing: code 0 and the result from ContactUs.newTestData, with no
     * network call.
     */
    public static ContactUsResult newTestResult() {
        ContactUsResult result = new ContactUsResult();
        result.setCode(0);
        result.setResult(ContactUs.newTestData());
        return result;
    }

}
