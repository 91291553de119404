/*
 * The stored parental password is changed only when the new PIN and its confirmation match and the
 * old PIN equals the stored value. A toast reports success or which check failed.
 */
package app.ui;

import android.view.View;

import com.obmemex.mavenxc.ParentalControlActivity;

public class PasswordChangeListener implements View.OnClickListener {
    public final ParentalControlActivity activity;

    public PasswordChangeListener(ParentalControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.confirmPinInput.getText().toString().equals(activity.newPinInput.getText().toString())) {
            // When nothing is stored, the default "" lets an empty old-password field pass this
            // check.
            if (activity.parentalPrefs.getString("password", "").equals(activity.pinInput.getText().toString())) {
                ToastHelper.showToast(activity.getApplicationContext(), "password has been changed successfully");
                // commit writes synchronously, and the success toast was already queued before
                // this write.
                activity.parentalPrefs.edit().putString("password", activity.newPinInput.getText().toString()).commit();
            } else {
                ToastHelper.showToast(activity.getApplicationContext(), "old password isn't correct !");
            }
        } else {
            ToastHelper.showToast(activity.getApplicationContext(), "two password aren't match !");
        }
    }
}
