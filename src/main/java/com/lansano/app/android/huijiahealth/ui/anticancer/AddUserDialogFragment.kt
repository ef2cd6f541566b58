/*
 * Shows a centered dialog for entering or editing a member's name, ID number and phone number,
 * then hands the values back to the host activity. Arguments from newInstance carry the list
 * position and an AddMember. afterCreated prefills the fields from that AddMember and wires the
 * save and close buttons. On save, all three fields must be non-empty before AddUserActivity.save
 * receives the position and values.
 */
package com.lansano.app.android.huijiahealth.ui.anticancer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.os.bundleOf
import com.lansano.app.android.toast
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.util.AppUtils
import com.lansano.app.android.huijiahealth.data.entity.AddMember
import com.lansano.app.android.huijiahealth.ui.CenterDialogFragment

class AddUserDialogFragment : CenterDialogFragment() {

    /**
     * List position from the arguments; it stays -1 when no position was supplied and is passed
     * unchanged to save.
     */
    private var position = -1
    private var isAdd = false

    override fun getLayoutId() = R.layout.fragment_add_user

    override fun afterCreated(savedInstanceState: Bundle?) {
        val editIdNumber = requireView().findViewById<EditText>(R.id.dialogAddUserEditIdNumber)
        AppUtils.setupEditTexts(editIdNumber)
        arguments?.let {
            isAdd = it.getBoolean("is_add", false)
            position = it.getInt("position", -1)
            // Only non-empty values are copied in, so fields with nothing to prefill keep their
            // layout hint, which later doubles as the validation message.
            it.getParcelable<AddMember>(ADD_MEMBER)?.let { addMember ->
                with(addMember) {
                    if (username.isNotEmpty()) {
                        requireView().findViewById<EditText>(R.id.dialogAddUserEditName).run {
                            setText(username)
                            // Moves the cursor to the end of the prefilled name so typing appends
                            // rather than inserts at the start.
                            setSelection(username.length)
                        }
                    }

                    if (idcardno.isNotEmpty()) {
                        requireView().findViewById<EditText>(R.id.dialogAddUserEditIdNumber).run {
                            setText(idcardno)
                        }
                    }

                    if (mobile.isNotEmpty()) {
                        requireView().findViewById<EditText>(R.id.dialogAddUserEditPhoneNumber).run {
                            setText(mobile)
                        }
                    }
                }
            }

        }

        requireView().findViewById<Button>(R.id.dialogAddUserButtonSave).setOnClickListener {
            val editName = requireView().findViewById<EditText>(R.id.dialogAddUserEditName)
            val name = getText(editName)
            val editIdNumber = requireView().findViewById<EditText>(R.id.dialogAddUserEditIdNumber)
            val idNumber = getText(editIdNumber)
            val editPhoneNumber =
                requireView().findViewById<EditText>(R.id.dialogAddUserEditPhoneNumber)
            val phoneNumber = getText(editPhoneNumber)
            // Checks run as name, then phone, then ID, so only the first empty field's hint is
            // toasted per tap even if several are blank.
            if (name.isEmpty()) {
                requireContext().toast(getHint(editName))
            } else if (phoneNumber.isEmpty()) {
                requireContext().toast(getHint(editPhoneNumber))
            } else if (idNumber.isEmpty()) {
                requireContext().toast(getHint(editIdNumber))
            } else if (activity is AddUserActivity) {
                (activity as AddUserActivity).save(position, name, idNumber, phoneNumber)
                dismiss()
            }
        }

        requireView().findViewById<ImageButton>(R.id.dialogAddUserImageClose).setOnClickListener {
            dismiss()
        }
    }

    // The support library's Fragment has no requireView(); the view exists from onViewCreated on.
    private fun requireView(): View = view ?: throw IllegalStateException("$this has no view")

    private fun getText(editText: EditText) = editText.text.toString()

    private fun getHint(editText: EditText) = editText.hint.toString()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        val TAG = AddUserDialogFragment::class.java.simpleName

        private const val ADD_MEMBER = "add_member"

        /**
         * Builds the dialog with its position and the member to prefill under the keys that
         * afterCreated reads.
         */
        fun newInstance(position: Int, addMember: AddMember) = AddUserDialogFragment()
            .apply {
                arguments = bundleOf("position" to position, ADD_MEMBER to addMember)
            }
    }
}
