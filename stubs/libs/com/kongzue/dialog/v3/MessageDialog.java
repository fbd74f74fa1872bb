package com.kongzue.dialog.v3;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

/**
 * Replacement for Kongzue DialogV3's MessageDialog (library not served): an AlertDialog with
 * title, message and an OK button.
 */
public class MessageDialog {
    public static MessageDialog show(AppCompatActivity context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .setCancelable(DialogSettings.cancelable)
                .show();
        return new MessageDialog();
    }
}
