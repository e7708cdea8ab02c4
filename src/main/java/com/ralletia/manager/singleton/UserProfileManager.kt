/*
 * Keeps the signed-in user's profile in one shared instance. The profile is cached in memory, read
 * lazily from SharedPreferencesManager, written back after every change and posted to a LiveData
 * for the UI. A server reload goes through reloadUserProfile, which passes the fresh profile
 * through modifyUserQuotaFromServer to merge its daily quota counters with the local ones before
 * storing it, then sends local broadcasts so badge views refresh. Quota counters are spent
 * locally, synced to the server in batches and refilled once their expiry date has passed. VIP
 * checks compare a locally computed expiry second with the clock, and guest search preferences
 * live only in memory.
 */
package com.ralletia.manager.singleton

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralletia.database.DatabaseHandler
import com.ralletia.extension.convertUTCStringToDate
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.enum_.Quota
import com.ralletia.model.request.AcceptAgreementRequest
import com.ralletia.model.request.DeleteUserImageRequest
import com.ralletia.model.request.GetUserProfileRequest
import com.ralletia.model.request.UpdateRemainingQuotaRequest
import com.ralletia.model.response.GooglePlayPurchasingCoinAmount
import com.ralletia.model.response.SearchPreference
import com.ralletia.model.response.UserProfile

import java.util.Date

import unnamed.getNextMidNightTimeString
import unnamed.getNextMinuteTimeString

class UserProfileManager {

    /**
     * The context is used only to get the LocalBroadcastManager for the badge and reload
     * broadcasts.
     */
    private val mContex = Contextor.getInstance().getContext()
    /**
     * In-memory copy of the profile; null means either no user or not yet loaded, and
     * getUserProfile tells the two apart by asking SharedPreferencesManager.
     */
    private var mUserProfile : UserProfile? = null
    /**
     * Search settings for a user without a profile; they are held only in memory, so they are lost
     * when the process ends.
     */
    private var guestSearchPreference: SearchPreference? = null

    /**
     * Loads lazily: the stored profile is read once, and later calls return the same object, so
     * callers that mutate it change the cached profile directly.
     */
    fun getUserProfile() : UserProfile? {
        if (mUserProfile == null) {
            mUserProfile = SharedPreferencesManager.getInstance().userProfile
        }
        return mUserProfile
    }

    // Read and written from outside as a property: the same as getUserProfile and setUserProfile.
    var userProfile: UserProfile? @JvmName("userProfile") get() = getUserProfile() @JvmName("userProfile") set(value) = setUserProfile(value!!)

    //userProfileLiveData is for observer updating UI
    val userProfileLiveData : LiveData<UserProfile> get() = userProfileMutableLiveData
    /**
     * Written only by setUserProfile, so observers see server reloads but not the local quota,
     * coin or badge edits made by the other methods.
     */
    private val userProfileMutableLiveData : MutableLiveData<UserProfile> = MutableLiveData()

    /**
     * The merge has to run before mUserProfile is replaced, because modifyUserQuotaFromServer
     * compares the incoming counters with the currently held profile. It returns the same object
     * it received, so the value posted and the value stored are one profile. postValue lets this
     * run from a network callback thread.
     */
    fun setUserProfile(newUserProfile: UserProfile) {
        mUserProfile = modifyUserQuotaFromServer(newUserProfile)
        userProfileMutableLiveData.postValue(mUserProfile)
        SharedPreferencesManager.getInstance().userProfile = newUserProfile
    }

    var onlineMeetTopicID: Int? get() = userProfile?.onlineMeetTopicID @JvmName("onlineMeetTopicID") set(value) = setOnlineMeetTopicID(value)
    var onlineMeetTopicName: String? get() = userProfile?.onlineMeetTopicName @JvmName("onlineMeetTopicName") set(value) = setOnlineMeetTopicName(value)

    /**
     * Does nothing when there is no profile; otherwise it edits the cached profile in place and
     * persists it.
     */
    fun setOnlineMeetTopicID(meetTopicID: Int?) {
        userProfile?.let { userProfile ->
            userProfile.onlineMeetTopicID = meetTopicID
            SharedPreferencesManager.getInstance().userProfile = userProfile
        }
    }
    fun setOnlineMeetTopicName(meetTopicName: String?) {
        userProfile?.let { userProfile ->
            userProfile.onlineMeetTopicName = meetTopicName
            SharedPreferencesManager.getInstance().userProfile = userProfile
        }
    }

    /**
     * Runs only when a profile, and so an access token, already exists; without one neither the
     * request nor the completion handler is made. The handler is called only on a successful
     * response.
     */
    fun reloadUserProfile(completionHandler: (() -> Unit)? = null) {
        getUserProfile()?.let {
            val accessToken = it.accessToken

            val getUserProfileRequest = GetUserProfileRequest(accessToken)
            HttpManager.getInstance().service.getUserProfile(getUserProfileRequest).enqueue(
                MyCallBack(
                { userProfile ->
                    val registerParams = RegisterParamsManager.getInstance().registerParams
                    // Register params supply the quota maxima that the merge below reads, so they
                    // are requested again when they are missing.
                    if (registerParams == null) {
                        RegisterParamsManager.getInstance().updateRegisterParamsFromServer()
                    }

                    // Runs before setUserProfile, so it checks the expiry date of the profile held
                    // before this reload.
                    checkCardFeedExpireDateToClearLoadedID()
                    setUserProfile(userProfile)
                    LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.MESSAGE_BADGE_NEED_UPDATE.value))
                    LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.SWIPE_BADGE_NEED_UPDATE.value))
                    LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.MEET_NOTIFICATION_BADGE_NEED_UPDATE.value))
                    LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.COMPLETE_RELOAD_USER_PROFILE.value))
                    // The agreement broadcast follows COMPLETE_RELOAD_USER_PROFILE, so listeners
                    // see the reloaded profile when they get it.
                    if (haveNewAgreements()){
                        LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.NEW_AGREEMENT.value))
                    }
                    completionHandler?.invoke()
                }))
        }
    }

    /**
     * The final quota sync must be sent first, because it needs the profile and its access token,
     * which the clearing below removes.
     */
    fun logOut() {
        updateRemainingQuotaToServer(userProfile!!)
        mUserProfile = null
        // The tutorial flag is the one value kept across logout: it is read before clearData and
        // written back only if it was set to 1.
        val tutorialValue = SharedPreferencesManager.getInstance().isEverOpenTutorial
        SharedPreferencesManager.getInstance().clearData()
        if (tutorialValue == 1) SharedPreferencesManager.getInstance().isEverOpenTutorial = 1
        DatabaseHandler.getInstance().clearDatabase()
        //clear chat room data in ChatListManager
        ChatListManager.getInActiveListInstance().clearChatRoomList()
        ChatListManager.getActiveListInstance().clearChatRoomList()
        //clear search history in memberManager
        MemberManager.getListFeedInstance().clearSearchHistory()
    }

    fun setVotedApp() {
        userProfile!!.votedApp = 1
        SharedPreferencesManager.getInstance().userProfile = userProfile!!
    }

    /**
     * Turns the server's relative remainingVipTime into an absolute local second, so later VIP
     * checks need no server call. For example, a remainingVipTime of 3600 received at second 1000
     * gives 4600, and isVipTimeActive stays true until the clock passes 4600. A profile without a
     * subscription is left as it is.
     */
    private fun updateLocalExpiryTimeSeconds(serverUserProfile: UserProfile) {
        serverUserProfile.subscription?.let {
            it.localExpiryTimeSeconds = (System.currentTimeMillis() / 1000) + it.remainingVipTime
        }
    }

    /**
     * Chooses, for each quota counter, whether the server or the local value wins, and returns the
     * incoming object after changing it. Each branch that refills or keeps local values also sends
     * the result back to the server. The expiry date from the server must be present.
     */
    fun modifyUserQuotaFromServer(serverUserProfile: UserProfile): UserProfile {

        //Update Local Expiry Time Seconds
        updateLocalExpiryTimeSeconds(serverUserProfile)

        // isVipTimeActive reads the profile held before this merge, not the incoming one, so on a
        // first load with no profile the non-VIP maximum is used. Without register params the
        // limits are 100 for VIP, 30 otherwise, and 2 free location feeds.
        val maxCreateChat = if (isVipTimeActive()) RegisterParamsManager.getInstance().registerParams?.maxCreateChatVip ?: 100
                            else RegisterParamsManager.getInstance().registerParams?.maxCreateChat ?: 30
        val maxFreeLocationFeed =  RegisterParamsManager.getInstance().registerParams?.maxFreeLocationFeed ?: 2

        var serverNewQuotaExpireDate = convertUTCStringToDate(serverUserProfile.remainingQuotaExpireDate!!)
        val todayDate = Date()
        // First load: a server quota that has expired is refilled to the maxima with an expiry at
        // the next midnight; one that has not expired is taken as is.
        if (userProfile==null) {
            if (serverNewQuotaExpireDate.before(todayDate)) {
                serverUserProfile.apply {
                    remainingCreateChat = maxCreateChat
                    remainingFreeLocationFeed = maxFreeLocationFeed
                    remainingQuotaExpireDate = getNextMidNightTimeString(todayDate)
                    updateRemainingQuotaToServer(serverUserProfile)
                }
                return serverUserProfile
            }
        }else {
            val localQuotaExpireDate = if (userProfile!!.remainingQuotaExpireDate != null) convertUTCStringToDate(userProfile!!.remainingQuotaExpireDate!!) else null
            val clientRemainingCreateChat = userProfile!!.remainingCreateChat
            val clientRemainingFreeLocationFeed = userProfile!!.remainingFreeLocationFeed
            val serverRemainingCreateChat = serverUserProfile.remainingCreateChat!!
            val serverRemainingFreeLocationFeed = serverUserProfile.remainingFreeLocationFeed!!

            //Server quota has expired: refill it and sync to server
            if (((clientRemainingCreateChat==null || clientRemainingFreeLocationFeed==null) && serverNewQuotaExpireDate.before(todayDate)) ||
                ((localQuotaExpireDate?.before(todayDate)==true) && serverNewQuotaExpireDate.before(todayDate))
                ) {
                serverUserProfile.apply {
                    remainingCreateChat = maxCreateChat
                    remainingFreeLocationFeed = maxFreeLocationFeed
                    remainingQuotaExpireDate = getNextMidNightTimeString(todayDate)
                    updateRemainingQuotaToServer(serverUserProfile)
                }
                return serverUserProfile
            }

            //Local quota expires later than server's: keep local values and sync to server
            else if (clientRemainingCreateChat!=null &&
                     clientRemainingFreeLocationFeed!=null &&
                     localQuotaExpireDate != null &&
                     serverNewQuotaExpireDate.before(localQuotaExpireDate)) {

                serverUserProfile.apply {
                    remainingCreateChat = clientRemainingCreateChat
                    remainingFreeLocationFeed = clientRemainingFreeLocationFeed
                    remainingQuotaExpireDate = userProfile!!.remainingQuotaExpireDate
                    updateRemainingQuotaToServer(serverUserProfile)
                }
                return serverUserProfile
            }
            else {
                //Check if client value is setable
                if (clientRemainingCreateChat!=null &&
                    (localQuotaExpireDate?.before(serverNewQuotaExpireDate)!=true) && !(localQuotaExpireDate == serverNewQuotaExpireDate && clientRemainingCreateChat > serverRemainingCreateChat)
                ) {
                    serverUserProfile.remainingCreateChat = clientRemainingCreateChat
                    serverUserProfile.remainingQuotaExpireDate = userProfile!!.remainingQuotaExpireDate
                }

                if (clientRemainingFreeLocationFeed!=null &&
                    (localQuotaExpireDate?.before(serverNewQuotaExpireDate)!=true) && !(localQuotaExpireDate == serverNewQuotaExpireDate && clientRemainingFreeLocationFeed > serverRemainingFreeLocationFeed)
                ) {
                    serverUserProfile.remainingFreeLocationFeed = clientRemainingFreeLocationFeed
                    serverUserProfile.remainingQuotaExpireDate = userProfile!!.remainingQuotaExpireDate
                }
            }
        }
        return serverUserProfile
    }

    /**
     * Clears the loaded card feed IDs once the quota date is reached, equality included, so the
     * feed resets together with the daily quota.
     */
    private  fun checkCardFeedExpireDateToClearLoadedID() {
        val remainingQuotaExpireDate : Date = convertUTCStringToDate(userProfile!!.remainingQuotaExpireDate!!)
        val todayDate = Date()
        if (todayDate.after(remainingQuotaExpireDate) || todayDate == remainingQuotaExpireDate) {
            SharedPreferencesManager.getInstance().clearCardFeedLoadedIds()
        }
    }

    /**
     * Unlike the check above, this refills only when the clock is strictly after the expiry. It
     * needs register params with the maxima set. The refilled counters are synced and persisted.
     */
    fun checkExpireDateToRefillQuota() {
        val remainingQuotaExpireDate = convertUTCStringToDate(userProfile!!.remainingQuotaExpireDate!!)
        val todayDate = Date()
        if (todayDate.after(remainingQuotaExpireDate)) {
            if (isVipTimeActive()) userProfile!!.remainingCreateChat = RegisterParamsManager.getInstance().registerParams!!.maxCreateChatVip!!
            else userProfile!!.remainingCreateChat = RegisterParamsManager.getInstance().registerParams!!.maxCreateChat!!

            userProfile!!.remainingFreeLocationFeed = RegisterParamsManager.getInstance().registerParams!!.maxFreeLocationFeed
            userProfile!!.remainingQuotaExpireDate = getNextMidNightTimeString(todayDate)

            updateRemainingQuotaToServer(userProfile!!)
            SharedPreferencesManager.getInstance().userProfile = userProfile!!
        }
    }

    /**
     * A counter never goes below zero. With a threshold of 5, going from 11 to 10 sends a sync
     * because 10 % 5 is 0, and 9 does not. A threshold of 0 or less syncs only when the counter
     * reaches 0. A counter already at 0 syncs again on every call.
     */
    fun decreaseRemainingQuota(quota: Quota) {
        val quotaUpdateThreshold = RegisterParamsManager.getInstance().registerParams!!.quotaUpdatethreshold
        when (quota) {
            Quota.CREATECHAT -> {
                if (userProfile!!.remainingCreateChat!! > 0) userProfile!!.remainingCreateChat= userProfile!!.remainingCreateChat!! - 1

                //sync quota to server when it runs out or every quotaUpdateThreshold uses
                if ((userProfile!!.remainingCreateChat==0) || (quotaUpdateThreshold>0 && userProfile!!.remainingCreateChat!!%quotaUpdateThreshold==0)) updateRemainingQuotaToServer(userProfile!!)
            }
            Quota.LOCATIONSEARCH -> {
                if (userProfile!!.remainingFreeLocationFeed!! > 0) userProfile!!.remainingFreeLocationFeed = userProfile!!.remainingFreeLocationFeed!! - 1

                //sync quota to server when it runs out or every quotaUpdateThreshold uses
                if ((userProfile!!.remainingFreeLocationFeed==0) || (quotaUpdateThreshold>0 && userProfile!!.remainingFreeLocationFeed!!%quotaUpdateThreshold==0)) updateRemainingQuotaToServer(userProfile!!)
            }
        }
        SharedPreferencesManager.getInstance().userProfile = userProfile!!
    }

    /**
     * All three quota fields must be non-null to build the request. The response changes the
     * object passed in, which may be the cached profile. A null count or a null or empty date from
     * the server leaves the sent value in place. The completion handler runs only on success.
     */
    fun updateRemainingQuotaToServer(userProfile: UserProfile, completionHandler: (() -> Unit)? = null) {
        val quota = UpdateRemainingQuotaRequest(
            userProfile.accessToken,
            userProfile.remainingCreateChat!!,
            userProfile.remainingFreeLocationFeed!!,
            userProfile.remainingQuotaExpireDate!!
        )
        HttpManager.getInstance().service.updateRemainingQuota(quota).enqueue(MyCallBack(
            {
                if (it != null) {
                    if (it.remainingCreateChat != null)
                        userProfile.remainingCreateChat = it.remainingCreateChat

                    if (it.remainingFreeLocationFeed != null)
                        userProfile.remainingFreeLocationFeed = it.remainingFreeLocationFeed

                    if (it.remainingQuotaExpireDate != null && it.remainingQuotaExpireDate!!.isNotEmpty())
                        userProfile.remainingQuotaExpireDate = it.remainingQuotaExpireDate

                    // The sync sent by logOut answers after the data is cleared: a logged-out user's
                    // profile is not stored again.
                    if (getUserProfile() != null) SharedPreferencesManager.getInstance().userProfile = userProfile
                }
                completionHandler?.invoke()
            }
        ))
    }

    /**
     * A null argument leaves that coin balance unchanged; the profile is persisted either way.
     */
    fun updateRemainingCoin(remainingCoin: Int?, remainingCoin2: Int?) {
        remainingCoin?.let{
            userProfile!!.remainingCoin = remainingCoin
        }
        remainingCoin2?.let{
            userProfile!!.remainingCoin2= remainingCoin2
        }
        SharedPreferencesManager.getInstance().userProfile = userProfile!!
    }

    /**
     * Unlike updateRemainingCoin, both balances are overwritten with whatever the validation
     * response holds.
     */
    fun onValidateGooglePlayRemainingCoin(newRemaining: GooglePlayPurchasingCoinAmount) {
        userProfile!!.remainingCoin = newRemaining.remainingCoin
        userProfile!!.remainingCoin2= newRemaining.remainingCoin2
        SharedPreferencesManager.getInstance().userProfile = userProfile!!
    }

    fun tutorialAlreadyEnd() {
        SharedPreferencesManager.getInstance().isEverOpenTutorial = 1
    }

    /**
     * Updates the count, persists it and tells the badge views to redraw; the value is not clamped
     * at zero.
     */
    fun decreaseNewMessage(value: Int) {
        userProfile!!.newMessage-= value
        SharedPreferencesManager.getInstance().userProfile = userProfile!!
        LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.MESSAGE_BADGE_NEED_UPDATE.value))
    }

    fun decreaseNewMeetChat() {
        userProfile!!.newMeetChat--
        SharedPreferencesManager.getInstance().userProfile = userProfile!!
        LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.MEET_NOTIFICATION_BADGE_NEED_UPDATE.value))
    }

    /**
     * Also marks the stored swipe details as read, so the database and the counter agree.
     */
    fun resetNewSwipe() {
        userProfile!!.newSwipe = 0
        SharedPreferencesManager.getInstance().userProfile = userProfile!!
        DatabaseHandler.getInstance().updateSwipeDetailAsRead()
        LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.SWIPE_BADGE_NEED_UPDATE.value))
    }

    fun resetNewVisitor() {
        userProfile!!.newVisitor = 0
        SharedPreferencesManager.getInstance().userProfile = userProfile!!
        LocalBroadcastManager.getInstance(mContex).sendBroadcast(Intent(BroadcastType.MESSAGE_BADGE_NEED_UPDATE.value))
    }

    /**
     * Counts only new messages and swipes; visitors and meet chats are not part of this total.
     */
    fun getTotalBadgeNumber() : Int{
        if (userProfile == null) return 0
        val totalMessage = userProfile!!.newMessage + userProfile!!.newSwipe
        return totalMessage
    }

    /**
     * A null argument leaves that field unchanged. With a profile, the change is persisted with
     * it; without one, it goes into the guest object, which is created with all fields null on
     * first use.
     */
    fun setSearchPreferences(distance: Float?, minAge: Int? = null, maxAge: Int? = null, genders: List<Int>? = null) {
        if (userProfile != null) {
            distance?.let {
                userProfile!!.preferences.distance = it
            }
            genders?.let {
                userProfile!!.preferences.genders = it
            }
            minAge?.let {
                userProfile!!.preferences.minAge = it
            }
            maxAge?.let {
                userProfile!!.preferences.maxAge = it
            }
            SharedPreferencesManager.getInstance().userProfile = userProfile!!
        } else {
            if (guestSearchPreference==null) guestSearchPreference = SearchPreference(null, null, null, null)
            distance?.let {
                guestSearchPreference!!.distance = it
            }
            genders?.let {
                guestSearchPreference!!.genders = it
            }
            minAge?.let {
                guestSearchPreference!!.minAge = it
            }
            maxAge?.let {
                guestSearchPreference!!.maxAge = it
            }
        }
    }

    val searchPreference: SearchPreference? @JvmName("searchPreference") get() = getSearchPreference()

    /**
     * The guest preferences are returned only while no profile exists; once a user is loaded they
     * are ignored.
     */
    fun getSearchPreference(): SearchPreference? {
        return if (userProfile != null) userProfile!!.preferences
        else guestSearchPreference
    }

    val updateRemainingQuotaToVip: UserProfile @JvmName("updateRemainingQuotaToVip") get() = getUpdateRemainingQuotaToVip()

    /**
     * Sets the create-chat count to the VIP maximum (100 without register params) and moves the
     * expiry to the value getNextMinuteTimeString gives for the current expiry. It requires an
     * expiry date, changes the cached profile in place, and neither persists nor syncs it.
     */
    fun getUpdateRemainingQuotaToVip(): UserProfile {
        val registerParams = RegisterParamsManager.getInstance().registerParams
        val maxCreateChat = registerParams?.maxCreateChatVip ?: 100
        val remainingQuotaExpireDate = userProfile?.remainingQuotaExpireDate
        val remainingQuotaExpireDate2 = convertUTCStringToDate(remainingQuotaExpireDate!!)
        userProfile!!.remainingCreateChat = maxCreateChat
        userProfile!!.remainingQuotaExpireDate = getNextMinuteTimeString(remainingQuotaExpireDate2)
        return userProfile!!
    }

    // Property forms of the checks below, as the callers use them.
    val isVipTimeActive: Boolean @JvmName("vipTimeActive") get() = isVipTimeActive()
    val isSubscriptionActive: Boolean @JvmName("subscriptionActive") get() = isSubscriptionActive()
    val isSubscriptionCancelled: Boolean @JvmName("subscriptionCancelled") get() = isSubscriptionCancelled()
    val isSubscriptionOnHold: Boolean @JvmName("subscriptionOnHold") get() = isSubscriptionOnHold()
    val isSubscriptionPauseActive: Boolean @JvmName("subscriptionPauseActive") get() = isSubscriptionPauseActive()
    val isSubscriptionPauseInactive: Boolean @JvmName("subscriptionPauseInactive") get() = isSubscriptionPauseInactive()

    /**
     * Uses the second computed in updateLocalExpiryTimeSeconds; with no profile, no subscription
     * or no expiry second, the result is false.
     */
    fun isVipTimeActive(): Boolean {

            userProfile?.subscription?.let { subscription->
                subscription.localExpiryTimeSeconds?.let {
                    val timeSeconds = System.currentTimeMillis() / 1000
                    return it > timeSeconds
                }
            }
        return false
    }

    /**
     * Active, cancelled and paused_active count only while VIP time remains; on hold and
     * paused_inactive count only once it has run out.
     */
    fun isSubscriptionActive(): Boolean {
            userProfile?.subscription?.let { subscription ->
                if (isVipTimeActive()
                    && subscription.state == SUBSCRIPTION_ACTIVE) {
                    return true
                }
        }
        return false
    }
    fun isSubscriptionCancelled(): Boolean {
            userProfile?.subscription?.let { subscription ->
                if (isVipTimeActive()
                    && subscription.state == SUBSCRIPTION_CANCELLED) {
                    return true
                }
            }
        return false
    }

    fun isSubscriptionOnHold(): Boolean {
            userProfile?.subscription?.let { subscription ->
                if (!isVipTimeActive()
                    && subscription.state == SUBSCRIPTION_ON_HOLD) {
                    return true
                }
            }
        return false
    }

    fun isSubscriptionPauseActive(): Boolean {
            userProfile?.subscription?.let { subscription ->
                if (isVipTimeActive()
                    && subscription.state == SUBSCRIPTION_PAUSE_ACTIVE) {
                    return true
                }
            }
        return false
    }
    fun isSubscriptionPauseInactive(): Boolean {
            userProfile?.subscription?.let { subscription ->
                if (!isVipTimeActive()
                    && subscription.state == SUBSCRIPTION_PAUSE_INACTIVE) {
                    return true
                }
            }
        return false
    }

    /**
     * True only for a non-null, non-empty agreement list.
     */
    fun haveNewAgreements(): Boolean{
        userProfile?.newAgreements?.let { newAgreement ->
                if (newAgreement.isNotEmpty()){
                    return true
                }

        }
        return false
    }

    /**
     * Sends the IDs of all pending agreements, even an empty list. On success the list is cleared
     * on whichever profile is held at that moment. Errors are ignored, so the agreements stay
     * pending and the next reload broadcasts NEW_AGREEMENT again.
     */
    fun acceptNewAgreements(){
        val ids: MutableList<Int> = mutableListOf()
        val userProfile = this.getUserProfile()
        userProfile?.newAgreements?.let {
            for (item in it){
                ids.add(item.id)
            }
        }
        val accessToken = this.getUserProfile()!!.accessToken
        val acceptAgreementRequest = AcceptAgreementRequest(accessToken, ids)
        HttpManager.getInstance().service.acceptAgreement(acceptAgreementRequest).enqueue(MyCallBack(
            //onSuccess
            {
                this.userProfile?.let {
                    userProfile ->
                    userProfile.newAgreements = null
                    SharedPreferencesManager.getInstance().userProfile = userProfile

                }
            },
            //onError
            {

            }
        ))
    }

    fun deletePhoto(position: Int){
        val userProfile = this.getUserProfile()
        userProfile?.let {
            // The photo list may hold null entries; the first photo at the given position is used,
            // and nothing is sent if none matches.
            val photo =
                it.photos.find { it2 ->
                    it2?.position == position
                }
            if (photo != null) {
                val deleteUserImageRequest = DeleteUserImageRequest(
                    userProfile.accessToken,
                    photo.id
                )
                HttpManager.getInstance()
                    .service.deleteUserImage(deleteUserImageRequest).enqueue(
                        MyCallBack(
                            //onSuccess
                            {
                                // Removes the photo from the profile captured before the request
                                // and persists that object; the local list is left unchanged until
                                // the server confirms.
                                userProfile.photos.remove(photo)
                                SharedPreferencesManager.getInstance().userProfile = userProfile

                            }
                        ))
            }

        }
    }

    companion object {
        /**
         * A mutable field, so the shared instance can be replaced; getInstance returns whatever it
         * currently holds.
         */
        @JvmField var instance = UserProfileManager()
        fun getInstance() = instance
        const val APPROVE = 1
        private const val SUBSCRIPTION_ACTIVE = "active"
        private const val SUBSCRIPTION_CANCELLED = "cancelled"
        private const val SUBSCRIPTION_ON_HOLD = "onhold"
        private const val SUBSCRIPTION_PAUSE_ACTIVE = "paused_active"
        private const val SUBSCRIPTION_PAUSE_INACTIVE = "paused_inactive"
    }
    /**
     * Starts at APPROVE (1) and is changed only through setStatus or direct assignment.
     */
    @JvmField var status = APPROVE
    fun setStatus(status: Int) { this.status = status }


}
