/*
 * Shows the about layout for five seconds, hiding the status bar on platform levels below 40. It
 * then opens Main_Screen_Display and finishes itself, so Back does not return to this screen.
 */
package com.dalbeto.kissingtest.games.kisstest;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.about);

        // The delayed Runnable runs on this thread's looper.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Intent menu=new Intent(getApplicationContext(),Main_Screen_Display.class);
                startActivity(menu );
                finish();
            }
        }, 5000);


    }
}
