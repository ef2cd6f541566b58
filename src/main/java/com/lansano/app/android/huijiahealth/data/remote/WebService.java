/*
 * Declares the Retrofit endpoints, each returning a Flowable of the whole Response, so the caller
 * sees the HTTP status as well as the parsed body. All endpoints except the three login steps and
 * uploadImage take a single FieldMap, so the caller builds the full parameter set beforehand, as
 * AdvisoryViewModel does with its signed map. The parameterised types are wrappers whose data
 * field holds the matching payload class, for example VerifyCode holding VerifyCodeData.
 */
package com.lansano.app.android.huijiahealth.data.remote;

import com.lansano.app.android.entity.BaseEntity;
import com.lansano.app.android.huijiahealth.data.entity.AddMemberInfo;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryInfo;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryList;
import com.lansano.app.android.huijiahealth.data.entity.AdvisoryVipInfo;
import com.lansano.app.android.huijiahealth.data.entity.AntiCancerCardList;
import com.lansano.app.android.huijiahealth.data.entity.CouponDetail;
import com.lansano.app.android.huijiahealth.data.entity.CouponList;
import com.lansano.app.android.huijiahealth.data.entity.CreateAdvisory;
import com.lansano.app.android.huijiahealth.data.entity.DepartmentList;
import com.lansano.app.android.huijiahealth.data.entity.DoctorList;
import com.lansano.app.android.huijiahealth.data.entity.Find;
import com.lansano.app.android.huijiahealth.data.entity.Invite;
import com.lansano.app.android.huijiahealth.data.entity.InviteInfo;
import com.lansano.app.android.huijiahealth.data.entity.Login;
import com.lansano.app.android.huijiahealth.data.entity.MutualAidDetails;
import com.lansano.app.android.huijiahealth.data.entity.My;
import com.lansano.app.android.huijiahealth.data.entity.Order;
import com.lansano.app.android.huijiahealth.data.entity.Recharge;
import com.lansano.app.android.huijiahealth.data.entity.RechargeConfirm;
import com.lansano.app.android.huijiahealth.data.entity.RecordBean;
import com.lansano.app.android.huijiahealth.data.entity.Upgrade;
import com.lansano.app.android.huijiahealth.data.entity.Upgradeable;
import com.lansano.app.android.huijiahealth.data.entity.UploadImage;
import com.lansano.app.android.huijiahealth.data.entity.VerifyCode;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The app's API: every call is a POST to the method's name under the base URL, its parameters sent
 * as form fields (uploadImage as multipart parts).
 */
public interface WebService {
    /**
     * Sends no fields at all; this is the only endpoint without a form or multipart body.
     */
    @POST("loginVerifyCode")
    Flowable<Response<VerifyCode>> loginVerifyCode();

    /**
     * phone, code and random go as named fields rather than a map, and the reply reuses the
     * VerifyCode type.
     */
    @FormUrlEncoded
    @POST("loginSMSVerifyCode")
    Flowable<Response<VerifyCode>> loginSMSVerifyCode(@Field("phone") String phone, @Field("code") String code, @Field("random") String random);

    /**
     * The reply's member code becomes the key of the row that TokenDao.update writes.
     */
    @FormUrlEncoded
    @POST("login")
    Flowable<Response<Login>> login(@Field("phone") String phone, @Field("sms_code") String smsCode);

    @FormUrlEncoded
    @POST("my")
    Flowable<Response<My>> my(@FieldMap Map<String, Object> params);

    /**
     * Paged: FindData.hasMore tells the caller whether to ask for another page with the next set
     * of parameters.
     */
    @FormUrlEncoded
    @POST("find")
    Flowable<Response<Find>> find(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mutualAidDetails")
    Flowable<Response<MutualAidDetails>> mutualAidDetails(@FieldMap Map<String, Object> params);

    /**
     * Shares the RecordBean reply type with transactionRecord, so one list screen can show either
     * kind of record.
     */
    @FormUrlEncoded
    @POST("rechargeRecord")
    Flowable<Response<RecordBean>> rechargeRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("transactionRecord")
    Flowable<Response<RecordBean>> transactionRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("upgradeable")
    Flowable<Response<Upgradeable>> upgradeable(@FieldMap Map<String, Object> params);

    /**
     * Returns the same Upgrade type as upgrade, so one payment screen serves both joining and
     * upgrading.
     */
    @FormUrlEncoded
    @POST("addMember")
    Flowable<Response<Upgrade>> addMember(@FieldMap Map<String, Object> params);

    /**
     * createOrder, buyCard and createAdvisoryOrder all answer with Order, whose payload holds
     * either the WeChat Pay fields or the Alipay string, so one payment path handles all three.
     */
    @FormUrlEncoded
    @POST("createOrder")
    Flowable<Response<Order>> createOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("upgrade")
    Flowable<Response<Upgrade>> upgrade(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("recharge")
    Flowable<Response<Recharge>> recharge(@FieldMap Map<String, Object> params);

    /**
     * BaseEntity carries no payload; only the reply's status matters, as for the other BaseEntity
     * calls.
     */
    @FormUrlEncoded
    @POST("logout")
    Flowable<Response<BaseEntity>> logout(@FieldMap Map<String, Object> params);

    /**
     * Multipart, not form-encoded: each map key becomes a part name and each RequestBody becomes
     * its content, which lets a file travel next to the text parameters.
     */
    @Multipart
    @POST("uploadImage")
    Flowable<Response<UploadImage>> uploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * Paged like find, through DoctorData.hasMore.
     */
    @FormUrlEncoded
    @POST("doctorList")
    Flowable<Response<DoctorList>> doctorList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("departmentList")
    Flowable<Response<DepartmentList>> departmentList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("advisoryList")
    Flowable<Response<AdvisoryList>> advisoryList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("advisoryInfo")
    Flowable<Response<AdvisoryInfo>> advisoryInfo(@FieldMap Map<String, Object> params);

    /**
     * The reply's id is what AdvisoryViewModel.commitAdvisory passes on with event 4.
     */
    @FormUrlEncoded
    @POST("createAdvisory")
    Flowable<Response<CreateAdvisory>> createAdvisory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buyCard")
    Flowable<Response<Order>> buyCard(@FieldMap Map<String, Object> params);

    /**
     * Returns no id, unlike createAdvisory, so a VIP submission has nothing to hand to a checkout.
     */
    @FormUrlEncoded
    @POST("createAdvisoryVip")
    Flowable<Response<BaseEntity>> createAdvisoryVip(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateUserInfo")
    Flowable<Response<BaseEntity>> updateUserInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("loadInviteInfo")
    Flowable<Response<InviteInfo>> loadInviteInfo(@FieldMap Map<String, Object> params);

    /**
     * The reply's url is the page to open once the invitation is claimed; loadInviteInfo decides
     * beforehand whether the offer shows.
     */
    @FormUrlEncoded
    @POST("invite")
    Flowable<Response<Invite>> invite(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("createAdvisoryOrder")
    Flowable<Response<Order>> createAdvisoryOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("advisoryVipInfo")
    Flowable<Response<AdvisoryVipInfo>> advisoryVipInfo(@FieldMap Map<String, Object> params);

    /**
     * Sends the name and ID number that MutualAidDetailsData.fillIdFamily asks for; the reply is
     * status only.
     */
    @FormUrlEncoded
    @POST("submitNameId")
    Flowable<Response<BaseEntity>> submitNameId(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addMemberInfo")
    Flowable<Response<AddMemberInfo>> addMemberInfo(@FieldMap Map<String, Object> params);

    /**
     * Answers with the amounts and packages for the plans the caller names in the map.
     */
    @FormUrlEncoded
    @POST("rechargeConfirm")
    Flowable<Response<RechargeConfirm>> rechargeConfirm(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("couponList")
    Flowable<Response<CouponList>> couponList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("couponDetail")
    Flowable<Response<CouponDetail>> couponDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("antiCancerCard")
    Flowable<Response<AntiCancerCardList>> antiCancerCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("uploadPushToken")
    Flowable<Response<BaseEntity>> uploadPushToken(@FieldMap Map<String, Object> params);
}
