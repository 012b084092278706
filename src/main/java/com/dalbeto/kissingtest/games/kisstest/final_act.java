/*
 * On launch, shows three random percentages, one in each TextView, each drawn from its own Random
 * and its own range.
 */
package com.dalbeto.kissingtest.games.kisstest;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Random;

public class final_act  extends Activity {

    TextView nice,nice1,nice2;
    public  Random ran;
    public  Random ran1;
    public  Random ran2;
    int res,res1,res2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.final_act);
        nice=(TextView)findViewById(R.id.nice);
        nice1=(TextView)findViewById(R.id.nice1);
        nice2=(TextView)findViewById(R.id.nice2);

        ran1 = new Random();
        // nextInt(100-65) returns 0 to 34, so adding 65 gives 65 to 99; for example, a draw of 20
        // shows "85%". The bound is exclusive, so 100 never appears.
        res1 = ran1.nextInt(100-65)+65;
        nice1.setText(res1+"%");
        ran2 = new Random();
        // Same pattern: 60 to 99 here, and 70 to 99 for nice below.
        res2 = ran2.nextInt(100-60)+60;
        nice2.setText(res2+"%");
        ran = new Random();
        res = ran.nextInt(100-70)+70;
        nice.setText(res+"%");


    }
}
