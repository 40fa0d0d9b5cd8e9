/*
 * Declares the server endpoints as Retrofit methods; APIClient.getInstance supplies the
 * implementation, and its Gson converter turns each JSON reply into the model type named in the
 * Call. Every path is relative, so it is appended to the base URL. Methods marked FormUrlEncoded
 * send their Field values as a form body, Multipart ones send Part values, and the rest post an
 * empty body. The Authorization header is sent verbatim, and UserPrefManager.getAuthToken already
 * holds the Token prefix, so its value can be passed as is.
 */
package com.lorrator.sihantaias.network;

import com.lorrator.sihantaias.model.AuthModel.LoginModel;
import com.lorrator.sihantaias.model.BannersModel.BannersModel;
import com.lorrator.sihantaias.model.CashFree.CashFreeOrderGeneration;
import com.lorrator.sihantaias.model.CommonModel.CommonResponseModel;
import com.lorrator.sihantaias.model.ContactUsModel.ContactUsModel;
import com.lorrator.sihantaias.model.CourseModel.OurCourseCardModel;
import com.lorrator.sihantaias.model.CourseModel.SubCourseModel.SubCourseCardModel;
import com.lorrator.sihantaias.model.DevicesModel.VersionCheckModel;
import com.lorrator.sihantaias.model.EssaysIssuesModel.EssaysIssuesModel;
import com.lorrator.sihantaias.model.FreeCourseVideo.FreeCourseCategoryModel;
import com.lorrator.sihantaias.model.FreeVideosModel.FreeVideosModel;
import com.lorrator.sihantaias.model.LibraryModel.LibraryModel;
import com.lorrator.sihantaias.model.MyCourseModel.LiveClass.LiveClassModel;
import com.lorrator.sihantaias.model.MyCourseModel.MyCourseCardModel;
import com.lorrator.sihantaias.model.MyCourseModel.MySubCourseCardModel;
import com.lorrator.sihantaias.model.MyCourseModel.RecordedClass.DecreaseViewsModel;
import com.lorrator.sihantaias.model.MyCourseModel.RecordedClass.RecordedClassModel;
import com.lorrator.sihantaias.model.MyCourseModel.StudyMaterial.StudyMaterialModel;
import com.lorrator.sihantaias.model.NotificationModel.NotificationModel;
import com.lorrator.sihantaias.model.ProfileModel.ProfileModel;
import com.lorrator.sihantaias.model.Razorpay.RazorpayOrderModel;
import com.lorrator.sihantaias.model.ReferEarn.ReferEarnHistoryModel;
import com.lorrator.sihantaias.model.ReferEarn.ReferEarnUserDetailsModel;
import com.lorrator.sihantaias.model.ReferEarn.ReferEarnWithdrawlModelHistory;
import com.lorrator.sihantaias.model.ReferEarn.ReferralApplyModel;
import com.lorrator.sihantaias.model.TestSeriesModel.TestSeriesElementModel;
import com.lorrator.sihantaias.model.TestSeriesModel.TestSeriesModel;
import com.lorrator.sihantaias.model.TestSeriesModel.TestSeriesPurchasedModel;
import com.lorrator.sihantaias.model.TransactionModel.TransactionModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each returned Call runs once through execute or enqueue; clone it to send the same request
 * again.
 */
public interface APIRequests {

    /**
     * Both version values travel as strings under the short keys vc and vn.
     */
    @FormUrlEncoded
    @POST("version")
    Call<VersionCheckModel> checkAppVersion(@Field ("vc") String versionCode, @Field("vn") String versionName );

    /**
     * Each named part carries its own RequestBody, but the unnamed image part must supply its own
     * form-data name and filename. Retrofit leaves out any null part, so passing null for image
     * sends the form without a picture.
     */
    @Multipart
    @POST("register")
    Call<CommonResponseModel> signUp(@Part("name") RequestBody name, @Part("email") RequestBody email,
                                     @Part("password") RequestBody password, @Part ("phone") RequestBody phone,
                                     @Part("auth_type") RequestBody auth_type, @Part MultipartBody.Part image );

    /**
     * The credentials go in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginModel> userLogin (@Field("email") String email, @Field("password") String password );

    /**
     * The int is written as decimal text, so a vid of 42 is sent as vid=42.
     */
    @FormUrlEncoded
    @POST ("decreaseviews")
    Call<DecreaseViewsModel> decreaseViews (@Field("vid") int vid, @Header("Authorization") String token);

    /**
     * Identifies the user by email only and sends no Authorization header.
     */
    @FormUrlEncoded
    @POST("update_gcm_token")
    Call<CommonResponseModel> updateToken (@Field("email") String email, @Field("gcm_token") String gcm_code );

    @FormUrlEncoded
    @POST("forgot")
    Call<CommonResponseModel> getForgotPassword (@Field("email") String email );

    /**
     * Sends a single part, which must carry its own form-data name because the annotation gives
     * none.
     */
    @Multipart
    @POST("UpdateProfile")
    Call<CommonResponseModel> updateProfilePic (@Header("Authorization") String token, @Part MultipartBody.Part image );

    @FormUrlEncoded
    @POST("address")
    Call<CommonResponseModel> updateAddress (@Header("Authorization") String token, @Field("address") String address );

    /**
     * All three passwords are sent as given; nothing here checks that the new and confirm values
     * match.
     */
    @FormUrlEncoded
    @POST("UpdatePassword")
    Call<CommonResponseModel> updatePassword (@Header("Authorization") String token, @Field("old_password") String old_password, @Field("new_password") String new_password,
                                              @Field("confirm_password") String confirm_password);

    //generate order id
    @FormUrlEncoded
    @POST("getorderid")
    Call<RazorpayOrderModel> getOrderId (@Field("amount") String amount);

    //generate cashFree Order id
    @FormUrlEncoded
    @POST("cashfreeOid")
    Call<CashFreeOrderGeneration> generateCashFreeOrderId (@Field("amount") String amount) ;

    /**
     * The language string is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("coursecategory")
    Call<OurCourseCardModel> getOurCourses(@Field("language") String language);

    /**
     * The Java parameter is named id, but the form key is ccid.
     */
    @FormUrlEncoded
    @POST("courses")
    Call<SubCourseCardModel> getSubCourses (@Field("ccid") int id);

    /**
     * This method has no FormUrlEncoded because Retrofit rejects form encoding on a method with no
     * Field; the request posts an empty body.
     */
    @POST ("ca")
    Call<EssaysIssuesModel> getEssaysIssues() ;

    @POST ("purchasedccl")
    Call<MyCourseCardModel> getMyCourseCat(@Header("Authorization") String authorization);

    /**
     * The annotations decide where each value goes, not the parameter order, so the header may
     * follow the field.
     */
    @FormUrlEncoded
    @POST ("purchasedcl")
    Call<MySubCourseCardModel> getMySubCourses(@Field("ccid") int ccid,@Header("Authorization") String authorization);

    /**
     * The answer comes back in the shared CommonResponseModel shape.
     */
    @FormUrlEncoded
    @POST ("checkca")
    Call<CommonResponseModel> checkCA(@Field("cid") int cid, @Header("Authorization") String authorization);

    /**
     * The recorded video, live class and study material calls all use the same cid form key
     * together with an Authorization header.
     */
    @FormUrlEncoded
    @POST ("videosl")
    Call<RecordedClassModel> getCourseVideo(@Field("cid") int cid, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST ("liveclassl")
    Call<LiveClassModel> getLiveClass(@Field("cid") int cid, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST ("studymateriall")
    Call<StudyMaterialModel> getStudyMaterial(@Field("cid") int cid, @Header("Authorization") String authorization);

    @POST ("contact")
    Call<ContactUsModel> getContact() ;

    /**
     * Unlike the course calls above, this one names its key courseId.
     */
    @FormUrlEncoded
    @POST ("mark-attendance")
    Call<CommonResponseModel> captureActivity(@Header("Authorization") String authorization,@Field("courseId") int courseId );

    @POST("testseries")
    Call<TestSeriesModel> getTestSeriesCat();

    @FormUrlEncoded
    @POST("tests")
    Call<TestSeriesElementModel> getTestSeriesElement(@Field("id") int id,@Header("Authorization") String authorization);

    @POST("quiz")
    Call<LibraryModel> getLibrary();

    /**
     * Only tells the server about the logout; UserPrefManager.Logout clears local state and does
     * not call this method.
     */
    @POST("logout")
    Call<CommonResponseModel> userLogout(@Header("Authorization") String authorization);

    @POST ("details")
    Call<ProfileModel> getProfile(@Header("Authorization") String authorization) ;

    @POST ("banners")
    Call<BannersModel> getBanners() ;

    @POST ("notifications")
    Call<NotificationModel>getNotifications ();

    @POST("r&e")
    Call<ReferEarnUserDetailsModel> getReferUserDetails(@Header("Authorization") String authorization);

    @POST("MyEarnings")
    Call<ReferEarnHistoryModel> getReferEarnHistory (@Header("Authorization") String authorization);

    /**
     * Returns the same model type as setWithdrawRequest.
     */
    @POST("withdrawlHistory")
    Call<ReferEarnWithdrawlModelHistory> getReferEarningHistory (@Header("Authorization") String authorization);

    /**
     * The amount travels as a string, so the caller decides its text form, such as 100 or 100.00.
     */
    @FormUrlEncoded
    @POST("apply")
    Call<ReferralApplyModel> applyReferEarnCoupon (@Header("Authorization") String authorization,@Field("amount") String amount, @Field("coupon") String coupon);

    @POST ("transactions")
    Call<TransactionModel> getTransactions(@Header("Authorization") String authorization);

    /**
     * The phone and bank details each go under their own key. Retrofit drops any null String field
     * from the form, while method is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("withdrawl")
    Call<ReferEarnWithdrawlModelHistory> setWithdrawRequest (@Header("Authorization") String authorization,@Field("amount") String amount, @Field("method") int method, @Field("phone") String phone,
                                                             @Field("IFSC") String IFSC, @Field("ac_no") String ac_no, @Field("bank_name") String bank_name, @Field("bank_user_name") String bank_user_name);

    @POST("purchasedtsl")
    Call <TestSeriesPurchasedModel> getMyTestSeries(@Header("Authorization") String authorization);

    //free courses are below
    @FormUrlEncoded
    @POST("freevideos")
    Call<FreeVideosModel> getFreeVideos(@Field("c_id") int ccid);

    /**
     * Like the other calls without fields, this posts an empty body.
     */
    @POST("freecoursecat")
    Call<FreeCourseCategoryModel> getFreeCourseCat();
}
