/*
 * Activity subclass whose only constructor accepts a Context and does nothing with it.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class ContextHolder extends AppCompatActivity {
    public ContextHolder(Context base) {}
}
