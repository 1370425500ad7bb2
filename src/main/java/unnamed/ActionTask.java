/*
 * Runs one of two jobs, chosen by which constructor was used. Mode 0 checks a text field in an
 * account dialog and hands valid input to BackgroundExecutor. Mode 1 downloads a URL into a
 * temporary file and then moves it onto a target file. The six fields are untyped slots whose
 * meaning depends on mode, so run() casts them back to the types the matching constructor took.
 * Mode 0 reads callback.kind to pick the check and the request, and mode 1 reports progress,
 * success or failure by posting tasks to the activity's mainHandler.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.animora.anm.R;
import com.google.android.material.textfield.TextInputLayout;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.UpdateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ActionTask implements Runnable {
    public final int mode;
    public final KeyEvent.Callback target;
    public final Object source;
    public final Serializable payload;
    public final Object extra;
    public final Object text;

    /**
     * Mode 0 slots: target is the first input box, source is the dialog view holding a second box,
     * payload is a one-element holder for the dialog, extra selects the check, and text is the
     * field that is read. text2 is not stored.
     */
    public ActionTask(TextInputLayout target, View source, AlertDialog[] payload, AccountCallback extra, EditText text, EditText text2) {
        this.mode = 0;
        this.target = target;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
        this.text = text;
    }

    /**
     * Mode 1 slots: source is the download directory, payload is the URL, extra is the temporary
     * file and text is the final file.
     */
    public ActionTask(UpdateActivity target, File source, String payload, File extra, File text) {
        this.mode = 1;
        this.target = target;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Both boxes' errors are cleared first so a message from the previous attempt does not
            // stay; nothing else happens until the dialog holder has been filled.
            case 0: {
                ((TextInputLayout) this.target).setError(null);
                ((TextInputLayout) ((View) this.source).findViewById(R.id.dialog_field2_box)).setError(null);
                AlertDialog[] dialogRef = (AlertDialog[]) this.payload;
                AlertDialog dialog = dialogRef[0];
                if (dialog != null) {
                    AccountCallback callback = (AccountCallback) this.extra;
                    EditText editText = (EditText) this.text;
                    boolean dismiss;
                    // Only kinds other than 0 and 1 can dismiss the dialog here. Kinds 0 and 1
                    // leave it open and pass it to AccountFieldCallback, so a failure can still be
                    // shown on the field.
                    switch (callback.kind) {
                        case 0: {
                            AccountActivity activity = callback.activity;
                            String input = editText.getText().toString();
                            // Blank or whitespace-only input is rejected locally, but the text
                            // sent on is not trimmed.
                            if (input.trim().isEmpty()) {
                                AccountActivity.showFieldError(editText, activity.hasPassword ? "Informe sua senha." : "Digite EXCLUIR.");
                            } else {
                                BackgroundExecutor.execute(new ActionDispatcher(activity, 1, input), new AccountFieldCallback(activity, dialog, editText, 2));
                            }
                            dismiss = false;
                            break;
                        }
                        case 1: {
                            AccountActivity activity = callback.activity;
                            String code = editText.getText().toString().replaceAll("", "");
                            // Exactly six characters are needed: "AB12CD" is sent, while "AB12C"
                            // shows the error.
                            if (code.length() != 6) {
                                AccountActivity.showFieldError(editText, "O c\u00f3digo tem 6 letras/n\u00fameros.");
                            } else {
                                BackgroundExecutor.execute(new AccountRequestTask(code, 0), new AccountFieldCallback(activity, dialog, editText, 1));
                            }
                            dismiss = false;
                            break;
                        }
                        default: {
                            AccountActivity activity = callback.activity;
                            String value = editText.getText().toString().trim();
                            // The value is trimmed before the check, so " a " counts as one letter
                            // and is rejected.
                            if (value.length() < 2) {
                                AccountActivity.showFieldError(editText, "Pelo menos 2 letras.");
                                dismiss = false;
                            } else {
                                BackgroundExecutor.execute(new AccountRequestTask(value, 1), new MultiCallback(activity, 1, value));
                                dismiss = true;
                            }
                            break;
                        }
                    }
                    if (dismiss) {
                        dialogRef[0].dismiss();
                    }
                }
                return;
            }
            default: {
                HttpURLConnection connection = null;
                UpdateActivity activity = (UpdateActivity) this.target;
                File directory = (File) this.source;
                String url = (String) this.payload;
                File tempFile = (File) this.extra;
                File targetFile = (File) this.text;
                Handler handler = activity.mainHandler;
                try {
                    // mkdirs is tried only when the directory is missing; failing to create it
                    // goes down the same failure path as a network error.
                    if (!directory.exists() && !directory.mkdirs()) {
                        throw new IOException("");
                    }
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Both timeouts are 30 seconds, one for connecting and one for each read.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    if (connection.getResponseCode() != 200) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    // getContentLengthLong gives -1 when the server sends no length; then no
                    // progress is posted and the completeness check below is skipped.
                    long contentLength = connection.getContentLengthLong();
                    long downloaded = 0;
                    try (InputStream inputStream = connection.getInputStream();
                         OutputStream outputStream = new FileOutputStream(tempFile)) {
                        byte[] buffer = new byte[65536];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                            downloaded += read;
                            if (contentLength > 0) {
                                // progress in tenths of a percent, size in megabytes
                                int progress = (int) ((downloaded * 1000) / contentLength);
                                long megabytes = (downloaded / 1024) / 1024;
                                handler.post(new DownloadProgressTask(activity, progress, megabytes));
                            }
                        }
                    }
                    // A stream that ends early when the length is known counts as a failure, so a
                    // cut-off temp file never replaces the target.
                    if (contentLength > 0 && downloaded != contentLength) {
                        throw new IOException("download incompleto");
                    }
                    // An existing target is removed first because renameTo may fail while the
                    // destination exists; either failure is reported with the same message.
                    if (targetFile.exists() && !targetFile.delete()) {
                        throw new IOException("sem permiss\u00e3o");
                    }
                    if (!tempFile.renameTo(targetFile)) {
                        throw new IOException("sem permiss\u00e3o");
                    }
                    handler.post(new DownloadedFileTask(activity, targetFile, 1));
                } catch (IOException e) {
                    // On any IOException the partial temp file is deleted and DownloadFailedTask
                    // is posted instead of DownloadedFileTask.
                    tempFile.delete();
                    handler.post(new DownloadFailedTask(activity, 1));
                } finally {
                    // The connection is released on every exit, after success or failure.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
        }
    }
}
