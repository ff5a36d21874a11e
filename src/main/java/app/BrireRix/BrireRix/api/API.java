/*
 * Declares the Retrofit interface for the app's REST back end. Each method maps to one HTTP verb
 * and path, and returns a Call that has not yet run; Gson turns the JSON reply into the named
 * response class. Request bodies are Gson JsonObject or JsonArray values built by callers, or
 * OkHttp RequestBody and multipart parts for uploads. Most calls carry the session token in the
 * x-access-token header, while login, registration and social sign-on send x-app-id, rgd-token and
 * device-type headers instead. Every path starts with a slash, so Retrofit resolves it against the
 * host of the base URL and drops any path the base URL carries.
 */
package app.BrireRix.BrireRix.api;

import app.BrireRix.BrireRix.api.response.AboutUSResponse;
import app.BrireRix.BrireRix.api.response.AllCategoriesResponse;
import app.BrireRix.BrireRix.api.response.AllFoldersResponse;
import app.BrireRix.BrireRix.api.response.AppIdResponse;
import app.BrireRix.BrireRix.api.response.ChangeAvatarResponse;
import app.BrireRix.BrireRix.api.response.ChangePasswordRequestResponse;
import app.BrireRix.BrireRix.api.response.ChangePasswordVerifyResponse;
import app.BrireRix.BrireRix.api.response.ContactUsResponse;
import app.BrireRix.BrireRix.api.response.CreateCategoryResponse;
import app.BrireRix.BrireRix.api.response.CreateFolderResponse;
import app.BrireRix.BrireRix.api.response.DeleteEventResponse;
import app.BrireRix.BrireRix.api.response.DeleteFolderResponse;
import app.BrireRix.BrireRix.api.response.DeleteNotebookResponse;
import app.BrireRix.BrireRix.api.response.DeleteNotificationResponse;
import app.BrireRix.BrireRix.api.response.DeleteTemplateResponse;
import app.BrireRix.BrireRix.api.response.ExportEventResponse;
import app.BrireRix.BrireRix.api.response.FacebookRegistrationResponse;
import app.BrireRix.BrireRix.api.response.FavouriteResponse;
import app.BrireRix.BrireRix.api.response.ForgotPasswordResponse;
import app.BrireRix.BrireRix.api.response.GoogleRegistrationResponse;
import app.BrireRix.BrireRix.api.response.LoginResponse;
import app.BrireRix.BrireRix.api.response.LogoutResponse;
import app.BrireRix.BrireRix.api.response.MarkNotificationResponse;
import app.BrireRix.BrireRix.api.response.PaymentTokenResponse;
import app.BrireRix.BrireRix.api.response.PrivacyPolicyResponse;
import app.BrireRix.BrireRix.api.response.RegistrationResponse;
import app.BrireRix.BrireRix.api.response.ResetPasswordResponse;
import app.BrireRix.BrireRix.api.response.SearchHistoryResponse;
import app.BrireRix.BrireRix.api.response.ShareEventResponse;
import app.BrireRix.BrireRix.api.response.UpdateChangePasswordResponse;
import app.BrireRix.BrireRix.api.response.UpdateFolderResponse;
import app.BrireRix.BrireRix.api.response.UpdateNotebookResponse;
import app.BrireRix.BrireRix.api.response.UpdateProfileResponse;
import app.BrireRix.BrireRix.api.response.UserProfileResponse;
import app.BrireRix.BrireRix.api.response.ValidateOTPResponse;
import app.BrireRix.BrireRix.api.response.VerifyAccountOTPResponse;
import app.BrireRix.BrireRix.api.response.createevent.CreateEventResponse;
import app.BrireRix.BrireRix.api.response.createtemplate.CreateTemplateResponse;
import app.BrireRix.BrireRix.api.response.eventDuration.TimeDetailResponse;
import app.BrireRix.BrireRix.api.response.eventUpdateDetail.EventUpdateDetailResponse;
import app.BrireRix.BrireRix.api.response.eventdetail.EventDetailResponse;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponse;
import app.BrireRix.BrireRix.api.response.events.AllEventsResponseNew;
import app.BrireRix.BrireRix.api.response.myTemplates.MyTemplatesResponse;
import app.BrireRix.BrireRix.api.response.notification.NotificationsResponse;
import app.BrireRix.BrireRix.api.response.paymentresponse.PaymentInfoResponse;
import app.BrireRix.BrireRix.api.response.searchUser.SearchUserResponse;
import app.BrireRix.BrireRix.api.response.templateDetails.TemplateDetailResponse;
import app.BrireRix.BrireRix.api.response.templatefield.TemplateFieldsResponse;
import app.BrireRix.BrireRix.api.response.updateEvent.UpdateEventResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A Call can run only once, either through execute() on the caller's thread or through enqueue(),
 * whose callbacks RestClient posts to the main looper. Running the same request again needs
 * clone().
 */
public interface API {

    @POST("/api/auth/login")
    Call<LoginResponse> UserLogin(@Header("x-app-id") String appId, @Header("rgd-token") String fcmToken, @Header("device-type") String deviceType, @Body JsonObject jsonObject);

    /**
     * Registration sends the push token and device type but, unlike UserLogin, no x-app-id header.
     */
    @POST("/api/auth/register")
    Call<RegistrationResponse> UserRegistration(@Header("rgd-token") String fcmToken, @Header("device-type") String deviceType, @Body JsonObject jsonObject);

    /**
     * Both notification calls decode into NotificationsResponse, so one parser handles the full
     * list and the unread list.
     */
    @GET("/api/notifications")
    Call<NotificationsResponse> GetAllNotifications(@Header("x-access-token") String token);

    @GET("/api/notifications/unread")
    Call<NotificationsResponse> GetUnreadNotifications(@Header("x-access-token") String token);

    /**
     * The fixed Content-Type replaces the one the Gson converter would set, so the JSON body goes
     * out labelled application/json with no charset parameter.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/api/event/update/{event_id}")
    Call<UpdateEventResponse> UpdateEvent(@Header("x-access-token") String token, @Path("event_id") String eventID, @Body JsonObject body);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/category/update/{cat_id}")
    Call<UpdateNotebookResponse> UpdateCategory(@Header("x-access-token") String token, @Path("cat_id") String catID, @Body JsonObject body);

    /**
     * Uses the same endpoint as UpdateCategory; only the id passed and the response class differ.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/api/category/update/{subCat_id}")
    Call<UpdateFolderResponse> UpdateSubCategory(@Header("x-access-token") String token, @Path("subCat_id") String subCatID, @Body JsonObject body);

    @GET("/api/fields")
    Call<TemplateFieldsResponse> GetTemplateFields(@Header("x-access-token") String token);

    @DELETE("/api/event/delete/{event_id}")
    Call<DeleteEventResponse> DeleteEvent(@Header("x-access-token") String token, @Path("event_id") String eventId);

    @POST("/api/transaction/create-payment-intent")
    Call<PaymentTokenResponse> GetPaymentToken(@Header("x-access-token") String token, @Body JsonObject body);

    @POST("/api/transaction/callback")
    Call<PaymentInfoResponse> SendPaymentInfo(@Header("x-access-token") String token, @Body JsonObject body);

    @Multipart
    @POST("/api/users/change-avatar")
    Call<ChangeAvatarResponse> ChangeUserAvatar(@Header("x-access-token") String token, @Part MultipartBody.Part file);

    @PUT("/api/notifications/markAsRead")
    Call<MarkNotificationResponse> MarkReadNotification(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * The page size of 25 is fixed in the path's query string; GetAllEventsNew is the version that
     * lets the caller choose it.
     */
    @GET("/api/event/my-events_temp?limit=25")
    Call<AllEventsResponse> GetEventRange(@Header("x-access-token") String token);

    /**
     * Same path as GetEventRange but with no limit, so the server's default decides how many
     * events come back.
     */
    @GET("/api/event/my-events_temp")
    Call<AllEventsResponse> GetAllEvents(@Header("x-access-token") String token);

    /**
     * The limit and page arguments become query parameters; for example, limit 20 and page 2
     * request /api/event/my-events_temp?limit=20&page=2.
     */
    @GET("/api/event/my-events_temp")
    Call<AllEventsResponseNew> GetAllEventsNew(@Header("x-access-token") String token, @Query("limit") int limit, @Query("page") int page);

    @POST("/api/event/add")
    Call<CreateEventResponse> CreateEvent(@Header("x-access-token") String token, @Body JsonObject body);

    @GET("/api/event/temp-details/{event_id}")
    Call<EventDetailResponse> GetEventDetail(@Header("x-access-token") String token, @Path("event_id") String eventId);

    /**
     * A RequestBody goes out as it is, without the converter, so the caller must give it its
     * content type, for example by building a multipart body.
     */
    @POST("/api/upload")
    Call<EventDetailResponse> UploadFiles(@Header("x-access-token") String token, @Body RequestBody requestBody);

    /**
     * Same verb, path and parameters as UploadImageAndFiles below, so both produce the same
     * request.
     */
    @POST("/api/event/upload/{event_id}")
    Call<EventUpdateDetailResponse> UpdateUploadImageAndFiles(@Header("x-access-token") String token, @Path("event_id") String eventID, @Body RequestBody requestBody);


    @POST("/api/event/upload/{event_id}")
    Call<EventUpdateDetailResponse> UploadImageAndFiles(@Header("x-access-token") String token, @Path("event_id") String eventID, @Body RequestBody requestBody);

    @POST("/api/event/share")
    Call<ShareEventResponse> SharedEventWithUsers(@Header("x-access-token") String token, @Body JsonObject body);

    @POST("/api/event/calculate-duration")
    Call<TimeDetailResponse> GetEventTimeDetail(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * This call, ChangePasswordOTPVerify and UpdateChangePassword each post to their own path
     * under /api/users with the session token; the interface does not fix the order in which they
     * run.
     */
    @POST("/api/users/changePassword")
    Call<ChangePasswordRequestResponse> ChangePasswordRequest(@Header("x-access-token") String token, @Body JsonObject body);

    @POST("/api/users/validate-otp")
    Call<ChangePasswordVerifyResponse> ChangePasswordOTPVerify(@Header("x-access-token") String token, @Body JsonObject body);

    @POST("/api/users/update-password")
    Call<UpdateChangePasswordResponse> UpdateChangePassword(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * The four range calls fix limit=9 in the path; the four calls further down use the same paths
     * without a limit.
     */
    @GET("/api/template/my-template?limit=9")
    Call<MyTemplatesResponse> GetMyTemplatesRange(@Header("x-access-token") String token);

    /**
     * PREMIUM, PAID and FREE are literal path segments, not parameters, so each tier has its own
     * method.
     */
    @GET("/api/template/system_templates/PREMIUM?limit=9")
    Call<MyTemplatesResponse> GetPremiumTemplateRange(@Header("x-access-token") String token);

    @GET("/api/template/system_templates/PAID?limit=9")
    Call<MyTemplatesResponse> GetPaidTemplateRange(@Header("x-access-token") String token);

    @GET("/api/template/system_templates/FREE?limit=9")
    Call<MyTemplatesResponse> GetAvailableTemplateRange(@Header("x-access-token") String token);

    @GET("/api/template/my-template")
    Call<MyTemplatesResponse> GetMyTemplates(@Header("x-access-token") String token);

    /**
     * Reads a different path from GetMyTemplates (selection/my-template) but decodes into the same
     * MyTemplatesResponse.
     */
    @GET("/api/template/selection/my-template")
    Call<MyTemplatesResponse> GetAllTemplate(@Header("x-access-token") String token);

    @GET("/api/template/system_templates/PREMIUM")
    Call<MyTemplatesResponse> GetPremiumTemplate(@Header("x-access-token") String token);

    @GET("/api/template/system_templates/PAID")
    Call<MyTemplatesResponse> GetPaidTemplate(@Header("x-access-token") String token);

    @GET("/api/template/system_templates/FREE")
    Call<MyTemplatesResponse> GetAvailableTemplate(@Header("x-access-token") String token);

    @DELETE("/api/template/delete/{template_id}")
    Call<DeleteTemplateResponse> DeleteTemplate(@Header("x-access-token") String token, @Path("template_id") String templateId);

    @GET("/api/template/details/{template_id}")
    Call<TemplateDetailResponse> GetTemplateDetail(@Header("x-access-token") String token, @Path("template_id") String templateId);

    /**
     * Adding and removing a favourite are both PUTs with a body and share FavouriteResponse; only
     * the path differs.
     */
    @PUT("/api/template/addToFavourite")
    Call<FavouriteResponse> MarkAsFavourite(@Header("x-access-token") String token, @Body JsonObject body);

    @PUT("/api/template/removeFromFavourite")
    Call<FavouriteResponse> RemoveFromFavourite(@Header("x-access-token") String token, @Body JsonObject body);


    /**
     * The scope value is fixed in the query string, and the filter values travel in the JSON body.
     */
    @POST("/api/event/filter_temp?scope=TAGS")
    Call<AllEventsResponse> FilterByTags(@Header("x-access-token") String token, @Body JsonObject body);

    @POST("/api/event/filter_temp?scope=TEMPLATES")
    Call<AllEventsResponse> FilterByTemplates(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Retrofit URL-encodes searchText and leaves the parameter out entirely when the argument is
     * null.
     */
    @GET("/api/event/search_temp")
    Call<AllEventsResponse> SearchEvent(@Header("x-access-token") String token, @Query("searchText") String searchText);

    @GET("/api/event/my-shared-events_temp")
    Call<AllEventsResponse> GetMySharedEvents(@Header("x-access-token") String token);

    /**
     * Retrofit encodes both path values and throws IllegalArgumentException if either is null.
     */
    @GET("/api/event/list_temp/{cat_id}/{sub_catid}")
    Call<AllEventsResponse> GetEventByCat(@Header("x-access-token") String token, @Path("cat_id") String catId, @Path("sub_catid") String subCatId);

    @POST("/api/event/export?scope=")
    Call<ExportEventResponse> ExportAll(@Header("x-access-token") String token, @Body JsonObject body);

    @POST("/api/event/export?scope=TAGS")
    Call<ExportEventResponse> ExportByTag(@Header("x-access-token") String token, @Body JsonObject body);

    @POST("/api/event/export?scope=TEMPLATES")
    Call<ExportEventResponse> ExportByTemplates(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * This export call is the only one with a JSON array body and no scope parameter.
     */
    @POST("/api/event/export")
    Call<ExportEventResponse> ExportEvent(@Header("x-access-token") String token, @Body JsonArray body);

    @POST("/api/template/add")
    Call<CreateTemplateResponse> CreateCustomTemplate(@Header("x-access-token") String token, @Body JsonObject body);

    @PUT("/api/template/update/{template_id}")
    Call<CreateTemplateResponse> UpdateCustomTemplate(@Header("x-access-token") String token, @Path("template_id") String templateId, @Body JsonObject body);

    /**
     * key and orderBy are passed as query parameters exactly as the caller supplies them.
     */
    @GET("/api/event/sort_temp")
    Call<AllEventsResponse> SortEvent(@Header("x-access-token") String token, @Query("key") String key, @Query("orderBy") String orderBy);

    @POST("/api/category/add-category")
    Call<CreateCategoryResponse> AddCategoryNotebook(@Header("x-access-token") String token, @Body JsonObject body);

    @GET("/api/category/myCategories")
    Call<AllCategoriesResponse> GetCategoryNotebook(@Header("x-access-token") String token);

    /**
     * Creates a sub-category from the body, while GetNotebookSubCategory below lists them by
     * category id in the path.
     */
    @POST("/api/category/add-sub-category")
    Call<CreateFolderResponse> AddCategoryFolder(@Header("x-access-token") String token, @Body JsonObject body);

    @GET("/api/category/subcategory/{cat_id}")
    Call<AllFoldersResponse> GetNotebookSubCategory(@Header("x-access-token") String token, @Path("cat_id") String catId);

    /**
     * Same endpoint as GetAllEvents, with the sort key fixed to start_date in the query string.
     */
    @GET("/api/event/my-events_temp?key=start_date")
    Call<AllEventsResponse> GetAllEventsByDate(@Header("x-access-token") String token);

    /**
     * Deletes a category by one path segment; DeleteFolder at the end needs the category id and
     * the sub-category id.
     */
    @DELETE("/api/category/delete/{cat_id}")
    Call<DeleteNotebookResponse> DeleteNotebook(@Header("x-access-token") String token, @Path("cat_id") String catId);

    @DELETE("/api/notifications/delete/{id}")
    Call<DeleteNotificationResponse> DeleteNotification(@Header("x-access-token") String token, @Path("id") String notificationId);

    /**
     * Removing several notifications is a POST carrying the ids in its body; DeleteNotification
     * above removes one by path id.
     */
    @POST("/api/notifications/delete")
    Call<DeleteNotificationResponse> DeleteMultipleNotification(@Header("x-access-token") String token, @Body JsonObject body);

    /**
     * Sends no headers at all, unlike ChangePasswordOTPVerify, which posts to a path under
     * /api/users and needs the session token.
     */
    @POST("/api/auth/validate-otp")
    Call<ValidateOTPResponse> ValidateOTP(@Body JsonObject parameters);

    /**
     * Account verification sends x-app-id but no session token.
     */
    @POST("/api/auth/verify-email")
    Call<VerifyAccountOTPResponse> VerifyAccountOTP(@Header("x-app-id") String appId, @Body JsonObject parameters);

    @POST("/api/users/contact-us")
    Call<ContactUsResponse> ContactUs(@Header("x-access-token") String token, @Body JsonObject jsonObject);

    @POST("/api/users/findUser")
    Call<SearchUserResponse> SearchUserByEmail(@Header("x-access-token") String token, @Body JsonObject jsonObject);

    @GET("/api/users/details/{user_id}")
    Call<UserProfileResponse> GetUserProfile(@Header("x-access-token") String token, @Path("user_id") String userId);

    /**
     * The order of the annotations does not matter; the fixed Content-Type works as it does for
     * UpdateEvent.
     */
    @PUT("/api/users/my-profile/update")
    @Headers({"Content-Type: application/json"})
    Call<UpdateProfileResponse> UpdateProfile(@Header("x-access-token") String token, @Body JsonObject jsonObject);

    /**
     * The provider is fixed in the type query parameter, and the headers match UserLogin, so
     * Facebook and Google differ only in that value and in the response class.
     */
    @POST("/api/auth/social/sign-on?type=facebook")
    Call<FacebookRegistrationResponse> FacebookSignInServer(@Header("x-app-id") String appId, @Header("rgd-token") String fcmToken, @Header("device-type") String deviceType, @Body JsonObject jsonObject);

    @POST("/api/auth/social/sign-on?type=google")
    Call<GoogleRegistrationResponse> GoogleSignInServer(@Header("x-app-id") String appId, @Header("rgd-token") String fcmToken, @Header("device-type") String deviceType, @Body JsonObject jsonObject);

    /**
     * The only call with no parameters, so it can run before any token or app id exists.
     */
    @GET("/api/tenantApps")
    Call<AppIdResponse> GetAppID();

    /**
     * Logout is a GET that sends both the push token and the session token.
     */
    @GET("/api/auth/logout")
    Call<LogoutResponse> UserLogout(@Header("rgd-token") String fcmToken, @Header("x-access-token") String token);

    @GET("/api/page/privacy-policy")
    Call<PrivacyPolicyResponse> PrivacyPolicy(@Header("x-access-token") String token);

    /**
     * Terms of service and about-us both decode into AboutUSResponse.
     */
    @GET("/api/page/terms-of-service")
    Call<AboutUSResponse> TermsCondition(@Header("x-access-token") String token);

    @GET("/api/page/about-us")
    Call<AboutUSResponse> AboutUs(@Header("x-access-token") String token);

    /**
     * Account deletion decodes its reply with ForgotPasswordResponse.
     */
    @DELETE("/api/users/delete_my_account")
    Call<ForgotPasswordResponse> DeleteAccount(@Header("x-access-token") String token);

    /**
     * Forgot and reset password send only a body, with no token header.
     */
    @POST("/api/auth/forgot-password")
    Call<ForgotPasswordResponse> ForgotPassword(@Body JsonObject jsonObject);

    @POST("/api/auth/change-password")
    Call<ResetPasswordResponse> ResetPassword(@Body JsonObject jsonObject);

    @GET("/api/users/search_history")
    Call<SearchHistoryResponse> getLastSearchItem(@Header("x-access-token") String token);

    /**
     * Both ids are required path segments, and Retrofit rejects a null for either before sending.
     */
    @DELETE("/api/category/delete/{cat_id}/{subCat_id}")
    Call<DeleteFolderResponse> DeleteFolder(@Header("x-access-token") String token, @Path("cat_id") String catId, @Path("subCat_id") String subCatId);


}
