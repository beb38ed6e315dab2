// Stand-in for the view library's dialogs: the listener of an edit dialog.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
