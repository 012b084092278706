/*
 * Shows the main layout and, when its start button is clicked, starts Scanner_Actt through an
 * explicit intent. This screen does nothing else and never finishes itself.
 */
package com.dalbeto.kissingtest.games.kisstest;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Main screen: its start control opens Scanner_Actt.
 */
public class Main_Screen_Display extends Activity {

    Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            // The fullscreen flag is set before setContentView, so the window is configured before
            // its content is added. It is applied only when SDK_INT is below 40.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.main_screen_display);
        // This lookup must follow setContentView; before it, findViewById returns null and
        // setOnClickListener would throw.
        start=(Button)findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent scan=new Intent(getApplicationContext(),Scanner_Actt.class);
                startActivity(scan);
            }
        });
    }
}
