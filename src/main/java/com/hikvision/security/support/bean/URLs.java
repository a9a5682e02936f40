/*
 * Builds the network addresses the app calls, from string constants and static methods, and keeps
 * no mutable state. Most methods append a fixed path to ServerManager.INSTANCE.getServiceUrl().
 * That base is read again on every call, so a change of server shows up on the next call with no
 * cache to clear. Several methods return an ApiUrls value unchanged, one builds on ServerManager's
 * base URL instead, and the constants hold fixed outside pages and media-type names. Nothing here
 * sends a request: callers take the returned string and add query parameters or a body themselves.
 */
package com.hikvision.security.support.bean;

import android.net.Uri;

import app.server.config.ApiUrls;
import app.server.config.ServerManager;

import com.dalsabex.base.bean.Proguard;

public class URLs implements Proguard {

    /**
     * Fixed outside page addresses that do not follow ServerManager, so switching server leaves
     * them unchanged; their query strings and fragments are part of the value and are used exactly
     * as written.
     */
    public final static String ACTIVITY_PLACE_URL = "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=2651914388&idx=1&sn=c6c5ecaea6ca037b855f9be0940f50a1&scene=0#wechat_redirect";
    public final static String PROJECT_COLLECTION_URL = "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=204457706&idx=1&sn=32c775db0d496cdcbbbe237eba79c53a&scene=4#wechat_redirect";
    public final static String CERTIFICATION_URL = "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=206973344&idx=1&sn=80f1fa4daa245021bda3a41445d14516#rd";
    public final static String MAINTAIN_URL = "http://www.vendor.example/mobile/wxztcx.html";
    public final static String PRD_URL = "http://m.vendor.example/m/products_19.html";
    public final static String ABOUT_URL = "http://m.vendor.example/users/login.aspx?state=&back=&fmyAccount.aspx";
    public final static String OFTEN_WIN_URL = "http://book.yunzhan365.com/bjvl/aluy/mobile/index.html";

    /**
     * Also fixed and independent of any server setting; it ends in a slash, so anything a caller
     * appends lands directly under that path.
     */
    public final static String EZVIZ_PROD_URL = "http://www.camera-cloud.example/mobile/";


    /**
     * This is the pattern most methods below follow: String.format puts the current service URL in
     * place of %s and appends the path. With a base B the result is B/topic/listPage. A trailing
     * slash on B is not stripped, which gives a double slash, and a null base prints as the text
     * null instead of throwing.
     */
    public static String getTopicListPage(){
        return String.format("%s/topic/listPage", ServerManager.INSTANCE.getServiceUrl());
    }


    /**
     * Built by concatenation instead of String.format; both forms produce the same string,
     * including the text null for a null base, so either style works when adding an endpoint.
     */
    public static String getWebchatLogin() {
        return ServerManager.INSTANCE.getServiceUrl() + "/thirdParty/wxLogin";
    }

    /**
     * Hands back ApiUrls' order address as it is, with no path appended, so its form is decided by
     * ApiUrls rather than by ServerManager.
     */
    public static String getAppointmentUrl() {
        return ApiUrls.INSTANCE.getOrderUrl();
    }

    /**
     * Bare send-message endpoint with no query part; the overload below places the mobile number
     * in the query string instead.
     */
    public static String getSMS() {
        return String.format("%s/user/v1/mobileSendMessage", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * The mobile value is inserted as given, with no percent-encoding, unlike getLogin(String,
     * String), so it must already be URL-safe; for example 12345 yields
     * B/user/v1/mobileSendMessage?mobile=12345.
     */
    public static String getSMS(String mobile) {
        return String.format("%s/user/v1/mobileSendMessage?mobile=%s", ServerManager.INSTANCE.getServiceUrl(), mobile);
    }
    /**
     * Mobile variant of the service list; the same path without the Mobile suffix is built by
     * getServiceBranchDetail further down.
     */
    public static String getMaintenancePoint() {
        return String.format("%s/services/serviceListMobile", ServerManager.INSTANCE.getServiceUrl());
    }

	  public static String getProductType() {
        return String.format("%s/api/category/dataTopMobile", ServerManager.INSTANCE.getServiceUrl());
    }
    
    /**
     * Bare login endpoint with no credentials in the address; the two-argument overload below adds
     * them as query parameters.
     */
    public static String getLogin() {
        return String.format("%s/user/login", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getModify() {
        return String.format("%s/user/mobileModify", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * Both values go through Uri.encode before insertion, so reserved characters cannot split or
     * extend the query: a password a&b=c is sent as a%26b%3Dc, and a space becomes %20. The query
     * keys on the wire are mobile and pwd.
     */
    public static String getLogin(String userName, String passWord) {
        return String.format("%s/user/login?mobile=%s&pwd=%s", ServerManager.INSTANCE.getServiceUrl(), Uri.encode(userName), Uri.encode(passWord));
    }

    public static String getRegister() {
        return String.format("%s/user/mobileRegister", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getForgetNew() {
        return String.format("%s/user/mobileforgetpwd", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getSmsCode() {
        return String.format("%s/user/mobileShortMessage", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getSmsLogin() {
        return String.format("%s/thirdParty/smsLogin", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * Although the name matches, this does not return the ServerManager service URL that the other
     * builders use; it returns ApiUrls' cloud-shop value unchanged, and the two values can differ.
     */
    public static String getServiceUrl() {
        return ApiUrls.INSTANCE.getCloudShopUrl();
    }

    /**
     * The trailing ? lets callers append key=value pairs directly: adding page=1 gives
     * B/shop/itemlist/list.json?page=1. getProductDetail, getContrastProducts and getPictureCode
     * end the same way.
     */
    public static String getProductList() {
        return String.format("%s/shop/itemlist/list.json?", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String checkUserCanBindWechat() {
        return String.format("%s/thirdParty/wxIsCanBindMobile", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getCheckSmsCodeUrl() {
        return ServerManager.INSTANCE.getServiceUrl() + "/thirdParty/checkSmsCode";
    }
    public static String getBindWechat() {
        return String.format("%s/thirdParty/wxBindMobile", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * Ends in ? like getProductList, so the caller's parameters follow immediately with no
     * separator of their own.
     */
    public static String getProductDetail() {
        return String.format("%s/api/product/sku?", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * Ends in ? for caller parameters; the items/compareDetail builder further down is a separate
     * endpoint with no such suffix.
     */
    public static String getContrastProducts() {
        return String.format("%s/api/product/skus?", ServerManager.INSTANCE.getServiceUrl());
    }
    /**
     * Built on the service URL like the others, so a token request always goes to whichever server
     * ServerManager currently reports.
     */
    public static String getToken() {
        return String.format("%s/api/user/generateToken", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getShopList() {
        return String.format("%s/shop/list", ServerManager.INSTANCE.getServiceUrl());
    }


    /**
     * ApiUrls value returned untouched; no path from this class is added to it.
     */
    public static String getMeetingIpadInstallUrl() {
        return ApiUrls.INSTANCE.getPadServiceTipsUrl();
    }

    public static String checkUserRegister() {
        return String.format("%s/user/mobileCheckUser", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getShopMapList() {
        return ServerManager.INSTANCE.getServiceUrl() + "/sro/shopMap";
    }

    /**
     * Despite the connectWebsocket path segment, this is an ordinary path on the service URL; the
     * websocket address itself comes from getWebsocketUrl.
     */
    public static String getFeedback() {
        return String.format("%s/connectWebsocket/feedback", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getConsultList() {
        return String.format("%s/article/getAllZixunList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String cancelCollectConsultItem() {
        return String.format("%s/article/deleteZixunCollection", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getConsultTitle() {
        return String.format("%s/article/getTitleClassList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getConsultGoodCount() {
        return String.format("%s/article/addZixunGoodCount", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getConsultDetail() {
        return String.format("%s/article/getZixunInfo", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * Returns a static HTML page under the service URL rather than an API path, as getShareAppUrl
     * does; both live under webappandroid.
     */
    public static String getExperience() {
        return String.format("%s/webappandroid/jszd.html", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getShareAppUrl() {
        return String.format("%s/webappandroid/appintro.html", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getQuestion() {
        return String.format("%s/article/getQuestion", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getHasPublishDemandUrls() {
        return String.format("%s/demand/getPublishedDemandList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getPcWebLoginAddress() {
        return String.format("%s/thirdParty/pcWebLoginAdress", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getChannelDistUrls() {
        return String.format("%s/services/channelDistList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getChannelUrls() {
        return String.format("%s/services/channelList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getSubmitDemand() {
        return String.format("%s/demand/publishDemand", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getHomeMallInfo() {
        return String.format("%s/home/mallTopInfo", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getHomeMallPpt() {
        return String.format("%s/home/mall_ppt", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getHomeMallProduct() {
        return String.format("%s/home/mallProducts", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getHomeHot() {
        return String.format("%s/items/hot", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getRoleSwitchUrl() {
        return String.format("%s/usercenter/roleSwitch", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * This getter and the next two return ApiUrls values as they are, so no path is appended and
     * their form is set entirely by ApiUrls.
     */
    public static String getH5Url() {
        return ApiUrls.INSTANCE.getWechatBaseUrl();
    }

    public static String getShareH5Url() {
        return ApiUrls.INSTANCE.getShareHostUrl();
    }

    public static String getImgUrl() {
        return ApiUrls.INSTANCE.getUploadUrl();
    }

    /**
     * The only builder in this class that starts from ServerManager.getBaseUrl() instead of
     * getServiceUrl(), so the logo address follows that base and not the service URL used
     * everywhere else.
     */
    public static String getAppLogoUrl() {
        return String.format("%s/upload/app/hik-sv/hik_app.png", ServerManager.INSTANCE.getBaseUrl());
    }

    public static String getUserPassWordNotify() {
        return String.format("%s/user/mobilemodifypwd", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getSroUrl() {
        return ApiUrls.INSTANCE.getSroUrl();
    }

    /**
     * The payload argument goes to ApiUrls unchanged, and this method does no encoding of its own;
     * how the payload ends up in the address is decided by ApiUrls.
     */
    public static String getWebsocketUrl(String payload) {
        return ApiUrls.INSTANCE.getWebSocketUrl(payload);
    }

    public static String getTArticleClassDto() {
        return String.format("%s/article/getTArticleClassDto", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getToadyHot() {
        return String.format("%s/app_merchants/information/article/get", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getPrdMainSix() {
        return String.format("%s/api/product/product-hot", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getShopDetail() {
        return String.format("%s/shop/detail", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getSkuAttr() {
        return String.format("%s/items/getSkuAttr", ServerManager.INSTANCE.getServiceUrl());
    }
    /**
     * Ends in ? so the caller's query parameters follow directly.
     */
    public static String getPictureCode() {
        return String.format("%s/sn/img?", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * A separate path, mobileSendMessageNew, from the one built by getSMS, although both sit under
     * user/v1.
     */
    public static String getSixBitVerifyCode() {
        return String.format("%s/user/v1/mobileSendMessageNew", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getLogistics() {
        return String.format("%s/logistics/getLogistics", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getLogisticsItem() {
        return String.format("%s/logistics/getLogisticsItem", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getServiceBranchDetail() {
        return String.format("%s/services/serviceList", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * provCode is inserted without encoding, so it must be URL-safe as passed; the no-argument
     * overload above builds the same path with no query.
     */
    public static String getServiceBranchDetail(String provCode) {
        return String.format("%s/services/serviceList?provCode=%s", ServerManager.INSTANCE.getServiceUrl(), provCode);
    }

    /**
     * Like getB2bBaseUrl below, this returns an ApiUrls value with nothing appended.
     */
    public static String getServiceB2B() {
        return ApiUrls.INSTANCE.getApph5Url();
    }

    public static String getB2bBaseUrl() {
        return ApiUrls.INSTANCE.getDealerApiBase();
    }

    public static String getUpgradeUrl() {
        return String.format("%s/user/forceupgrade", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getProdParamUrls() {
        return String.format("%s/prod/paramList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getItemParam() {
        return String.format("%s/items/itemScreen", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getHomeNotice() {
        return String.format("%s/topic/list", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * The search path sits under items, not under the api/product prefix used by getProductDetail,
     * so the two resolve to different server routes.
     */
    public static String itemSearchProducts() {
        return String.format("%s/items/searchProductsMobile", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String progressTaskList() {
        return String.format("%s/progressTask/list/get", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String progressTaskDetail() {
        return String.format("%s/progressTask/detail/get", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String progressTaskRecord() {
        return String.format("%s/progressTask/order/get", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String momentPrice() {
        return String.format("%s/progressTask/scale/list/get", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * The progressTask scale paths share one prefix; this one ends in grant/do, while the coupon
     * and product prize lookups below end in get.
     */
    public static String grantPrice() {
        return String.format("%s/progressTask/scale/prize/grant/do", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String progressTaskPrizeVoucher() {
        return String.format("%s/progressTask/scale/prize/coupon/get", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String progressTaskPrizeProduct() {
        return String.format("%s/progressTask/scale/prize/product/get", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getSecKill() {
        return String.format("%s/seckill/ing", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getSecKillDetail() {
        return String.format("%s/seckill/activityInfo", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getSecKillPackageDetail() {
        return String.format("%s/seckill/detail", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String secKillConfirm() {
        return String.format("%s/seckill/seckillConfirm", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String secKillCreate() {
        return String.format("%s/seckill/seckill", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String secKillCancelRemind() {
        return String.format("%s/seckill/cancelRemind", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String secKillSavePhone() {
        return String.format("%s/seckill/savePhone", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getLuckWheel() {
        return String.format("%s/shop/luckWheelIng", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getCashGift() {
        return String.format("%s/coupon/getCashCouponList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String modCouponStatus() {
        return String.format("%s/coupon/modCouponStatusMobile", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getMineVoucher() {
        return String.format("%s/coupon/getNewCouponList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getMineIntegralNum() {
        return String.format("%s/integral_mall/integral/num", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getMineIntegralNumDetail() {
        return String.format("%s/integral_mall/integral/detail", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getIntegralSelectedGifts() {
        return String.format("%s/integral_mall/selected/gifts", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getIntegralGiftDetail() {
        return String.format("%s/integral_mall/gift/detail", ServerManager.INSTANCE.getServiceUrl());
    }


    public static String getExchangeConfirm() {
        return String.format("%s/integral_mall/exchange/confirm", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeSubmit() {
        return String.format("%s/integral_mall/exchange/submit", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeList() {
        return String.format("%s/integral_mall/exchangeList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeListAdd() {
        return String.format("%s/integral_mall/exchangeList/add", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeListDelete() {
        return String.format("%s/integral_mall/exchangeList/delete", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeListMum() {
        return String.format("%s/integral_mall/exchangeList/num", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeListMinusOrPlus() {
        return String.format("%s/integral_mall/exchangeList/minusOrPlus", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeSubmitList() {
        return String.format("%s/integral_mall/exchange/submitList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeConfirmList() {
        return String.format("%s/integral_mall/exchange/confirmList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeRecordCancel() {
        return String.format("%s/integral_mall/exchange/cancel", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeRecordDetail() {
        return String.format("%s/integral_mall/exchange/recordDetail", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeRecordTake() {
        return String.format("%s/integral_mall/exchange/takeover", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getExchangeRecordList() {
        return String.format("%s/integral_mall/exchange/record", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getTopicDetail() {
        return String.format("%s/topic/detail", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getCompare() {
        return String.format("%s/items/getCompareList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getCompareNum() {
        return String.format("%s/items/getCompareNum", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getContrastProductsB2B() {
        return String.format("%s/items/compareDetail", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getCategroyItems() {
        return String.format("%s/items/getCategroyItemsOut", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getAddressList() {
        return String.format("%s/address/getUserAddress", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getCouponNum() {
        return String.format("%s/coupon/getCouponNumMobile", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String cancelOrder() {
        return String.format("%s/order/cancelOrder", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String receiveOrder() {
        return String.format("%s/order/receivedOrder", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * Targets pay/securedConfrim under the pay prefix rather than order, unlike receiveOrder just
     * above, so the two are separate endpoints.
     */
    public static String receiveOrderCash() {
        return String.format("%s/pay/securedConfrim", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String refundOrder() {
        return String.format("%s/pay/refund", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String deleteAddress() {
        return String.format("%s/address/deleteUserAddress", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String setDefaultAddress() {
        return String.format("%s/address/setUpDefaultAddress", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String addAddress() {
        return String.format("%s/address/createUserAddress", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String feedbackUpLoad() {
        return String.format("%s/feedback/uploadPics/uploadimage", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String feedbackSubmit() {
        return String.format("%s/feedback/complaint", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getUploadPhotoUrlNew() {
        return String.format("%s/sn/mobileuploadimage", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String refreshToken() {
        return String.format("%s/user/refreshToken", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * Media-type strings kept next to the addresses; they are plain values with no tie to any
     * server setting.
     */
    public final static String APPLICATION_JSON = "application/json";
    public final static String TEXT_JSON = "text/json";


    public static String getFeedbackRecordUrl() {
        return String.format("%s/connectWebsocket/feedbacklist", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String createOrder() {
        return String.format("%s/order/cartCreate", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String orderConfirm() {
        return String.format("%s/cart/orderConfirm", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String payOrder() {
        return String.format("%s/pay/topay", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getOrderList() {
        return String.format("%s/order/getOrderListHik", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getOrderNum() {
        return String.format("%s/order/count", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getOrderDetail() {
        return String.format("%s/order/getOrderDetailHik", ServerManager.INSTANCE.getServiceUrl());
    }

    /**
     * Another ApiUrls value returned as it is; the order builders around it use ServerManager's
     * service URL instead, so this base can differ from theirs.
     */
    public static String getServiceUrlV2() {
        return ApiUrls.INSTANCE.getCloudShopOrderBase();
    }

    public static String getCartTotal() {
        return String.format("%s/cart/total", ServerManager.INSTANCE.getServiceUrl());
    }
    /**
     * The cart endpoints share one prefix. getCartMinusAdd points at cart/update, while
     * getCartUpdate further down points at cart/updateProductNum, so they are two different
     * endpoints.
     */
    public static String getCartAdd() {
        return String.format("%s/cart/add", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getCartMinusAdd() {
        return String.format("%s/cart/update", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getCartDelete() {
        return String.format("%s/cart/delete", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getCartList() {
        return String.format("%s/cart/list", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getCommentInfoList() {
        return String.format("%s/article/getCommentInfoList", ServerManager.INSTANCE.getServiceUrl());
    }
    public static String getCartDetail() {
        return String.format("%s/cart/detail", ServerManager.INSTANCE.getServiceUrl());
    }


    public static String addCompareList() {
        return String.format("%s/items/addCompare", ServerManager.INSTANCE.getServiceUrl());
    }


    public static String deleteCompare() {
        return String.format("%s/items/delCompare", ServerManager.INSTANCE.getServiceUrl());
    }


    /**
     * Separate from getCartMinusAdd's cart/update path, so editing one leaves the other
     * unaffected.
     */
    public static String getCartUpdate() {
        return String.format("%s/cart/updateProductNum", ServerManager.INSTANCE.getServiceUrl());
    }


    public static String getItemCompareList() {
        return String.format("%s/items/getItemCompareList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getPersonalCollectionList() {
        return String.format("%s/article/getPersonalCollectionList", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getAddCommentInfo() {
        return String.format("%s/article/addCommentInfo", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String deleteCommentInfo() {
        return String.format("%s/article/v1/deleteComment", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getAddCollectionToFavor() {
        return String.format("%s/article/addCollectionToFavor", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String getItemsDetail() {
        return String.format("%s/items/detail", ServerManager.INSTANCE.getServiceUrl());
    }

    public static String bindList() {
    	return String.format("%s/usercenter/bindList",ServerManager.INSTANCE.getServiceUrl());
    }
    public static String unbindList(){
    	return String.format("%s/usercenter/unbind",ServerManager.INSTANCE.getServiceUrl());
    }
    public static String registerB2B(){
     return String.format("%s/usercenter/b2bResgiterByFile",ServerManager.INSTANCE.getServiceUrl());
}
    public static String userInfoB2B(){
    	return String.format("%s/usercenter/b2bUserInfo",ServerManager.INSTANCE.getServiceUrl());
    }
    public static String userInfoModifyB2B(){
    	return String.format("%s/usercenter/b2bUserModify",ServerManager.INSTANCE.getServiceUrl());
    }
    public static String bindB2B(){
    	return String.format("%s/usercenter/b2bBind",ServerManager.INSTANCE.getServiceUrl());
    }
    /**
     * Points at getOrderDetailLevelOne, a different endpoint from the getOrderDetailHik path built
     * by getOrderDetail.
     */
    public static String orderDetaillInfo(){
    	return String.format("%s/order/getOrderDetailLevelOne",ServerManager.INSTANCE.getServiceUrl());
    }
    public static String walletOpen(){
        return String.format("%s/pay/walletIndex",ServerManager.INSTANCE.getServiceUrl());
    }
}
