/*
 * Takes a url through setPhoto and loads it into the image view, showing a spinner until Glide
 * reports the image ready or the load failed. Both setPhoto and onViewCreated call loadPhoto,
 * which does nothing without a binding, so whichever of the two runs last performs the load. The
 * close button only asks a hosting ChatRoomActivity to close the photo; under any other host the
 * tap does nothing.
 */
package com.ralletia.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.databinding.FragmentPhotoChatBinding

/**
 * Full-screen zoomable view of a chat picture. ChatRoomActivity calls setPhoto right after
 * adding it, before the view exists, so the url is kept and loaded once the view is there.
 */
class ChatPhotoFragment : Fragment() {

    private var _binding: FragmentPhotoChatBinding? = null
    private val binding get() = _binding

    private var imgUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhotoChatBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnClose?.setOnClickListener {
            (activity as? ChatRoomActivity)?.onClosePhotoClick()
        }
        loadPhoto()
    }

    fun setPhoto(imgUrl: String) {
        this.imgUrl = imgUrl
        loadPhoto()
    }

    private fun loadPhoto() {
        // The Glide callbacks capture this local copy, so they keep writing to the binding that
        // started the load.
        val binding = binding ?: return
        binding.progressBar.visibility = View.VISIBLE
        // The previous picture is cleared first, so the old image never shows under the spinner
        // while a new url loads.
        binding.ivPhoto.setImageDrawable(null)
        // Glide.with(this) ties the request to this fragment's lifecycle, so the request is paused
        // and cleared along with the fragment.
        Glide.with(this)
            .load(imgUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivPhoto.setImageDrawable(resource)
                    binding.progressBar.visibility = View.GONE
                }

                // On failure only the spinner is hidden. The image stays empty and no message is
                // shown.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.progressBar.visibility = View.GONE
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance() = ChatPhotoFragment()
    }
}
