/*
 * Shows a bottom text-input sheet for writing a comment or a reply, and opens the soft keyboard
 * once the input is ready. show() takes the id of the comment being answered, or -1 for a new
 * comment, plus a name used as an "@name:" hint. Pressing send with some text calls the matching
 * InputDialogCallback overload and dismisses the dialog. Pressing send with no text only shows a
 * toast.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.R;
import com.p.component_base.utils.ToastUtils;

public class CommentDynamicDialog {

    private static CommentDynamicDialog instance;
    private NiceDialog mNiceDialog;
    private Context mContext;
    InputMethodManager methodManager;
    private EditText mEd;
    private int mCommentId;
    private InputDialogCallback mInputDialogCallback;

    public static CommentDynamicDialog with(Context context) {
        instance = new CommentDynamicDialog(context);
        return instance;
    }

    private CommentDynamicDialog(Context context) {
        methodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mContext = context;
    }

    /**
     * A commentId of -1 means a top-level comment. Any other value is passed back with the text as
     * the reply target. An empty name leaves the layout's own hint in place.
     */
    public void show(final int commentId, final String name, FragmentManager manager) {
        if (mNiceDialog == null) {
            mNiceDialog = new NiceDialog();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_input_danmu)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        mEd = holder.getView(R.id.dialog_danmu_input);
                        if (!TextUtils.isEmpty(name)) {
                            mEd.setHint("@" + name + ":");
                        }
                        // Posting moves focus and the showSoftInput call to a later pass of the
                        // view's message queue, after the input has been attached inside the
                        // dialog.
                        mEd.post(() -> {
                            mEd.setFocusable(true);
                            mEd.setFocusableInTouchMode(true);
                            mEd.requestFocus();
                            InputMethodManager methodManager = (InputMethodManager) mEd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            methodManager.showSoftInput(mEd, InputMethodManager.SHOW_IMPLICIT);
                        });
                        holder.setOnClickListener(R.id.dialog_danmu_send, v -> {
                            String str = mEd.getText().toString();
                            if (TextUtils.isEmpty(str)) ToastUtils.showToastShort("内容为空");
                            else {
                                // setInputDialogCallback must have been called before send is
                                // pressed, because the callback is used here without a null check.
                                if (commentId != -1) {
                                    mInputDialogCallback.onTextSend(commentId, str);
                                } else {
                                    mInputDialogCallback.onTextSend(str);
                                }
                                // The dialog is dismissed only after a non-empty send, so an empty
                                // send leaves the text field open for editing.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM).setHeight(50)
                .show(manager);
    }

    /**
     * Returns the static instance, which is this object unless a later with() call has replaced
     * it.
     */
    public CommentDynamicDialog setInputDialogCallback(InputDialogCallback inputDialogCallback) {
        this.mInputDialogCallback = inputDialogCallback;
        return instance;
    }

    public interface InputDialogCallback {
        void onTextSend(String content);

        void onTextSend(int commentId, String reCommentStr);
    }
}
