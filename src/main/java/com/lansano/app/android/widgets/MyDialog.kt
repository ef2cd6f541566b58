/*
 * Builds a confirm-style dialog. Builder collects a message, button texts, colors and listeners
 * through chained setters, and create() inflates R.layout.view_dialog into a new MyDialog and
 * copies those values onto its views. The setters only store state and touch no views, so they
 * must all be called before create(). Each create() call builds a fresh dialog from the Builder's
 * current state. A negative text equal to GONE hides the cancel button and its divider instead of
 * showing the text.
 */
package com.lansano.app.android.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lansano.app.android.R

/**
 * 自定义对话框
 */
class MyDialog : Dialog {
    /**
     * This is the only constructor, so every dialog built here gets the view_dialog style.
     */
    constructor(context: Context) : super(context, R.style.view_dialog)

    /**
     * The context resolves the resource ids passed to the Int overloads and becomes the dialog's
     * context in create().
     */
    class Builder(//上下文
            private val context: Context) {
        //提示内容
        private var message: CharSequence? = null
        //确定按钮文字
        private var positiveButtonText: String? = null
        //取消按钮文字
        private var negativeButtonText: String? = null

        //确定按钮颜色
        private var positiveButtonTextColor: Int = 0

        //取消按钮颜色
        private var negativeButtonTextColor: Int = 0

        //确定按钮监听
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        //取消按钮监听
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        /**
         * 设置提示内容
         */
        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        /**
         * 设置提示内容
         */
        fun setMessage(message: Int): Builder {
            // getText keeps any styled spans of the resource, while the button overloads use
            // getString and get plain text.
            this.message = context.getText(message)
            return this
        }

        /**
         * 设置确定按钮
         */
        fun setPositiveButton(positiveButtonText: Int,
                              listener: DialogInterface.OnClickListener): Builder {
            this.positiveButtonText = context.getString(positiveButtonText)
            this.positiveButtonClickListener = listener
            return this
        }

        /**
         * 设置确定按钮
         */
        fun setPositiveButton(listener: DialogInterface.OnClickListener): Builder {
            // This keeps any button text set earlier; with none set, the button shows the layout's
            // own text.
            this.positiveButtonClickListener = listener
            return this
        }

        /**
         * 设置确定按钮
         */
        fun setPositiveButton(positiveButtonText: String,
                              listener: DialogInterface.OnClickListener): Builder {
            // This passes color 0, which create() reads as no color override, and it also clears a
            // color set by an earlier call.
            return this.setPositiveButton(positiveButtonText, 0, listener)
        }

        fun setPositiveButton(positiveButtonText: String, textColor: Int,
                              listener: DialogInterface.OnClickListener): Builder {
            // The text, listener and color are set together, so a later call replaces all three.
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            this.positiveButtonTextColor = textColor
            return this
        }

        /**
         * 设置取消按钮
         */
        fun setNegativeButton(negativeButtonText: Int,
                              listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = context.getString(negativeButtonText)
            this.negativeButtonClickListener = listener
            return this
        }

        /**
         * 设置取消按钮
         */
        fun setNegativeButton(listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonClickListener = listener
            return this
        }

        /**
         * 设置取消按钮
         */
        fun setNegativeButton(negativeButtonText: String,
                              listener: DialogInterface.OnClickListener): Builder {
            // Like the positive variant, this resets the negative color to 0.
            return this.setNegativeButton(negativeButtonText, 0, listener)
        }

        fun setNegativeButton(negativeButtonText: String, textColor: Int,
                              listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            this.negativeButtonTextColor = textColor
            return this
        }

        /**
         * 创建对话框
         */
        fun create(): MyDialog {
            // 生成对话框
            val dialog = MyDialog(this.context)
            // The content view must be set before the findViewById calls below, or they find
            // nothing.
            dialog.setContentView(R.layout.view_dialog)
            dialog.setCanceledOnTouchOutside(false)
            //设置提示内容
            if (!TextUtils.isEmpty(this.message)) {
                val detailContentText = dialog.findViewById<TextView>(R.id.dialogTextContent)
                detailContentText.text = this.message
            }
            //设置确定按钮
            val positiveButton = dialog.findViewById<TextView>(R.id.dialogTextDetermine)
            if (!TextUtils.isEmpty(this.positiveButtonText)) {
                positiveButton.text = this.positiveButtonText
                // A color of 0 means no override. A fully transparent color, whose int value is 0,
                // therefore can't be applied this way.
                if (positiveButtonTextColor != 0) {
                    positiveButton.setTextColor(positiveButtonTextColor)
                }
            }
            // The click listener is always attached. Its lambda reads the Builder field at click
            // time, so setting a new positive listener on the Builder later also changes dialogs
            // that were already created. Clicking does not dismiss the dialog; the listener has to
            // do that.
            positiveButton.setOnClickListener { positiveButtonClickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
            //设置取消按钮
            val negativeButton = dialog.findViewById<TextView>(R.id.dialogTextCancel)
            if (!TextUtils.isEmpty(this.negativeButtonText)) {
                // The comparison is exact and case-sensitive, so "Gone" is shown as button text.
                if (TextUtils.equals(GONE, this.negativeButtonText)) {
                    negativeButton.visibility = View.GONE
                    val divider = dialog.findViewById<View>(R.id.common_dialog_divider)
                    divider.visibility = View.GONE
                } else {
                    negativeButton.text = this.negativeButtonText
                    if (negativeButtonTextColor != 0) {
                        negativeButton.setTextColor(negativeButtonTextColor)
                    }
                }
            }
            // The negative listener is read at click time in the same way, and the click does not
            // dismiss the dialog.
            negativeButton.setOnClickListener { negativeButtonClickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
            return dialog
        }

    }


    companion object {

        //取消按钮文字为此值时隐藏取消按钮及分隔线
        const val GONE = "gone"
    }
}
