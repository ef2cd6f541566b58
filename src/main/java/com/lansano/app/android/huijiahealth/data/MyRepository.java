/*
 * Gives the app one entry point for the personal-area data: tokens and users from two local DAOs,
 * and about three dozen server calls through WebService. Each server method rejects null
 * arguments, wraps its single WebService call in an anonymous NetworkCallBack and hands it to
 * toFlowable. toFlowable builds a NetworkOnlyResource around it and returns that resource's
 * Resource stream. Token lookups skip that path and return the DAO's stream directly. All four
 * fields are final and set only in the constructor, so the class holds no state that changes after
 * injection.
 */
package com.lansano.app.android.huijiahealth.data;

import com.lansano.app.android.BaseApplication;
import com.lansano.app.android.entity.BaseEntity;
import com.lansano.app.android.entity.Token;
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
import com.lansano.app.android.huijiahealth.data.local.TokenDao;
import com.lansano.app.android.huijiahealth.data.local.UserDao;
import com.lansano.app.android.huijiahealth.data.remote.WebService;
import com.lansano.app.android.huijiahealth.di.scopes.AppScope;
import com.lansano.app.android.network.NetworkOnlyResource;
import com.lansano.app.android.network.Resource;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

@AppScope
public final class MyRepository {
    /**
     * The application is not used by the repository's own methods; toFlowable passes it into every
     * NetworkOnlyResource it builds.
     */
    @NotNull
    private final BaseApplication app;
    /**
     * Used only by insertToken, deleteToken and findToken.
     */
    private final TokenDao tokenDao;
    /**
     * Used only by findUser; no network method reads or writes user rows.
     */
    private final UserDao userDao;
    /**
     * Every anonymous NetworkCallBack below reaches this field through getWebService rather than
     * the field itself.
     */
    @NotNull
    private final WebService webService;

    @Inject
    public MyRepository(@NotNull BaseApplication app, @NotNull TokenDao tokenDao, @NotNull UserDao userDao, @NotNull WebService webService) {
        // Kotlin's Intrinsics check throws as soon as an argument is null, naming the parameter,
        // so a half-built repository with some fields unset can never exist.
        Intrinsics.checkParameterIsNotNull(app, "app");
        Intrinsics.checkParameterIsNotNull(tokenDao, "tokenDao");
        Intrinsics.checkParameterIsNotNull(userDao, "userDao");
        Intrinsics.checkParameterIsNotNull(webService, "webService");
        this.app = app;
        this.tokenDao = tokenDao;
        this.userDao = userDao;
        this.webService = webService;
    }

    @NotNull
    public final BaseApplication getApp() {
        return this.app;
    }

    @NotNull
    public final WebService getWebService() {
        return this.webService;
    }

    /**
     * Looks the user row with this id up through userDao: its id, or null when it is not stored.
     */
    public final String findUser(@NotNull String userId) {
        // A null id is rejected here with an exception that names userId, before the DAO is
        // reached.
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        return this.userDao.findUser(userId);
    }

    public final void insertToken(@NotNull Token token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // The token is stored by wrapping it in a one-element array and passing that to the DAO's
        // update method, not to an insert method.
        this.tokenDao.update(new Token[]{token});
    }

    public final void deleteToken(@NotNull Token token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // Mirrors insertToken: a one-element array passed to the DAO's delete method.
        this.tokenDao.delete(new Token[]{token});
    }

    @NotNull
    public final Flowable<Token> findToken() {
        // Returned as the DAO gives it, not wrapped in Resource, so subscribers get plain Token
        // values with no loading or error states from this class.
        return this.tokenDao.findToken();
    }

    // Wraps a single network call in a Resource stream; params may be null.
    private final <T> Flowable<Resource<T>> toFlowable(Map<String, Object> params, NetworkCallBack<T> callBack) {
        // The anonymous subclass captures app, params and callBack; a null params is handed on
        // unchanged.
        NetworkOnlyResource<T, T> resource = new NetworkOnlyResource<T, T>(app, params) {

            @Override
            @NotNull
            protected Flowable<T> loadFromDb(@Nullable T request) {
                // The override ignores the database and echoes its argument; RxJava 2's
                // Flowable.just throws NullPointerException for a null item, so this path needs a
                // non-null request.
                Flowable<T> just = Flowable.just(request);
                // Flowable.just never returns null, so this check always passes; it only keeps the
                // @NotNull contract explicit.
                Intrinsics.checkExpressionValueIsNotNull(just, "Flowable.just(request)");
                return just;
            }

            @Override
            @NotNull
            protected Flowable<Response<T>> createCall() {
                // The WebService method does not run when toFlowable is called; it runs only when
                // NetworkOnlyResource calls createCall.
                return callBack.callBack();
            }
        };
        // Callers get Resource wrappers rather than raw Responses, so success and error states
        // come from NetworkOnlyResource.
        return resource.getResultObservable();
    }

    @NotNull
    public final Flowable<Resource<VerifyCode>> loginVerifyCode() {
        // The method takes no arguments, so there are no params to pass and toFlowable gets null.
        return toFlowable(null, new NetworkCallBack<VerifyCode>() {
            @Override
            @NotNull
            public Flowable<Response<VerifyCode>> callBack() {
                // Inside the anonymous class, this is the callback, so MyRepository.this is needed
                // to reach the repository's getter.
                return MyRepository.this.getWebService().loginVerifyCode();
            }
        });
    }

    @NotNull
    public final Flowable<Resource<VerifyCode>> loginSMSVerifyCode(@NotNull final String phone, @NotNull final String code, @NotNull final String random) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(random, "random");
        // Passes null to the resource even though three values are sent, so NetworkOnlyResource
        // never sees them; only WebService does.
        return toFlowable(null, new NetworkCallBack<VerifyCode>() {
            @Override
            @NotNull
            public Flowable<Response<VerifyCode>> callBack() {
                return MyRepository.this.getWebService().loginSMSVerifyCode(phone, code, random);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<Login>> login(@NotNull final String phone, @NotNull final String smsCode) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
        // As with the SMS code, the phone and smsCode reach only the WebService call and not
        // NetworkOnlyResource.
        return toFlowable(null, new NetworkCallBack<Login>() {
            @Override
            @NotNull
            public Flowable<Response<Login>> callBack() {
                return MyRepository.this.getWebService().login(phone, smsCode);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<My>> my(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Here the same map goes to both NetworkOnlyResource and WebService.
        return toFlowable(params, new NetworkCallBack<My>() {
            @Override
            @NotNull
            public Flowable<Response<My>> callBack() {
                // The map is captured by reference, not copied, so WebService sees whatever the
                // map holds when createCall runs, including changes the caller made after my
                // returned.
                return MyRepository.this.getWebService().my(params);
            }
        });
    }

    @NotNull
    public final Flowable<Resource<Find>> find(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<Find>() {
            @Override
            @NotNull
            public Flowable<Response<Find>> callBack() {
                return MyRepository.this.getWebService().find(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<MutualAidDetails>> mutualAidDetails(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<MutualAidDetails>() {
            @Override
            @NotNull
            public Flowable<Response<MutualAidDetails>> callBack() {
                return MyRepository.this.getWebService().mutualAidDetails(params);
            }

        });
    }

    /**
     * Shares the RecordBean result type with transactionRecord; only the WebService endpoint
     * differs.
     */
    @NotNull
    public final Flowable<Resource<RecordBean>> rechargeRecord(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<RecordBean>() {
            @Override
            @NotNull
            public Flowable<Response<RecordBean>> callBack() {
                return MyRepository.this.getWebService().rechargeRecord(params);
            }
        });
    }

    /**
     * Same shape as rechargeRecord; a subscriber cannot tell the two apart by type, only by which
     * method it called.
     */
    @NotNull
    public final Flowable<Resource<RecordBean>> transactionRecord(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<RecordBean>() {
            @Override
            @NotNull
            public Flowable<Response<RecordBean>> callBack() {
                return MyRepository.this.getWebService().transactionRecord(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<Upgradeable>> upgradeable(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<Upgradeable>() {
            @Override
            @NotNull
            public Flowable<Response<Upgradeable>> callBack() {
                return MyRepository.this.getWebService().upgradeable(params);
            }

        });
    }

    /**
     * Returns Upgrade, the same type as upgrade, so both can feed one handler for upgrade results.
     */
    @NotNull
    public final Flowable<Resource<Upgrade>> addMember(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<Upgrade>() {
            @Override
            @NotNull
            public Flowable<Response<Upgrade>> callBack() {
                return MyRepository.this.getWebService().addMember(params);
            }

        });
    }

    /**
     * createOrder, buyCard and createAdvisoryOrder all emit Order, while only the first two give
     * the map to NetworkOnlyResource.
     */
    @NotNull
    public final Flowable<Resource<Order>> createOrder(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<Order>() {
            @Override
            @NotNull
            public Flowable<Response<Order>> callBack() {
                return MyRepository.this.getWebService().createOrder(params);
            }
        });
    }

    @NotNull
    public final Flowable<Resource<Upgrade>> upgrade(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<Upgrade>() {
            @Override
            @NotNull
            public Flowable<Response<Upgrade>> callBack() {
                return MyRepository.this.getWebService().upgrade(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<Recharge>> recharge(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<Recharge>() {
            @Override
            @NotNull
            public Flowable<Response<Recharge>> callBack() {
                return MyRepository.this.getWebService().recharge(params);
            }

        });
    }

    /**
     * Makes only the server call: the stored token stays in tokenDao until a caller also calls
     * deleteToken.
     */
    @NotNull
    public final Flowable<Resource<BaseEntity>> logout(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<BaseEntity>() {
            @Override
            @NotNull
            public Flowable<Response<BaseEntity>> callBack() {
                return MyRepository.this.getWebService().logout(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<UploadImage>> uploadImage(@NotNull final Map<String, RequestBody> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Null is passed because a Map<String, RequestBody> is not assignable to Map<String,
        // Object> under Java generics; the parts still reach uploadImage through the captured map.
        return toFlowable(null, new NetworkCallBack<UploadImage>() {
            @Override
            @NotNull
            public Flowable<Response<UploadImage>> callBack() {
                return MyRepository.this.getWebService().uploadImage(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<DoctorList>> doctorList(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Sends the map to both NetworkOnlyResource and WebService, like the other list calls such
        // as departmentList and advisoryList.
        return toFlowable(params, new NetworkCallBack<DoctorList>() {
            @Override
            @NotNull
            public Flowable<Response<DoctorList>> callBack() {
                return MyRepository.this.getWebService().doctorList(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<DepartmentList>> departmentList(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<DepartmentList>() {
            @Override
            @NotNull
            public Flowable<Response<DepartmentList>> callBack() {
                return MyRepository.this.getWebService().departmentList(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<AdvisoryList>> advisoryList(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<AdvisoryList>() {
            @Override
            @NotNull
            public Flowable<Response<AdvisoryList>> callBack() {
                return MyRepository.this.getWebService().advisoryList(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<AdvisoryInfo>> advisoryInfo(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<AdvisoryInfo>() {
            @Override
            @NotNull
            public Flowable<Response<AdvisoryInfo>> callBack() {
                return MyRepository.this.getWebService().advisoryInfo(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<CreateAdvisory>> createAdvisory(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<CreateAdvisory>() {
            @Override
            @NotNull
            public Flowable<Response<CreateAdvisory>> callBack() {
                return MyRepository.this.getWebService().createAdvisory(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<Order>> buyCard(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Keeps the usual pattern of giving params to both the resource and the call, unlike
        // createAdvisoryOrder further down.
        return toFlowable(params, new NetworkCallBack<Order>() {
            @Override
            @NotNull
            public Flowable<Response<Order>> callBack() {
                return MyRepository.this.getWebService().buyCard(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<BaseEntity>> createAdvisoryVip(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Null goes to the resource although the map's type would fit; the map is used only by the
        // WebService call.
        return toFlowable(null, new NetworkCallBack<BaseEntity>() {
            @Override
            @NotNull
            public Flowable<Response<BaseEntity>> callBack() {
                return MyRepository.this.getWebService().createAdvisoryVip(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<BaseEntity>> updateUserInfo(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Same null-params pattern as createAdvisoryVip, with a BaseEntity result carrying no
        // payload type of its own.
        return toFlowable(null, new NetworkCallBack<BaseEntity>() {
            @Override
            @NotNull
            public Flowable<Response<BaseEntity>> callBack() {
                return MyRepository.this.getWebService().updateUserInfo(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<InviteInfo>> loadInviteInfo(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The resource gets null; the captured map still carries the request values to
        // loadInviteInfo.
        return toFlowable(null, new NetworkCallBack<InviteInfo>() {
            @Override
            @NotNull
            public Flowable<Response<InviteInfo>> callBack() {
                return MyRepository.this.getWebService().loadInviteInfo(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<Invite>> invite(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Resource gets null params; only the invite endpoint sees the map.
        return toFlowable(null, new NetworkCallBack<Invite>() {
            @Override
            @NotNull
            public Flowable<Response<Invite>> callBack() {
                return MyRepository.this.getWebService().invite(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<Order>> createAdvisoryOrder(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Unlike createOrder and buyCard, which also emit Order, this one gives
        // NetworkOnlyResource null instead of the map.
        return toFlowable(null, new NetworkCallBack<Order>() {
            @Override
            @NotNull
            public Flowable<Response<Order>> callBack() {
                return MyRepository.this.getWebService().createAdvisoryOrder(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<AdvisoryVipInfo>> advisoryVipInfo(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Back to the common pattern: params goes to both the resource and the WebService call.
        return toFlowable(params, new NetworkCallBack<AdvisoryVipInfo>() {
            @Override
            @NotNull
            public Flowable<Response<AdvisoryVipInfo>> callBack() {
                return MyRepository.this.getWebService().advisoryVipInfo(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<BaseEntity>> submitNameId(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // One of five methods emitting BaseEntity; the others are logout, createAdvisoryVip,
        // updateUserInfo and uploadPushToken.
        return toFlowable(params, new NetworkCallBack<BaseEntity>() {
            @Override
            @NotNull
            public Flowable<Response<BaseEntity>> callBack() {
                return MyRepository.this.getWebService().submitNameId(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<AddMemberInfo>> addMemberInfo(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<AddMemberInfo>() {
            @Override
            @NotNull
            public Flowable<Response<AddMemberInfo>> callBack() {
                return MyRepository.this.getWebService().addMemberInfo(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<RechargeConfirm>> rechargeConfirm(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Sends the map to both the resource and the call; the result type differs from
        // recharge's, so the two steps are handled separately.
        return toFlowable(params, new NetworkCallBack<RechargeConfirm>() {
            @Override
            @NotNull
            public Flowable<Response<RechargeConfirm>> callBack() {
                return MyRepository.this.getWebService().rechargeConfirm(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<CouponList>> couponList(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // List endpoint with params given to both the resource and the call, matching couponDetail
        // just below.
        return toFlowable(params, new NetworkCallBack<CouponList>() {
            @Override
            @NotNull
            public Flowable<Response<CouponList>> callBack() {
                return MyRepository.this.getWebService().couponList(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<CouponDetail>> couponDetail(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return toFlowable(params, new NetworkCallBack<CouponDetail>() {
            @Override
            @NotNull
            public Flowable<Response<CouponDetail>> callBack() {
                return MyRepository.this.getWebService().couponDetail(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<AntiCancerCardList>> antiCancerCard(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Returns AntiCancerCardList through the same wrapper; the method name and the endpoint
        // name match, as for the other calls.
        return toFlowable(params, new NetworkCallBack<AntiCancerCardList>() {
            @Override
            @NotNull
            public Flowable<Response<AntiCancerCardList>> callBack() {
                return MyRepository.this.getWebService().antiCancerCard(params);
            }

        });
    }

    @NotNull
    public final Flowable<Resource<BaseEntity>> uploadPushToken(@NotNull final Map<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Last of the BaseEntity calls; the push token goes only to the server and is not written
        // to tokenDao.
        return toFlowable(params, new NetworkCallBack<BaseEntity>() {
            @Override
            @NotNull
            public Flowable<Response<BaseEntity>> callBack() {
                return MyRepository.this.getWebService().uploadPushToken(params);
            }
        });
    }

}
