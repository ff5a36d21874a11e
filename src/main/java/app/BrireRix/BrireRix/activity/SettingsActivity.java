/*
 * Shows two switches loaded from SaveSharedPreference and writes each change straight back: the
 * biometric switch stores "True" or "False", and the theme switch stores "Dark" or "Light" and
 * applies the matching night mode at once. The listeners are attached after the first setChecked
 * calls, so loading the saved state neither writes a value nor runs the device support check.
 */
package app.BrireRix.BrireRix.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.biometric.BiometricManager;

import app.BrireRix.BrireRix.R;
import app.BrireRix.BrireRix.databinding.ActivitySettingsBinding;
import app.BrireRix.BrireRix.sharedpreference.SaveSharedPreference;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

/**
 * The biometric lock (asked for by the splash) and the light/dark theme, kept in
 * SaveSharedPreference.
 */
public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Created before any of the static SaveSharedPreference getters and setters below are
        // called, the same order the other screens use.
        new SaveSharedPreference(this);

        // Only a stored value equal to "True", ignoring case, checks the box; null or any other
        // value leaves it unchecked, and putting the literal first keeps a missing value from
        // throwing.
        binding.cbBiometric.setChecked("True".equalsIgnoreCase(SaveSharedPreference.getUseBiometric()));
        binding.cbThemeMode.setChecked(SaveSharedPreference.getThemeMode().equalsIgnoreCase("Dark"));

        binding.ivBackButton.setOnClickListener(view -> finish());

        binding.cbBiometric.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // As SetBiometric: the lock is only kept on when the device can show the prompt.
            if (isChecked && BiometricManager.from(this).canAuthenticate(BIOMETRIC_WEAK | DEVICE_CREDENTIAL)
                    != BiometricManager.BIOMETRIC_SUCCESS) {
                Toast.makeText(this, getString(R.string.message_no_support_biometrics), Toast.LENGTH_LONG).show();
                // Unchecking here fires this listener again with isChecked false, which skips the
                // check above and stores "False".
                buttonView.setChecked(false);
                return;
            }
            SaveSharedPreference.setUseBiometric(isChecked ? "True" : "False");
        });

        binding.cbThemeMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SaveSharedPreference.setThemeMode(isChecked ? "Dark" : "Light");
            // AppCompatDelegate applies this mode to the AppCompat activities, recreating ones
            // already shown, so the theme changes without a restart.
            AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });
    }
}
