/*
 * Holds the review result for an account's submitted company details and turns it into the texts,
 * button labels, icon and visibility flags a status screen shows. Every presentation method
 * switches on status. For status 1, the sign of customerType splits the result further: values of
 * zero or more take the approved branch and negative ones the update-your-details branch. Status 0
 * and any unlisted value give empty strings, 0 as the drawable and visible buttons. The address
 * getters swap null parts for empty strings, so getAddressDetail can join them without checks.
 */
package com.hikvision.security.support.b2b.bean;

import com.hikvision.aop.R;

public class ReviewStatusBean {

    /**
     * 1：资料审核成功,customerType>=0 为审核通过,<0 需更新认证信息
     * 2：待审核
     * 3：资料审核失败,可重新提交
     * 4：用户已被禁用
     */
    public int status;
    /**
     * Only its sign matters in this class, and only when status is 1: getStatusTitle,
     * getStatusReason, getRedBtnText, getDrawable and isPass all compare it against zero.
     */
    public int customerType;

    public String companyName;

    public String province;
    public String city;
    public String district;
    public String address;

    /**
     * Shown by getStatusReason as the message body only when status is 3.
     */
    public String reason;

    public String dealerSid;

    public String userSid;

    public ReviewStatusBean(int status, int customerType, String companyName, String province, String city, String district, String address, String reason, String dealerSid, String userSid) {
        this.status = status;
        this.customerType = customerType;
        this.companyName = companyName;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.reason = reason;
        this.dealerSid = dealerSid;
        this.userSid = userSid;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Joins province, city, district and address with no separator, and each null part adds "".
     * With only city "A" and address "B" set, the result is "AB"; with every part null it is "".
     */
    public String getAddressDetail(){
        return getProvince() + getCity() + getDistrict() + getAddress();
    }

    private String getCity() {
        return city == null ? "" : city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCustomerType() {
        return customerType;
    }

    /**
     * Returns the placeholder "无" for both null and empty, so this getter never yields an empty
     * dealer id. getUserSid, by contrast, returns its field as is and may return null.
     */
    public String getDealerSid() {
        return dealerSid == null || dealerSid.isEmpty() ? "无" : dealerSid;
    }

    private String getDistrict() {
        return district == null ? "" : district;
    }

    private String getProvince() {
        return province == null ? "" : province;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getUserSid() {
        return userSid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public void setDealerSid(String dealerSid) {
        this.dealerSid = dealerSid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    /**
     * For status 1, a customerType of 3 gives the approval title and -1 gives the update prompt.
     * The same split by sign appears in the reason, the red button label and the icon.
     */
    public String getStatusTitle(){
        switch (status){
            case 0:
                return "";
            case 1:
                return customerType >= 0 ? "恭喜您，审核通过！" : "为了保障您的账户安全,请尽快更新认证信息";
            case 2:
                return "提交成功，请耐心等待审核";
            case 3:
                return "您的申请未能通过审核";
            case 4:
                return "您已被系统管理员禁用";
            default:
                return "";
        }
    }

    public String getStatusReason(){
        switch (status){
            case 0:
                return "";
            case 1:
                return customerType >= 0 ? "您可以用云商编号和您的手机号作为登录账号，云商编号及密码已通过短信发送至您的手机" : "为了保障您的账户安全,请尽快更新认证信息";
            case 2:
                return "海康渠道专员会尽快审核您的资料，您也可以主动联系当地分公司";
            case 3:
                // Returns the stored reason, which may be null, unlike the fixed texts of the
                // other branches.
                return getReason();
            case 4:
                return "可以联系海康官方客服进行咨询，恢复账号后可以重新进入商城采购";
            default:
                return "";
        }
    }

    public String getRedBtnText(){
        switch (status){
            case 0:
                return "";
            case 1:
                return customerType >= 0 ? "开启云商会员之旅" : "立即更新";
            case 2:
                return "";
            case 3:
                return "重新修改资料";
            case 4:
                return "咨询在线客服";
            default:
                return "";
        }
    }

    public String getGrayBtnText(){
        switch (status){
            case 0:
                return "";
            case 1:
                return "退出登录";
            case 2:
                return "";
            case 3:
                return "暂不修改，先去逛逛";
            case 4:
                return "去逛逛";
            default:
                return "";
        }
    }

    /**
     * Returns 0 when there is no icon, as for status 0 or an unknown value, so callers must treat
     * 0 as no resource.
     */
    public int getDrawable(){
        switch (status){
            case 0:
                return 0;
            case 1:
                return customerType >= 0 ? R.drawable.dealer_data_ic_success : R.drawable.dealer_data_ic_fail;
            case 2:
                return R.drawable.dealer_data_ic_pass;
            case 3:
                return R.drawable.dealer_data_ic_fail;
            case 4:
                return R.drawable.dealer_data_ic_fail;
            default:
                return 0;
        }
    }

    /**
     * True only for status 1 with customerType at least 0. Status 1 with a negative type counts as
     * not passed, even though its title comes from the same switch branch.
     */
    public boolean isPass(){
        return status == 1 && customerType >= 0;
    }

    /**
     * Only status 2 hides the button, matching the empty labels for that status. Status 0 still
     * reports the button as visible even though its label is empty.
     */
    public boolean isGrayBtnVisible(){
        switch (status){
            case 2:
                return false;
            default:
                return true;
        }
    }

    public boolean isRedBtnVisible(){
        switch (status){
            case 2:
                return false;
            default:
                return true;
        }
    }
}
