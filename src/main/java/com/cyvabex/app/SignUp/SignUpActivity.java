/*
 * Final sign-up form, reached with the access code and e-mail from the previous step. initViews
 * fills the e-mail field, builds a read-only gender dropdown, caps field lengths and attaches
 * click listeners that SignUpClickListener tells apart by an integer index. Replies arrive in
 * success, failure and error. A valid registerNewUser reply is saved through SessionManager2 and
 * copied into appState. Messaging registration is then attempted with the user id, and
 * NewsletterActivity is started in a new task.
 */
package com.cyvabex.app.SignUp;

import android.os.BaseBundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.home.NewsletterActivity;
import com.cyvabex.th.Tools.InstantAutoComplete;
import com.cyvabex.gs.R;

import java.util.ArrayList;

import unnamed.AccountData;
import com.cyvabex.th.MyTools;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.InputFilterHelper;
import unnamed.ItemSelectListener;
import unnamed.KeyOperation;
import unnamed.MessageToaster;
import unnamed.MessagingPrefs;
import unnamed.ProgressIndicatorDrawable;
import unnamed.SdkBootstrap;
import unnamed.SessionManager2;
import unnamed.SignUpClickListener;

public class SignUpActivity extends BaseActivity implements ApiCallback {
    public static final int defaultIndex;
    public String mail;
    public AnalyticsEvents dialogHelper;
    public TextView txtTerms;
    public TextView txtPrivacy;
    public Button boton;
    public TextInputLayout tvFirstLastName;
    public TextInputLayout tilEmail;
    public TextInputLayout tiGender;
    public TextInputLayout etPassword;
    public ProgressBar progress;
    public InstantAutoComplete actv_gender;
    public TextInputEditText searchStore;
    public TextInputEditText et_email;
    public TextInputEditText et_phone;
    public TextInputEditText matAddress;
    public TextInputEditText matCity;
    public TextInputEditText matPostalCode;
    public CheckBox cb_privacy;
    public CheckBox cb_terminos;
    public String accessCode;
    /**
     * Backing list for the gender adapter. initViews clears it before adding, so it holds exactly
     * two options even if initViews runs again on the same instance.
     */
    public final ArrayList genderOptions = new ArrayList();
    public String selectedGender = null;

    static {
        defaultIndex = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_up;
    }


    /**
     * Hides the loading indicator first so the form can be used again. Then it shows the server
     * message or, when that is null, a default text.
     */
    @Override
    public final void error(String str, String str2, Object obj, String str3) {
        MyTools helper = activityHelper;
        ProgressBar progressBar = this.progress;
        helper.getClass();
        MyTools.hideLoading(this, progressBar);
        if (str3 == null) {
            str3 = "Error en el registro";
        }
        MessageToaster.make(R.style.mytoast_error, this, str3).show();

    }

    /**
     * Handled the same way as error, with a different fallback text when the message is null.
     */
    @Override
    public final void failure(String str, String str2, String str3) {
        MyTools helper = activityHelper;
        ProgressBar progressBar = this.progress;
        helper.getClass();
        MyTools.hideLoading(this, progressBar);
        if (str3 == null) {
            str3 = "No pudimos completar su registro.";
        }
        MessageToaster.make(R.style.mytoast_error, this, str3).show();
    }


    @Override
    public final void initViews() {
        // 50 is the shared cap for searchStore, address, city and postal code. The phone field is
        // capped at 10 instead.
        Integer maxLength = 50;
        dialogHelper = new AnalyticsEvents(this);
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {

            // Without extras, accessCode and mail stay null, and et_email.setText(null) shows an
            // empty field. The "social" value is read but not kept.
            this.accessCode = extras.getString("code", "");
            this.mail = extras.getString("mail", "");
            extras.getString("social", "");
        }
        this.tiGender = findViewById(R.id.material_gender);
        this.actv_gender = findViewById(R.id.edit_gender);  // Este es el InstantAutoComplete
        // With no input type and no focus, the field cannot raise the keyboard, so a gender can
        // only be picked from the list.
        this.actv_gender.setInputType(InputType.TYPE_NULL); // Aplicar inputType
        this.actv_gender.setFocusable(false);
        this.actv_gender.setFocusableInTouchMode(false);

        // Inicializar y configurar el adaptador
        genderOptions.clear();
        genderOptions.add("Masculino");
        genderOptions.add("Femenino");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.catalogue_item, genderOptions);
        this.actv_gender.setAdapter(adapter);

        // Index 0 is the dropdown's own click. The indices used below are the back arrow (1), the
        // sign-up button (2), the terms text (3) and the privacy text (4).
        this.actv_gender.setOnClickListener(new SignUpClickListener(this, 0));

        this.actv_gender.setOnItemClickListener(new ItemSelectListener(3, this));




        // Mostrar el TextInputLayout
        this.tiGender.setVisibility(View.VISIBLE);






        this.boton = findViewById(R.id.button_sign_up);
        this.tvFirstLastName = findViewById(R.id.tilSearchStore);
        this.tilEmail = findViewById(R.id.textinput_2);
        this.etPassword = findViewById(R.id.textinput_3);
        TextInputLayout addressLayout = findViewById(R.id.textinput_7);
        TextInputLayout cityLayout = findViewById(R.id.textinput_8);
        TextInputLayout postalCodeLayout = findViewById(R.id.textinput_9);
        this.txtTerms = (TextView) findViewById(R.id.txtTerms);
        this.txtPrivacy = (TextView) findViewById(R.id.txtPrivacy);
        this.searchStore = (TextInputEditText) findViewById(R.id.textinput_1_edittext);
        this.et_email = (TextInputEditText) findViewById(R.id.textinput_2_edittext);
        this.et_phone = (TextInputEditText) findViewById(R.id.textinput_3_edittext);
        this.matAddress = (TextInputEditText) findViewById(R.id.textinput_7_edittext);
        this.matCity = (TextInputEditText) findViewById(R.id.textinput_8_edittext);
        this.matPostalCode = (TextInputEditText) findViewById(R.id.textinput_9_edittext);
        this.searchStore.setFilters(InputFilterHelper.maxLength(maxLength));
        this.et_phone.setFilters(InputFilterHelper.maxLength(Integer.valueOf(10)));
        this.matAddress.setFilters(InputFilterHelper.maxLength(maxLength));
        this.matCity.setFilters(InputFilterHelper.maxLength(maxLength));
        this.matPostalCode.setFilters(InputFilterHelper.maxLength(maxLength));
        this.cb_privacy = (CheckBox) findViewById(R.id.cb_privacy);
        this.cb_terminos = (CheckBox) findViewById(R.id.cb_Terms);
        // Prefills the e-mail field with the address received from the previous step.
        this.et_email.setText(this.mail);
        ((ImageView) findViewById(R.id.arrow)).setOnClickListener(new SignUpClickListener(this, 1));
        this.progress = (ProgressBar) findViewById(R.id.progress);
        this.progress.setIndeterminateDrawable(new ProgressIndicatorDrawable(2));
        this.boton.setOnClickListener(new SignUpClickListener(this, 2));
        this.txtTerms.setOnClickListener(new SignUpClickListener(this, 3));
        this.txtPrivacy.setOnClickListener(new SignUpClickListener(this, 4));
    }

    /**
     * Acts only on a registerNewUser reply whose AccountData body is non-null and valid. Any other
     * reply, or an invalid body, leaves the screen unchanged.
     */
    @Override
    public final void success(String str, String str2, Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if ("registerNewUser".equals(str2) && ((AccountData) apiResponse.body) != null && ((AccountData) apiResponse.body).isValid()) {
            // The account is saved and the session refreshed before appState takes the new data.
            // The user object is then saved the same way, so both the saved copy and appState hold
            // the new user.
            SessionManager2.saveObject(this, (AccountData) apiResponse.body, "authenticationInfo");
            appState.getClass();
            SessionManager2.refresh(this);

            appState.authenticationInfo = (AccountData) apiResponse.body;
            SessionManager2.saveObject(this, ((AccountData) apiResponse.body).getUserInfo().getUser(), "userObject");
            appState.userObject = ((AccountData) apiResponse.body).getUserInfo().getUser();

            dialogHelper.trackSignUp(Boolean.TRUE, this.mail, Boolean.FALSE);
            try {
                // The user id becomes the messaging sender id, and a null or empty id skips
                // registration. runOrFallback receives two KeyOperations that differ only in their
                // last argument, 0 and 1. Any exception in this block is caught and discarded, so
                // a messaging failure does not stop the move to NewsletterActivity.
                MessagingPrefs.senderId = appState.userObject.getUserId();
                if (MessagingPrefs.senderId != null && !MessagingPrefs.senderId.isEmpty()) {
                    int parseInt = Integer.parseInt("6005");
                    String str3 = MessagingPrefs.senderId;
                    str3.getClass();
                    SdkBootstrap.runOrFallback(new KeyOperation(parseInt, str3, 0), new KeyOperation(parseInt, str3, 1));
                }
            } catch (Exception e) {
                e.toString();
            }
            activityHelper.getClass();
            // Last step of a successful sign-up: NewsletterActivity is started in a new task.
            MyTools.startActivityNewTask(this, NewsletterActivity.class);
        }
    }
}
