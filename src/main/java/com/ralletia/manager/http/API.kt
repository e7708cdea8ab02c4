/*
 * Declares the Retrofit interface for the backend. Each method POSTs its request object as the
 * body, serialized by the Retrofit converter, to a PHP path resolved against the Retrofit
 * instance's base URL. Each method returns a Call of BaseResponse typed to the expected payload. A
 * Call does nothing until it is executed or enqueued, and it runs only once; clone it to retry.
 * Endpoints with no model class type their payload as org.json JSONArray.
 */
package com.ralletia.manager.http

import com.ralletia.model.request.AcceptAgreementRequest
import com.ralletia.model.request.BlockMemberRequest
import com.ralletia.model.request.CheckRegisterParamsRequest
import com.ralletia.model.request.DeleteAccountRequest
import com.ralletia.model.request.DeleteUserImageRequest
import com.ralletia.model.request.GetChatListRequest
import com.ralletia.model.request.GetCoinAlertRequest
import com.ralletia.model.request.GetMeetMemberRequest
import com.ralletia.model.request.GetMeetMessagesRequest
import com.ralletia.model.request.GetMeetNotificationRequest
import com.ralletia.model.request.GetMeetTopicRequest
import com.ralletia.model.request.GetMemberDetailRequest
import com.ralletia.model.request.GetMemberForSwipRequest
import com.ralletia.model.request.GetMemberListRequest
import com.ralletia.model.request.GetMembersRankingRequest
import com.ralletia.model.request.GetMessageRequest
import com.ralletia.model.request.GetPhotoVerificationTypeRequest
import com.ralletia.model.request.GetRegisterParamsRequest
import com.ralletia.model.request.GetStickerSetsRequest
import com.ralletia.model.request.GetSwipeStatRequest
import com.ralletia.model.request.GetUserProfileRequest
import com.ralletia.model.request.GoOnlineMeetRequest
import com.ralletia.model.request.LoginRequest
import com.ralletia.model.request.MemberSwipBulkRequest
import com.ralletia.model.request.MemberVoteAppRequest
import com.ralletia.model.request.ReadAlertRequest
import com.ralletia.model.request.ReadCoinAlertRequest
import com.ralletia.model.request.ReadMessageRequest
import com.ralletia.model.request.ReadSwipeStatRequest
import com.ralletia.model.request.RedeemCoin2Request
import com.ralletia.model.request.RegisterRequest
import com.ralletia.model.request.ResetPasswordRequest
import com.ralletia.model.request.SendMessageRequest
import com.ralletia.model.request.SubmitPhotoVerificationRequest
import com.ralletia.model.request.UpdateDeviceTokenRequest
import com.ralletia.model.request.UpdateLocationRequest
import com.ralletia.model.request.UpdateRemainingQuotaRequest
import com.ralletia.model.request.UpdateUserDataRequest
import com.ralletia.model.request.UploadUserPhotoRequest
import com.ralletia.model.request.UseCoinRequest
import com.ralletia.model.request.ValidateGooglePlayPurchasingRequest
import com.ralletia.model.request.VisitMemberRequest
import com.ralletia.model.response.BaseResponse
import com.ralletia.model.response.ChatRoom
import com.ralletia.model.response.CoinAmount
import com.ralletia.model.response.GetMemberForSwipe
import com.ralletia.model.response.GetMessages
import com.ralletia.model.response.GetPhotoVerificationTypeResponse
import com.ralletia.model.response.GetVisitorMemberRequest
import com.ralletia.model.response.GoOnlineMeetResponse
import com.ralletia.model.response.GooglePlayPurchasingCoinAmount
import com.ralletia.model.response.MeetGroupChatMessage
import com.ralletia.model.response.MeetMember
import com.ralletia.model.response.MeetTopicData
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.MembersRanking
import com.ralletia.model.response.Photo
import com.ralletia.model.response.RegisterParams
import com.ralletia.model.response.RemainingQuota
import com.ralletia.model.response.SentMessage
import com.ralletia.model.response.StickerSet
import com.ralletia.model.response.SwipeStat
import com.ralletia.model.response.UserProfile
import com.ralletia.model.response.VisitorMemberData

import org.json.JSONArray

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface API {

    //--------------------------------------------------------------
    //  API
    //--------------------------------------------------------------

    // register.php
    @POST("register.php")
    fun register(@Body request: RegisterRequest): Call<BaseResponse<UserProfile>>

    // login.php
    @POST("login.php")
    fun login(@Body request: LoginRequest): Call<BaseResponse<UserProfile>>

    // get_members_list.php
    @POST("get_members_list.php")
    fun getMember(@Body request: GetMemberListRequest): Call<BaseResponse<List<MemberProfile>>>

    // get_register_params.php
    @POST("get_register_params.php")
    fun getRegisterParams(@Body request: GetRegisterParamsRequest): Call<BaseResponse<RegisterParams>>

    /**
     * The payload is a list of ChatRoom; getMeetNotification uses the same element type, so one
     * adapter model can serve both lists.
     */
    @POST("get_chat_rooms.php")
    fun getChatRoom(@Body request: GetChatListRequest): Call<BaseResponse<List<ChatRoom>>>

    /**
     * getMeetMember, getMeetMessages, getMeetNotification and getMeetTopic each take their own
     * request class rather than a shared one.
     */
    @POST("get_meet_members.php")
    fun getMeetMember(@Body request: GetMeetMemberRequest): Call<BaseResponse<List<MeetMember>>>

    /**
     * Returns a flat list of MeetGroupChatMessage, unlike getMessage, which wraps its result in a
     * single GetMessages object.
     */
    @POST("get_meet_messages.php")
    fun getMeetMessages(@Body request: GetMeetMessagesRequest): Call<BaseResponse<List<MeetGroupChatMessage>>>

    /**
     * Posts to get_meet_notification.php but types its items as ChatRoom.
     */
    @POST("get_meet_notification.php")
    fun getMeetNotification(@Body request: GetMeetNotificationRequest): Call<BaseResponse<List<ChatRoom>>>

    /**
     * The payload is one MeetTopicData object, not a list.
     */
    @POST("get_meet_topic.php")
    fun getMeetTopic(@Body request: GetMeetTopicRequest): Call<BaseResponse<MeetTopicData>>

    /**
     * The payload is one GetMessages object; sendMessage below returns a SentMessage for a single
     * posted message.
     */
    @POST("get_messages.php")
    fun getMessage(@Body request: GetMessageRequest): Call<BaseResponse<GetMessages>>

    @POST("send_message.php")
    fun sendMessage(@Body request: SendMessageRequest): Call<BaseResponse<SentMessage>>

    /**
     * There is no payload model; data is typed as JSONArray.
     */
    @POST("read_messages.php")
    fun readMessage(@Body request: ReadMessageRequest): Call<BaseResponse<JSONArray>>

    /**
     * register, login, getUserProfile and updateUserData all type their payload as UserProfile, so
     * one handler type fits all four.
     */
    @POST("get_user_profile.php")
    fun getUserProfile(@Body request: GetUserProfileRequest): Call<BaseResponse<UserProfile>>

    /**
     * Returns a single MemberProfile, the same element type that getMember returns in a list.
     */
    @POST("get_member_detail.php")
    fun getMemberDetail(@Body request: GetMemberDetailRequest): Call<BaseResponse<MemberProfile>>

    /**
     * Items are VisitorMemberData rather than MemberProfile.
     */
    @POST("get_visitor_member_list.php")
    fun getVisitorMemberList(@Body request: GetVisitorMemberRequest): Call<BaseResponse<List<VisitorMemberData>>>

    /**
     * Returns the Photo object for the upload, while deleteUserImage returns no modelled payload.
     */
    @POST("upload_member_photo.php")
    fun uploadUserPhoto(@Body request: UploadUserPhotoRequest): Call<BaseResponse<Photo>>

    @POST("delete_member_photo.php")
    fun deleteUserImage(@Body request: DeleteUserImageRequest): Call<BaseResponse<JSONArray>>

    @POST("update_user_profile.php")
    fun updateUserData(@Body request: UpdateUserDataRequest): Call<BaseResponse<UserProfile>>

    /**
     * useCoin and claimFreeCoin both type their payload as CoinAmount;
     * validateGooglePlayPurchasing uses GooglePlayPurchasingCoinAmount instead.
     */
    @POST("use_coin.php")
    fun useCoin(@Body request: UseCoinRequest): Call<BaseResponse<CoinAmount>>

    @POST("accept_agreement.php")
    fun acceptAgreement(@Body request: AcceptAgreementRequest): Call<BaseResponse<JSONArray>>

    @POST("update_location.php")
    fun updateLocation(@Body request: UpdateLocationRequest): Call<BaseResponse<JSONArray>>

    @POST("member_vote_app.php")
    fun memberVoteApp(@Body request: MemberVoteAppRequest): Call<BaseResponse<JSONArray>>

    /**
     * getRegisterParams returns a RegisterParams object, while this check, posted to
     * check_register_params.php, returns no modelled payload.
     */
    @POST("check_register_params.php")
    fun checkRegisterParams(@Body request: CheckRegisterParamsRequest): Call<BaseResponse<JSONArray>>

    /**
     * The payload is a list of StickerSet.
     */
    @POST("get_sticker_sets.php")
    fun getStickerSets(@Body request: GetStickerSetsRequest): Call<BaseResponse<List<StickerSet>>>

    @POST("reset_password.php")
    fun resetPassword(@Body request: ResetPasswordRequest): Call<BaseResponse<JSONArray>>

    /**
     * The payload is a RemainingQuota object.
     */
    @POST("update_remaining_quota.php")
    fun updateRemainingQuota(@Body request: UpdateRemainingQuotaRequest): Call<BaseResponse<RemainingQuota>>

    @POST("update_device_token.php")
    fun updateDeviceToken(@Body request: UpdateDeviceTokenRequest): Call<BaseResponse<JSONArray>>

    @POST("visit_member.php")
    fun visitMember(@Body request: VisitMemberRequest): Call<BaseResponse<JSONArray>>

    @POST("block_member.php")
    fun blockMember(@Body request: BlockMemberRequest): Call<BaseResponse<JSONArray>>

    /**
     * The method getCoinAlert maps to the path check_coin_alert.php; its payload is typed as
     * JSONArray, and readCoinAlert posts to read_coin_alert.php.
     */
    @POST("check_coin_alert.php")
    fun getCoinAlert(@Body request: GetCoinAlertRequest): Call<BaseResponse<JSONArray>>

    @POST("read_coin_alert.php")
    fun readCoinAlert(@Body request: ReadCoinAlertRequest): Call<BaseResponse<JSONArray>>

    @POST("read_alert.php")
    fun readAlert(@Body request: ReadAlertRequest): Call<BaseResponse<JSONArray>>

    /**
     * goOnlineMeet posts to online_meet.php and is the only meet call here with a dedicated
     * response class, GoOnlineMeetResponse.
     */
    @POST("online_meet.php")
    fun goOnlineMeet(@Body request: GoOnlineMeetRequest): Call<BaseResponse<GoOnlineMeetResponse>>

    /**
     * Returns a list of GetMemberForSwipe; memberSwipeBulk posts one MemberSwipBulkRequest to
     * member_swipe_bulk.php and gets no modelled payload.
     */
    @POST("get_members_for_swipe.php")
    fun getMembersForSwipe(@Body request: GetMemberForSwipRequest): Call<BaseResponse<List<GetMemberForSwipe>>>

    @POST("member_swipe_bulk.php")
    fun memberSwipeBulk(@Body request: MemberSwipBulkRequest): Call<BaseResponse<JSONArray>>

    /**
     * getSwipeStat returns a SwipeStat, while readSwipeStat posts to read_swipe_stat.php and
     * returns no modelled payload.
     */
    @POST("get_swipe_stat.php")
    fun getSwipeStat(@Body request: GetSwipeStatRequest): Call<BaseResponse<SwipeStat>>

    @POST("read_swipe_stat.php")
    fun readSwipeStat(@Body request: ReadSwipeStatRequest): Call<BaseResponse<JSONArray>>

    /**
     * Posts to get_ranking.php; the payload is one MembersRanking object, not a list.
     */
    @POST("get_ranking.php")
    fun getMembersRanking(@Body request: GetMembersRankingRequest): Call<BaseResponse<MembersRanking>>

    /**
     * getPhotoVerificationType and submitPhotoVerification take separate request classes, and only
     * the first has a modelled response.
     */
    @POST("get_photo_verification_type.php")
    fun getPhotoVerificationType(@Body request: GetPhotoVerificationTypeRequest): Call<BaseResponse<GetPhotoVerificationTypeResponse>>

    @POST("submit_photo_verification.php")
    fun submitPhotoVerification(@Body request: SubmitPhotoVerificationRequest): Call<BaseResponse<JSONArray>>

    /**
     * The payload is typed as GooglePlayPurchasingCoinAmount, which is a separate type from
     * CoinAmount.
     */
    @POST("validate_googleplay_purchasing.php")
    fun validateGooglePlayPurchasing(@Body request: ValidateGooglePlayPurchasingRequest): Call<BaseResponse<GooglePlayPurchasingCoinAmount>>

    /**
     * claimFreeCoin takes a RedeemCoin2Request, posts to claim_free_coin.php and types its payload
     * as CoinAmount.
     */
    @POST("claim_free_coin.php")
    fun claimFreeCoin(@Body request: RedeemCoin2Request): Call<BaseResponse<CoinAmount>>

    /**
     * The payload is typed as JSONArray.
     */
    @POST("delete_account.php")
    fun deleteAccount(@Body request: DeleteAccountRequest): Call<BaseResponse<JSONArray>>


}
