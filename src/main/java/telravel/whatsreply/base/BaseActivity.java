/*
 * Base for the app's screens. onCreate sets the layout a subclass supplies, binds views with
 * ButterKnife, hooks up field validation, opens the database helper and its three DAOs, and starts
 * loading an interstitial ad, all before calling onViewReady. A CountDownTimer tries to show that
 * ad every 15 seconds while the screen is in front, and the ad listener loads a new ad each time
 * one is closed. Subclasses call checkValidation: success reaches onValidationSuccess, and
 * failures are shown on the fields involved.
 */
package telravel.whatsreply.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import telravel.whatsreply.DataBase.DatabaseHelper;
import telravel.whatsreply.DataBase.Exclude;
import telravel.whatsreply.DataBase.Message;
import telravel.whatsreply.DataBase.User;
import telravel.whatsreply.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements Validator.ValidationListener {
    /**
     * A new helper is created for each activity in onCreate and closed in onDestroy, and the DAOs
     * below come from it.
     */
    DatabaseHelper databaseHelper = null;

    CountDownTimer countDownTimer = null;

    private InterstitialAd interstitial;

    private ProgressDialog mProgressDialog;

    private Validator validator;

    private Unbinder unbinder;

    private RuntimeExceptionDao<User, Integer> userDao = null;
    private RuntimeExceptionDao<Message, Integer> messagDao = null;
    private RuntimeExceptionDao<Exclude, Integer> excludeDao = null;
    public RuntimeExceptionDao<User, Integer> getUserDao() {return userDao;}
    public RuntimeExceptionDao<Message, Integer> getMessagDao() {return messagDao;}
    public RuntimeExceptionDao<Exclude, Integer> getExcludeDao() {return excludeDao;}

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    protected abstract int getContentView();

    /**
     * Called only after checkValidation finds that every annotated rule passes.
     */
    protected abstract void onValidationSuccess();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // in it.
        setContentView(getContentView());

        unbinder = ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);

        databaseHelper = new DatabaseHelper(this);
        userDao = databaseHelper.getRuntimeExceptionDao(User.class);
        messagDao = databaseHelper.getRuntimeExceptionDao(Message.class);
        excludeDao = databaseHelper.getRuntimeExceptionDao(Exclude.class);
        createInterstitial();
        // The timer runs 15000 ms with 1000 ms ticks. onFinish restarts the same timer, so an ad
        // is attempted every 15 s while the screen is in front; onPause cancels it and onResume
        // starts it again.
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                displayInterstitial();
                countDownTimer.start();
            }
        };
        countDownTimer.start();
        // Subclasses get this call last, once views, validator, DAOs, ad and timer are ready.
        onViewReady(savedInstanceState, getIntent());
    }

    @CallSuper
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        // Closing the helper releases the database that the DAOs read from.
        databaseHelper.close();
        super.onDestroy();
    }

    protected final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValidationSucceeded() {
        onValidationSuccess();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText errors appear inline on the field; an error on any other view falls back to a
        // short toast, one per error.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                showToast(message);
            }
        }
    }

    private void createInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The first ad starts loading at creation so it can be ready by the end of the first 15 s
        // period.
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitial.loadAd(adRequest);
            }
        });
    }

    public void displayInterstitial() {
        // Does nothing when no ad has loaded yet, so that cycle is skipped and the next try comes
        // 15 s later.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /***
     * Runs the validator on the annotated views
     */
    public void checkValidation() {
        validator.validate();
    }

    // Shows the interstitial every 15 seconds
    private void startTimer() {
        // Each call puts a new timer in the field, so cancelTimer must run first or the old timer
        // keeps going.
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                displayInterstitial();
                countDownTimer.start();
            }
        };
        countDownTimer.start();
    }

    private void cancelTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer here keeps ads from showing while the screen is not in front.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling first stops the timer created in onCreate or by an earlier resume, so only
        // one timer runs afterwards.
        cancelTimer();
        startTimer();
    }
}
