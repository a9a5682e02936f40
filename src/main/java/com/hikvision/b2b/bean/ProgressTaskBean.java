/*
 * Holds one progress task's data (id, title, picture address, accumulated payment, amount, status
 * codes, a countdown and start/end date strings) as public fields with plain getters and setters,
 * and no logic or checks between them. Because the fields are public, callers may read and write
 * them directly or through the accessors with the same effect.
 */
package com.hikvision.b2b.bean;

public class ProgressTaskBean {
    public int      id;
    //标题
    public String   title;
    //图片
    public String   picUrl;
    //累积支付
    public double accumulatedPayment;
    /**
     * Starts at -1 rather than the int default of 0, so an object built by the no-argument
     * constructor reports -1 from getProgressStatus until a setter or a field-filling parser
     * assigns another value. The other int fields start at 0.
     */
    public int      progressStatus = -1;
    public int      status;
    public double amount;
    public int      countStatus;
    public long     countDown;
    public String   startDateStr;
    public String   endDateStr;

    public double getAccumulatedPayment() {
        return accumulatedPayment;
    }

    public double getAmount() {
        return amount;
    }

    public long getCountDown() {
        return countDown;
    }

    public int getCountStatus() {
        return countStatus;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAccumulatedPayment(double accumulatedPayment) {
        this.accumulatedPayment = accumulatedPayment;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void setCountStatus(int countStatus) {
        this.countStatus = countStatus;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
