/*
 * Shows a legal remark in a centered dialog. newInstance stores the Remark as a parcelable
 * argument, and afterCreated reads it back to fill the title and text views.
 */
package com.lansano.app.android.huijiahealth.ui.advisory

import android.os.Bundle
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R
import com.lansano.app.android.huijiahealth.data.entity.Remark
import com.lansano.app.android.huijiahealth.ui.CenterDialogFragment

/** 《法律声明》 of the consultation forms: the legal remark's title and text. */
class LegalDeclareFragment : CenterDialogFragment() {

    companion object {
        val TAG: String = LegalDeclareFragment::class.java.simpleName
        private const val REMARK = "remark"

        /**
         * The remark travels as a fragment argument rather than a field, so it comes back when the
         * system recreates the fragment.
         */
        fun newInstance(remark: Remark): LegalDeclareFragment = LegalDeclareFragment().apply {
            arguments = Bundle().apply { putParcelable(REMARK, remark) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_legal_declare

    override fun afterCreated(savedInstanceState: Bundle?) {
        // Without a remark argument, the views stay as the layout leaves them and the got-it
        // button gets no listener.
        val remark = arguments?.getParcelable<Remark>(REMARK) ?: return
        (findView(R.id.legalDeclareTextTitle) as TextView).text = remark.title
        (findView(R.id.legalDeclareTextContent) as TextView).text = remark.content
        findView(R.id.legalDeclareTextGotIt).setOnClickListener { dismiss() }
    }
}
