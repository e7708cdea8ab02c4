/*
 * Shows one page of the subscription preview carousel. The page position from the arguments picks
 * an image, a title and a description from three parallel lists of five entries. The position must
 * be 0 to 4, or the list lookups throw IndexOutOfBoundsException. The third description is a
 * format string filled with maxCreateChatVip from the RegisterParamsManager singleton, which must
 * already hold non-null register params.
 */
package com.ralletia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralletia.R
import com.ralletia.databinding.FragmentSubscriptionPreviewBinding
import com.ralletia.manager.singleton.RegisterParamsManager

class SubscriptionPreviewFragment : Fragment() {
    companion object {
        private const val EXTRA_POSITION = "extra-position"

        /**
         * The three lists line up by index, so adding or removing a page means changing all three
         * in the same order.
         */
        private val imagePreviews = listOf(R.drawable.subscription_preview_1, R.drawable.subscription_preview_2,
            R.drawable.subscription_preview_3, R.drawable.subscription_preview_4, R.drawable.subscription_preview_5)
        private val titles = listOf(R.string.subscription_preview_title_1, R.string.subscription_preview_title_2,
            R.string.subscription_preview_title_3, R.string.subscription_preview_title_4, R.string.subscription_preview_title_5)
        private val descriptions = listOf(R.string.subscription_preview_description_1, R.string.subscription_preview_description_2,
            R.string.subscription_preview_description_3, R.string.subscription_preview_description_4, R.string.subscription_preview_description_5)

        /**
         * The position is stored in the arguments so that a fragment the system recreates gets it
         * back.
         */
        fun newInstance(position: Int) = SubscriptionPreviewFragment().apply {
            this.arguments = Bundle().apply {
                this.putInt(EXTRA_POSITION, position)
            }
        }
    }

    var position: Int = 0
    private var _binding: FragmentSubscriptionPreviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0, the first page, when there are no arguments. getInt also returns 0 when
        // the key is missing.
        position = arguments?.getInt(EXTRA_POSITION) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubscriptionPreviewBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.run {
            imageView.setImageResource(imagePreviews[position])
            titleTextView.text = getString(titles[position])

            // Compares the resource id, not the index, so the formatted case stays right if the
            // lists are reordered. For example, position 2 picks description_3, and with
            // maxCreateChatVip 10 the text is formatted with 10.
            if (descriptions[position] == R.string.subscription_preview_description_3) {
                // Both !! operators throw if the register params, or their maxCreateChatVip, are
                // not loaded yet.
                val registerParams = RegisterParamsManager.getInstance().registerParams!!
                val maxCreateChatVip = registerParams.maxCreateChatVip!!
                descriptionTextView.text =
                    getString(descriptions[position], maxCreateChatVip)
            } else {
                descriptionTextView.text =
                    getString(descriptions[position])
            }
        }
    }

}
