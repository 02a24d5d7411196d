/*
 * Shows a titled text screen. Android creates the activity through the no-argument constructor,
 * which picks the privacy strings. Subclasses pass their own string resources through the
 * protected constructor. onCreate puts both strings into activity_protocol.
 */
package com.protol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.braverex.jieya.R;

/** The privacy policy: its title and scrollable text. */
public class PrivacyPolicyActivity extends Activity {
    private final int titleId;
    private final int textId;

    public PrivacyPolicyActivity() {
        this(R.string.privacy_title, R.string.privacy_text);
    }

    protected PrivacyPolicyActivity(int titleId, int textId) {
        this.titleId = titleId;
        this.textId = textId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ((TextView) findViewById(R.id.protocol_title)).setText(titleId);
        ((TextView) findViewById(R.id.protocol_text)).setText(textId);
    }
}
