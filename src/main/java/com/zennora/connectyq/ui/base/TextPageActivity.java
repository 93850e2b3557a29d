/*
 * Gives subclasses a one-screen text page. They pass a title and a body string resource through
 * the constructor, and onCreate shows both in activity_text.
 */
package com.zennora.connectyq.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zennora.connectyq.R;

/**
 * A page with a title and its text, both string resources.
 */
public abstract class TextPageActivity extends AppCompatActivity {
    private final int titleId;
    private final int textId;

    /**
     * The platform creates subclasses through their no-argument constructors, which pass fixed ids
     * here.
     */
    protected TextPageActivity(int titleId, int textId) {
        this.titleId = titleId;
        this.textId = textId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setTitle(titleId);
        ((TextView) findViewById(R.id.tv_text)).setText(textId);
    }
}
