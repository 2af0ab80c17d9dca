/*
 * Base for activities that sets up shared static helpers before each subclass builds its screen.
 * onCreate replaces myTools, controller, generalManager and analyticsManager, inflates the layout
 * id returned by myView(), and only then calls activityCreated(), so a subclass can use both those
 * statics and its views inside that hook.
 */
package com.cyvabex.th.Base;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "Test";
    public static ProgressBar parentProgress;
    /**
     * Static, so every activity, and other classes such as fragments, read the instance set by the
     * most recently created activity.
     */
    public static MyTools myTools;
    public static Controller controller;
    public static GeneralManager generalManager;
    public static AnalyticsManager analyticsManager;

    public abstract int myView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myTools = new MyTools();
        controller = Controller.getInstance();
        generalManager = GeneralManager.getInstance();
        analyticsManager = new AnalyticsManager(this);

        setContentView(myView());

        activityCreated();
    }

    public abstract void activityCreated();

    public void printMessage(String message){
        // print adds no line break, so consecutive messages run together on standard output.
        System.out.print(message);
    }

    public void showToast(String message){
        StyleableToast.makeText(this, message, R.style.mytoast_success).show();
    }

    public void showToastError(String message){
        StyleableToast.makeText(this, message, R.style.mytoast_error).show();
    }
}
