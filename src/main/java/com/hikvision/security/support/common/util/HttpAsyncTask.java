/*
 * Wraps a ParallelTask request with an optional loading dialog and an authorization check. When
 * showLoading is set, the dialog opens in onPreExecute and closes in onSuccess, in onCancelled, or
 * when the check fails. A Base result that reports hasNotAuth triggers an AUTH_FAILED broadcast
 * instead of being passed on.
 */
package com.hikvision.security.support.common.util;

import android.content.Context;
import android.content.Intent;

import com.hikvision.common.logger.Logger;
import com.hikvision.json.Base;

import app.task.ParallelTask;
import com.hikvision.security.support.dialog.LoadingDialog;

/**
 * 请求数据
 * 
 *
 * @param <Params>
 * @param <Progress>
 * @param <Result>
 */
public abstract class HttpAsyncTask<Params,Progress,Result> extends ParallelTask<Params,Progress,Result>{

    private static final Logger LOGGER = Logger.getLogger(HttpAsyncTask.class);
    /**
     * Set only when showLoading is true; hideWait ignores it when it is null.
     */
    private LoadingDialog dialog;

    private Context mContext;

    private boolean showLoading;

    public HttpAsyncTask(ParallelTask.TaskManager _tracker,Context context , boolean _showLoading) {
        super(_tracker);
        mContext = context;
        showLoading=_showLoading;
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if(showLoading){
            dialog = UIHelper.showWait(mContext);
        }
    }

    @Override
    public boolean onPreSuccess(Result result) {
        boolean success = false;
        if (result instanceof Base) {
            Base base = (Base) result;
            LOGGER.debug("onPreSuccess()>>code:" + base.getCode() + ",message:"
                    + base.getMessage());
            if (base.hasNotAuth()) {
                if(showLoading){
                    UIHelper.hideWait(mContext, dialog);
                }
                sendAuthFailed();
                return success;
            }

        }
        success = super.onPreSuccess(result);
        return success;
    }

    @Override
    public void onSuccess(Result result) {
        super.onSuccess(result);
        if(showLoading){
            UIHelper.hideWait(mContext, dialog);
        }
    }



    @Override
    public void onCancelled(Result result) {
        super.onCancelled(result);
        if(showLoading){
            UIHelper.hideWait(mContext, dialog);
        }
    }




    private void sendAuthFailed(){
        // Receivers registered for this action are notified; the intent carries no extras.
        Intent intent=new Intent("com.hikvision.security.support.intent.action.AUTH_FAILED");
        mContext.sendBroadcast(intent);
    }


}
