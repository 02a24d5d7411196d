package com.protol;

import com.braverex.jieya.R;

/** The terms of use, shown like the privacy policy. */
public class TermsActivity extends PrivacyPolicyActivity {
    public TermsActivity() {
        super(R.string.terms_title, R.string.terms_text);
    }
}
