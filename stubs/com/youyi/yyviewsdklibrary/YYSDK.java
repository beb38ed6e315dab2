// Stand-in: the view library's dialogs.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public void showSure(Activity activity, String title, String message, String cancel, String sure, boolean cancelable,
                         boolean outside, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setNegativeButton(cancel, (dialog, which) -> cancelListener.onCancel())
                .setPositiveButton(sure, (dialog, which) -> confirmListener.onConfirm()).show();
    }

    public void showEdit(Activity activity, String title, String hint, String text, OnInputConfirmListener listener) {
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        edit.setText(text);
        new AlertDialog.Builder(activity).setTitle(title).setView(edit).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm(edit.getText().toString())).show();
    }
}
