/*
 * Shows a full-screen dialog where the user picks one of six reasons and then sends a block
 * request for the member whose id is stored in the arguments. Layout choice and view lookup happen
 * in onCreateView and init, and then onViewCreated builds two parallel index lists and attaches
 * listeners. Each tap on a reason box sets reason, toggles the selection in selectReason and
 * re-evaluates the block button. The block button sends the request with the stored access token.
 * When it succeeds, it clears the local chat data if a room id was given, then shows an alert
 * whose OK sets the activity result and finishes the host activity.
 */
package com.ralletia.fragment.dialog

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralletia.R
import com.ralletia.database.DatabaseHandler
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.BlockMemberRequest

/**
 * Create it through newInstance, because the block handler reads "blockId" and "chatRoomId" with
 * requireArguments, which throws when no arguments were set.
 */
class BlockMemberDialog : DialogFragment() {
    //views
    private var boxReason1: FrameLayout? = null
    private var boxReason2: FrameLayout? = null
    private var boxReason3: FrameLayout? = null
    private var boxReason4: FrameLayout? = null
    private var boxReason5: FrameLayout? = null
    private var boxReason6: FrameLayout? = null
    private var cbBlockReason1: ImageButton? = null
    private var cbBlockReason2: ImageButton? = null
    private var cbBlockReason3: ImageButton? = null
    private var cbBlockReason4: ImageButton? = null
    private var cbBlockReason5: ImageButton? = null
    private var cbBlockReason6: ImageButton? = null
    private var tvBlockReason1: TextView? = null
    private var tvBlockReason2: TextView? = null
    private var tvBlockReason3: TextView? = null
    private var tvBlockReason4: TextView? = null
    private var tvBlockReason5: TextView? = null
    private var tvBlockReason6: TextView? = null
    private var btnBlock: AppCompatButton? = null
    private var btnCancel: ImageView? = null
    private var forCancel: ConstraintLayout? = null
    private var loadingProgress: RelativeLayout? = null

    //values
    private var reason = ""

    //array
    private lateinit var cbReasons: List<ImageButton?>
    private lateinit var tvReasons: List<TextView?>

    /**
     * The commit uses commitAllowingStateLoss, so showing the dialog after the host has saved its
     * state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    /**
     * The !! on dialog and window makes a missing dialog throw here instead of silently skipping
     * the slide-up animation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        window!!.attributes.windowAnimations =
            R.style.DialogAnimSlideUp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is chosen from the raw display size in pixels, and both width above 480 and
        // height above 800 are needed for the regular layout. For example, 720x1280 gets the
        // regular layout, while 480x854 gets the small-screen one because 480 is not above 480.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels

        return if (widthPixels > 480 && heightPixels > 800)
            inflater.inflate(R.layout.dialog_block_member, container)
        else inflater.inflate(R.layout.dialog_block_member_for_small_screen, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)

        // The window is stretched to fill the screen over a transparent background, so the layout
        // draws its own backdrop; onStart applies the same size again.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.window!!.setBackgroundDrawableResource(R.color.mtrl_btn_transparent_bg_color)

        // The order here must follow the box numbering, because each box listener passes its
        // zero-based index to selectReason.
        cbReasons = mutableListOf(
            cbBlockReason1,
            cbBlockReason2,
            cbBlockReason3,
            cbBlockReason4,
            cbBlockReason5,
            cbBlockReason6
        )
        tvReasons = mutableListOf(
            tvBlockReason1,
            tvBlockReason2,
            tvBlockReason3,
            tvBlockReason4,
            tvBlockReason5,
            tvBlockReason6
        )

        // The button starts disabled, and only checkReasonIsSelected enables it, once reason is
        // non-empty.
        btnBlock?.isEnabled = false
        // Both the backdrop and the close icon dismiss the dialog only while it is cancelable, and
        // the block handler turns that off for the length of the request.
        forCancel?.setOnClickListener {
            if (isCancelable) dismiss()
        }
        btnCancel?.setOnClickListener {
            if (isCancelable) dismiss()
        }
        // Each box sets reason before calling selectReason, because selectReason clears reason
        // when the same box is tapped again. For example, tapping box 1 twice leaves reason empty
        // and the button disabled.
        boxReason1?.setOnClickListener {
            reason = getString(R.string.block_reason_1)
            selectReason(0)
            checkReasonIsSelected()
        }
        boxReason2?.setOnClickListener {
            reason = getString(R.string.block_reason_2)
            selectReason(1)
            checkReasonIsSelected()
        }
        boxReason3?.setOnClickListener {
            reason = getString(R.string.block_reason_3)
            selectReason(2)
            checkReasonIsSelected()
        }
        boxReason4?.setOnClickListener {
            reason = getString(R.string.block_reason_4)
            selectReason(3)
            checkReasonIsSelected()
        }
        boxReason5?.setOnClickListener {
            reason = getString(R.string.block_reason_5)
            selectReason(4)
            checkReasonIsSelected()
        }
        boxReason6?.setOnClickListener {
            reason = getString(R.string.block_reason_6)
            selectReason(5)
            checkReasonIsSelected()
        }
        btnBlock?.setOnClickListener {
            // The progress overlay is shown and dismissal is locked until either callback lambda
            // runs.
            loadingProgress?.visibility = View.VISIBLE
            isCancelable = false
            val userProfile = UserProfileManager.getInstance().getUserProfile()
            // Throws if no user profile is loaded.
            val accessToken = userProfile!!.accessToken
            val memberId = requireArguments().getInt("blockId")
            val blockMemberRequest = BlockMemberRequest(accessToken, memberId, reason)
            // The first lambda is the success path, since it raises the success alert. The second
            // lambda only undoes the loading state, so a failed block shows no message and leaves
            // the dialog open.
            HttpManager.getInstance().service.blockMember(blockMemberRequest).enqueue(
                MyCallBack({
                    //ลบข้อมูลแชทห้องนี้, ลบช่วงเลขไอดี msg ของห้องนี้ แสดงว่า block สำเร็จ
                    if (requireArguments().getInt("chatRoomId") != 0) {
                        DatabaseHandler.getInstance()
                            .removeChatRoomAndMessages(requireArguments().getInt("chatRoomId"))
                        SharedPreferencesManager.getInstance()
                            .removeMessageRanges(requireArguments().getInt("chatRoomId"))
                    }
                    loadingProgress?.visibility = View.GONE
                    isCancelable = true
                    showAlertDialog(
                        getString(R.string.block_member_block_success),
                        getString(R.string.block_member_alert_dialog_des),
                        getString(R.string.label_close)
                    ) {
                        // Sets REQ_BLOCK as the activity's result code and closes the host
                        // activity, so the screen that started it can react to the block.
                        requireActivity().setResult(REQ_BLOCK)
                        requireActivity().finish()
                        dialog?.dismiss()
                    }
                },
                    {
                        loadingProgress?.visibility = View.GONE
                        isCancelable = true
                    })
            )
        }
    }

    private fun checkReasonIsSelected() {
        // The block button is enabled exactly when reason is non-empty.
        btnBlock?.isEnabled = reason != ""
    }

    /**
     * Treats the reasons as a single-choice group with toggling: the tapped index flips its state
     * and every other index is cleared. A pair is skipped if either view is null, and the tapped
     * pair counts as selected only when both views are selected. For example, with reason 2
     * chosen, tapping box 4 (index 3) clears index 1 and selects index 3.
     */
    private fun selectReason(reasonNo: Int) {
        for (i in cbReasons.indices) {
            if (cbReasons[i] != null && tvReasons[i] != null) {
                if (i == reasonNo) {
                    //กดอันที่เป็นเงื่อนไข ถ้าเลือกอยู่แล้ว จะให้ยกเลิกทันที
                    if (cbReasons[i]!!.isSelected && tvReasons[i]!!.isSelected) {
                        cbReasons[i]?.isSelected = false
                        tvReasons[i]?.isSelected = false
                        reason = ""
                    } else { //ยังไม่เคยเลือก ให้เลือกทันที
                        cbReasons[i]?.isSelected = true
                        tvReasons[i]?.isSelected = true
                    }
                } else { //เป็นข้ออื่น
                    cbReasons[i]?.isSelected = false
                    tvReasons[i]?.isSelected = false
                }
            }
        }
    }

    private fun showAlertDialog(
        title: String,
        des: String,
        btnText: String? = null,
        onConfirmPress: (() -> Unit)? = null
    ) {
        // The alert always has its OK button enabled and is attached to the activity's fragment
        // manager; onConfirmPress, when given, runs when OK is pressed.
        val alertDialog =
            AlertDialogFragment.Builder().setTitle(title).setDetail(des).setEnableOkButton(true)
                .build()
        if (onConfirmPress != null) alertDialog.setOnOkClicked(onConfirmPress)
        alertDialog.show(requireActivity().supportFragmentManager, "AlertDialog")
    }

    override fun onStart() {
        super.onStart()
        // Sets the full-screen size again each time the dialog starts, matching the size set in
        // onViewCreated.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Looks up every view by id, and must run before onViewCreated builds the lists. An id missing
     * from whichever layout was inflated leaves its field null, and the ?. calls then skip that
     * view.
     */
    fun init(view: View) {
        boxReason1 = view.findViewById(R.id.boxReason1)
        boxReason2 = view.findViewById(R.id.boxReason2)
        boxReason3 = view.findViewById(R.id.boxReason3)
        boxReason4 = view.findViewById(R.id.boxReason4)
        boxReason5 = view.findViewById(R.id.boxReason5)
        boxReason6 = view.findViewById(R.id.boxReason6)
        cbBlockReason1 = view.findViewById(R.id.cbBlockReason1)
        cbBlockReason2 = view.findViewById(R.id.cbBlockReason2)
        cbBlockReason3 = view.findViewById(R.id.cbBlockReason3)
        cbBlockReason4 = view.findViewById(R.id.cbBlockReason4)
        cbBlockReason5 = view.findViewById(R.id.cbBlockReason5)
        cbBlockReason6 = view.findViewById(R.id.cbBlockReason6)
        tvBlockReason1 = view.findViewById(R.id.tvBlockReason1)
        tvBlockReason2 = view.findViewById(R.id.tvBlockReason2)
        tvBlockReason3 = view.findViewById(R.id.tvBlockReason3)
        tvBlockReason4 = view.findViewById(R.id.tvBlockReason4)
        tvBlockReason5 = view.findViewById(R.id.tvBlockReason5)
        tvBlockReason6 = view.findViewById(R.id.tvBlockReason6)
        btnBlock = view.findViewById(R.id.btnBlock)
        btnCancel = view.findViewById(R.id.btnCancel)
        forCancel = view.findViewById(R.id.forCancel)
        loadingProgress = view.findViewById(R.id.loadingProgress)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }


    companion object {
        /**
         * Result code placed on the host activity after a successful block.
         */
        const val REQ_BLOCK = 66

        /**
         * @param memberId id ของคู่สนทนาที่จะบล็อก
         */
        fun newInstance(memberId: Int, chatRoomId: Int): BlockMemberDialog {
            // Stores memberId under "blockId" and chatRoomId under "chatRoomId", the keys the
            // block handler reads; passing 0 as chatRoomId skips the local chat cleanup.
            val blockMemberDialog = BlockMemberDialog()
            val bundle = Bundle().apply {
                putInt("blockId", memberId)
                putInt("chatRoomId", chatRoomId)
            }
            blockMemberDialog.arguments = bundle
            return blockMemberDialog
        }
    }
}
