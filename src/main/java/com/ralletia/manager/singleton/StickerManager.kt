/*
 * Keeps the sticker set list, first loaded from SharedPreferences and later replaced by the
 * server's response. When that response arrives, the preview images of its active sets are
 * prefetched into Glide's disk cache and the new list is saved back to SharedPreferences.
 */
package com.ralletia.manager.singleton

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.StickerSetStatus
import com.ralletia.model.request.GetStickerSetsRequest
import com.ralletia.model.response.StickerSet

class StickerManager {
    private val mContex: Context
    @JvmField var stickerSets: List<StickerSet>

    init {
        val savedStickerSets = SharedPreferencesManager.instance.stickerSets
        // Falls back to an empty list when nothing has been saved yet.
        stickerSets = savedStickerSets ?: mutableListOf<StickerSet>()
        mContex = Contextor.instance.context
    }

    fun getStickerSets() = stickerSets

    val activeStickerSets: MutableList<StickerSet> @JvmName("activeStickerSets") get() = getActiveStickerSets()

    fun getActiveStickerSets(): MutableList<StickerSet> {
        // A set counts as active when its status is anything other than the CLOSE value. The
        // result is a new list, so a caller changing it leaves stickerSets untouched.
        return stickerSets.filter { it.status != StickerSetStatus.CLOSE.value }.toMutableList()
    }

    fun updateStickerSetsFromServer() {
        // Without a user profile the request is still sent, only with a null access token.
        var request: GetStickerSetsRequest? = null
        if (UserProfileManager.instance.userProfile != null) {
            request = GetStickerSetsRequest(UserProfileManager.instance.userProfile!!.accessToken)
        } else {
            request = GetStickerSetsRequest(null)
        }
        val call = HttpManager.instance.service.getStickerSets(request)
        call.enqueue(MyCallBack<List<StickerSet>>({ data ->
            stickerSets = data
            for (stickerSet in getActiveStickerSets()) {
                // submit() only downloads and caches each preview, with no view target, so later
                // displays can be read from the disk cache.
                Glide.with(mContex).load(stickerSet.previewUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).submit()
            }
            // Saved only after the in-memory list is replaced, so the next construction starts
            // from this server list.
            SharedPreferencesManager.instance.stickerSets = data
        }))
    }

    companion object {
        @JvmField var instance: StickerManager = StickerManager()
        fun getInstance() = instance
    }
}
