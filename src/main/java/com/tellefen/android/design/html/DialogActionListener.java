/*
 * Handles a dialog button press in one of two ways, selected by id. Id 0 hands the current
 * question to the JS interface's clear callback and dismisses the dialog; any other id finishes
 * the MainActivity target. The pressed button index is not used.
 */
package com.tellefen.android.design.html;

import android.content.DialogInterface;

import com.tellefen.app.common.MainActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int id;
    public final Object target;

    public DialogActionListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                QuestionJSInterface questionJSInterface = (QuestionJSInterface) target;
                questionJSInterface.clearCallback.invoke(questionJSInterface.getQuestion());
                dialogInterface.dismiss();
                return;
            default:
                ((MainActivity) target).finish();
                return;
        }
    }
}
