/*
 * Bottom-anchored, full-width dialog fragment for typing a comment. It focuses the text box and
 * keeps the soft keyboard visible. On send it trims the text and hands it to the registered
 * listener, or shows a toast when the text is empty. The dialog does not dismiss itself after
 * sending, and the listener is dropped in onDestroy.
 */
package com.nc.player.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.common.UserDialogFragment;
import com.nc.player.R;

/***
 * 编写评论
 */
public class EditCommentDialog extends UserDialogFragment {
    private OnSendCommentClickListener mListener;

    public void setOnSendCommentClickListener(OnSendCommentClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dlg_edit_comment, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText editComment = view.findViewById(R.id.edit_comment);
        editComment.requestFocus();
        // Focus is requested first so the always-visible soft input mode opens the keyboard on
        // this box when the dialog appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        View sendComment = view.findViewById(R.id.send_comment);
        sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: input of three spaces trims to an empty string, so the toast is shown
                // and the listener is not called.
                String comment = editComment.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    // With no listener set, a non-empty comment is simply discarded.
                    if (mListener != null) {
                        mListener.onSendCommentClick(comment);
                    }
                } else {
                    ToastUtils.showShort("要评论的内容不能为空哦");
                }
            }
        });
    }

    @Override
    protected void setDialogLayoutParams() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width with wrapped height, combined with bottom gravity, keeps the box along the
        // screen's lower edge.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDestroy() {
        // Releases the listener so the destroyed fragment keeps no reference to the caller.
        mListener = null;
        super.onDestroy();
    }

    public interface OnSendCommentClickListener {
        /***
         * 发送评论内容
         *
         * @param comment
         */
        void onSendCommentClick(String comment);
    }
}
